package io.mbody360.tracker.more.ui.models

import com.airbnb.epoxy.EpoxyController

// Kotlin extension method that takes in a lambda with the generated model builder
inline fun EpoxyController.fastingView(modelInitializer: FastingViewModelBuilder.() -> Unit): Unit {
    // create the model builder
    val modelBuilder = FastingViewModel_()

    // call the lambda with the builder as the receiver
    modelBuilder.modelInitializer()

    // add the model to the controller
    modelBuilder.addTo(this)
}

/**
 * Same pattern as fastingView: builds a SupplementDetailHeaderModel_, applies the lambda to set
 * its props, then adds it to this controller.
 */
inline fun EpoxyController.supplementDetailHeader(modelInitializer: SupplementDetailHeaderModelBuilder.() -> Unit): Unit {
    // create the model builder
    val modelBuilder = SupplementDetailHeaderModel_()

    // call the lambda with the builder as the receiver
    modelBuilder.modelInitializer()

    // add the model to the controller
    modelBuilder.addTo(this)
}

/**
 * The model is added to the controller even if the lambda sets nothing.
 */
inline fun EpoxyController.supplementDetailDescription(modelInitializer: SupplementDetailDescriptionModelBuilder.() -> Unit): Unit {
    // create the model builder
    val modelBuilder = SupplementDetailDescriptionModel_()

    // call the lambda with the builder as the receiver
    modelBuilder.modelInitializer()

    // add the model to the controller
    modelBuilder.addTo(this)
}
