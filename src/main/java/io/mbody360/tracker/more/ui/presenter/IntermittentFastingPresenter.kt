/*
 * When a view binds, builds the current track's fasting history from day 1 to today and sends it,
 * with today's day number, to the view. On an IO thread, it finds the first goal type marked as
 * fasting and reads the track's entry for that goal. It then groups the recorded fasting entries
 * by day and orders the days newest first. The subscription ends when the view unbinds, and errors
 * are only logged.
 */
package io.mbody360.tracker.more.ui.presenter

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBGoalTrackEntry
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry
import io.mbody360.tracker.more.ui.others.IntermittentFastingDataHolder
import io.mbody360.tracker.more.ui.views.IntermittentFastingView
import io.mbody360.tracker.ui.presenters.Presenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

/**
 * The track's fasting days up to today, each with the fasting goal (minutes) and the fasts recorded
 * that day (the same entries the tracking screens and IntermittentFastingTimerService write).
 */
class IntermittentFastingPresenter(private val model: UserModel) : Presenter<IntermittentFastingView>() {

    override fun bindView(view: IntermittentFastingView) {
        super.bindView(view)
        // If the track is not a TrackWithClientAndPlan, the cast throws inside map, and the error
        // ends up in Timber.
        val subscription = model.getCurrentTrack()
            .map { it as TrackWithClientAndPlan }
            .map { twp ->
                val track = twp.track
                // A plan without a duration, or a missing plan, passes 0 as the duration.
                val today = track.getDayNumber(Date(), twp.plan?.duration ?: 0)
                val fastingType = model.db.embGoalTypeDao().getAll().firstOrNull { it.isFasting }
                // With no fasting goal type, or no entry for this track, a new EMBGoalTrackEntry
                // is used, so every day still has a goal object.
                val goal = fastingType?.let { model.db.embGoalTrackEntryDao().getByTrackIdAndGoalTypeId(track.id, it.id)?.entry }
                    ?: EMBGoalTrackEntry()
                // A day number below 1 means there is no period to query, so the list is empty.
                // Days with no recorded entries are absent, because groupBy only creates groups
                // for existing entries; with entries on days 1 and 3 and today being 4, the result
                // is days 3 then 1.
                val days = if (today < 1) emptyList() else
                    EMBIntermittentFastingDayEntry.getForPeriod(model.db, track, 1, today).groupBy { it.dayNumber }
                        .map { (day, entries) -> IntermittentFastingDataHolder(track.dayDate(day), day, goal, entries) }
                        .sortedByDescending { it.dayNumber }
                days to today
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view()?.showHistory(it.first, it.second) }, { Timber.e(it) })
        unsubscribeOnUnbindView(subscription)
    }
}
