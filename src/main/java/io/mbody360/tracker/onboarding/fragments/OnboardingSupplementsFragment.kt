/*
 * Shows the supplements onboarding page. onCreate injects the fragment through a subcomponent
 * built from the module below. It then asks the presenter to load the plan's supplements on an IO
 * thread and receives them on the main thread, where they are kept in supplements and the
 * controller is asked to rebuild. Any build before that result arrives shows no supplement rows
 * and no Buy button. The reminders switch reads and writes the presenter's remindersEnabled on
 * every build and toggle, so its state lives in shared preferences, not in the fragment.
 */
package io.mbody360.tracker.onboarding.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.f2prateek.rx.preferences.RxSharedPreferences
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment
import io.mbody360.tracker.onboarding.adapters.OnboardingBaseController
import io.mbody360.tracker.onboarding.presenters.OnBoardingSupplementsPresenter
import io.mbody360.tracker.profile.views.textWithSwitchView
import io.mbody360.tracker.utils.FirebaseEventsLogger
import io.mbody360.tracker.utils.UrlUtils
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/** The supplements page (only for plans with supplements): their names, the reminders switch and Buy. */
class OnboardingSupplementsFragment : OnboardingBaseFragment() {

    @Subcomponent(modules = [OnboardingSupplementsModule::class])
    interface OnboardingSupplementsComponent {
        fun inject(fragment: OnboardingSupplementsFragment)
    }

    @dagger.Module
    class OnboardingSupplementsModule {
        /**
         * The binding has no scope annotation, so every injection builds a new presenter from the
         * five dependencies the parent component supplies.
         */
        @Provides
        fun providesPresenter(
            userModel: UserModel,
            prefs: RxSharedPreferences,
            firebaseEventsLogger: FirebaseEventsLogger,
            urlUtils: UrlUtils,
            context: Context
        ) = OnBoardingSupplementsPresenter(userModel, prefs, firebaseEventsLogger, urlUtils, context)
    }

    @Inject
    lateinit var presenter: OnBoardingSupplementsPresenter

    /**
     * Null until load emits; buildModels treats null as no names and no shop link.
     */
    private var supplements: OnBoardingSupplementsPresenter.Supplements? = null
    /**
     * Kept so onDestroy can unsubscribe, which stops a late result from writing supplements or
     * rebuilding after the fragment is gone.
     */
    private var subscription: Subscription? = null

    /**
     * Lazy, so the controller (which takes picasso) is created on first access rather than at
     * construction, before injection has set picasso.
     */
    override val controller by lazy { SupplementsController() }

    inner class SupplementsController : OnboardingBaseController(picasso) {
        override var message = R.string.more_supplements

        override fun buildModels() {
            super.buildModels()
            // The index keeps model ids unique. For example, two names give supplement_0,
            // divider_supplement_0, supplement_1 and divider_supplement_1.
            supplements?.names?.forEachIndexed { i, name ->
                ViewModel("supplement_$i", { TextView(it.context) }) { it.text = name }.addTo(this)
                divider("divider_supplement_$i")
            }
            textWithSwitchView {
                id("reminders")
                text(R.string.notifications)
                // Read fresh on each build, and the listener writes straight back, so a rebuild
                // always shows the stored value.
                checked(presenter.remindersEnabled)
                loading(false)
                listener { presenter.remindersEnabled = it }
            }
            val url = supplements?.eCommerceUrl
            // The Buy button is added only for a non-null, non-empty link. The local val is
            // smart-cast to String, so newInstance gets a non-null url.
            if (!url.isNullOrEmpty()) {
                ViewModel("buy", { Button(it.context) }) {
                    it.setText(R.string.buy)
                    it.setOnClickListener {
                        // unavailableSupplements is read at click time through supplements?, so it
                        // can be null if nothing was loaded.
                        RecommendedProductsDialogFragment.newInstance(url, supplements?.unavailableSupplements,
                            OnBoardingSupplementsPresenter.SOURCE).show(childFragmentManager, "recommended_products")
                    }
                }.addTo(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before presenter.load below: presenter is lateinit and would throw
        // UninitializedPropertyAccessException if read earlier.
        MBodyApplication.get(requireContext()).appComponent().plus(OnboardingSupplementsModule()).inject(this)
        // A load error is only logged; the page then keeps showing just the message and the
        // reminders switch.
        subscription = presenter.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ supplements = it; controller.requestModelBuild() }, { Timber.e(it) })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Nothing to save here: the reminders switch is stored as soon as it is toggled.
     */
    override fun saveChanges() {}

    companion object {
        /**
         * The practitioner Uri goes into arguments under PRACTITIONER_URI, which the framework
         * keeps when it recreates the fragment.
         */
        fun newInstance(practitionerUri: Uri) = OnboardingSupplementsFragment().apply {
            arguments = Bundle().apply { putParcelable(PRACTITIONER_URI, practitionerUri) }
        }
    }
}
