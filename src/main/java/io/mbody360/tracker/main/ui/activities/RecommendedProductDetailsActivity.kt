/*
 * Builds its layout in code as a vertical LinearLayout. Once the product has been read from the
 * database on the IO dispatcher, the layout gets one TextView for each field that has content.
 */
package io.mbody360.tracker.main.ui.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBRecommendedMedication
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.main.others.MedicationHelper
import io.mbody360.tracker.ui.activities.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A product the plan recommends (EXTRA_ID, its entity id): name, composition, note, delivery methods and times of day. */
class RecommendedProductDetailsActivity : BaseActivity() {

    @Inject
    lateinit var medicationHelper: MedicationHelper

    @Inject
    lateinit var db: MBodyDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().plus(MainModule()).inject(this)
        val details = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(details)
        // Falls back to -1 when EXTRA_ID is missing. getById is still called with that id, and a
        // null result ends the coroutine and leaves the screen empty.
        val id = intent.getLongExtra(EXTRA_ID, -1)
        // lifecycleScope cancels the load if the activity is destroyed first. The view updates
        // after withContext run back on the main thread.
        lifecycleScope.launch {
            val product = withContext(Dispatchers.IO) { EMBRecommendedMedication.getById(db, id) } ?: return@launch
            title = product.entry.name
            // listOfNotNull drops a null composition or note. An empty list of delivery methods or
            // times joins to an empty string, which takeIf turns into null, so no line appears for
            // it.
            listOfNotNull(product.entry.composition, product.entry.note,
                product.deliveryMethods.joinToString { it.name ?: "" }.takeIf { it.isNotBlank() },
                product.timesOfDay.joinToString { it.name ?: "" }.takeIf { it.isNotBlank() })
                .forEach { line -> details.addView(TextView(this@RecommendedProductDetailsActivity).apply { text = line }) }
        }
    }

    companion object {
        const val EXTRA_ID = "id"
    }
}
