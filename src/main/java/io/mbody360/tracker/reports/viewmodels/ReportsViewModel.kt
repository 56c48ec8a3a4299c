/*
 * Publishes, as a StateFlow that starts empty, the report categories that the current track's plan
 * enables. The subscription starts when the view model is built. It maps each track emission to
 * the plan's flags in a fixed order (sleep, meditation, fasting, movement) and drops those not set
 * to true, so a null plan gives an empty list. Errors are only logged and leave the last list in
 * place. onCleared unsubscribes.
 */
package io.mbody360.tracker.reports.viewmodels

import androidx.lifecycle.ViewModel
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.main.others.TimeHelper
import io.mbody360.tracker.reports.models.EMBReportCategoryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rx.Subscription
import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** The report categories that the current plan tracks (the reports tab's menu). */
class ReportsViewModel @Inject constructor(
    private val userModel: UserModel,
    private val timeHelper: TimeHelper
) : ViewModel() {

    private val state = MutableStateFlow<List<EMBReportCategoryType>>(emptyList())
    val categories: StateFlow<List<EMBReportCategoryType>> = state

    /**
     * subscribeOn(Schedulers.io()) keeps the track read off the main thread, and the state writes
     * also happen off it, which MutableStateFlow allows.
     */
    private val subscription: Subscription = userModel.getCurrentTrack()
        .map { track ->
            val plan = track.plan
            listOfNotNull(
                EMBReportCategoryType.SLEEP.takeIf { plan?.shouldTrackSleep == true },
                EMBReportCategoryType.MEDITATION.takeIf { plan?.shouldTrackMeditation == true },
                EMBReportCategoryType.INTERMITTENT_FASTING.takeIf { plan?.shouldTrackIntermittentFasting == true },
                EMBReportCategoryType.MOVEMENT.takeIf { plan?.shouldTrackExercise == true }
            )
        }
        .subscribeOn(Schedulers.io())
        .subscribe({ state.value = it }, { Timber.e(it) })

    override fun onCleared() {
        subscription.unsubscribe()
        super.onCleared()
    }
}
