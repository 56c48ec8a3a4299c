/*
 * Loads the current plan's supplement list for the supplements page and owns the stored reminder
 * choice. load maps the current track to its plan and queries the plan's distinct active
 * supplement names in display order. It packs them with the plan's shop link, with parameters
 * added for the onboarding source, and with its unavailable-supplements text. remindersEnabled
 * reads and writes one shared-preferences key directly, so the fragment holds no copy of it.
 */
package io.mbody360.tracker.onboarding.presenters

import android.content.Context
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.utils.FirebaseEventsLogger
import io.mbody360.tracker.utils.SharedPrefsConstants
import io.mbody360.tracker.utils.UrlUtils
import rx.Observable

/** The supplements page: the plan's supplement names, the shop link and the supplement-reminder choice. */
class OnBoardingSupplementsPresenter(
    private val model: UserModel,
    private val prefs: RxSharedPreferences,
    private val firebaseEventsLogger: FirebaseEventsLogger,
    private val urlUtils: UrlUtils,
    private val context: Context
) {
    class Supplements(val names: List<String>, val eCommerceUrl: String?, val unavailableSupplements: String?)

    /**
     * The query runs on whichever thread subscribes; the fragment subscribes on IO. A row with a
     * null active counts as active. A missing plan gives id -1, which matches no rows, so names is
     * an empty list.
     */
    fun load(): Observable<Supplements> = model.getCurrentTrack().map { it as TrackWithClientAndPlan }.map { track ->
        val names = model.db.query(
            "SELECT DISTINCT name FROM EMBPlanDaySupplement WHERE planId = ? AND IFNULL(active, 1) = 1 ORDER BY displayOrder",
            arrayOf<Any?>(track.plan?.id ?: -1L)
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // The link is null when the plan or its eCommerceUrl is null, and the fragment then shows
        // no Buy button.
        Supplements(names, track.plan?.eCommerceUrl?.let { urlUtils.setParamsToBuyUrl(it, SOURCE, context) },
            track.plan?.unavailableSupplements)
    }

    /**
     * Defaults to true: until the switch is first toggled, reminders count as on. The getter and
     * setter use the same key.
     */
    var remindersEnabled: Boolean
        get() = prefs.getBoolean(SharedPrefsConstants.SHOW_SUPPLEMENT_REMINDERS, true).get() ?: true
        set(value) = prefs.getBoolean(SharedPrefsConstants.SHOW_SUPPLEMENT_REMINDERS).set(value)

    companion object {
        // Passed both into the shop link and to RecommendedProductsDialogFragment as the source.
        const val SOURCE = "onboarding"
    }
}
