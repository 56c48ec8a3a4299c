/*
 * Presenter for the goals screen: loads the current track's goals, lets the user edit values and
 * favourites, and saves them in the background. bindView reads the plan's tracking flags and edit
 * rights, then fetches goal types and entries and merges them into the goals list shown by the
 * view. Edits are collected in pendingChanges, which submitChanged saves on the io scheduler and
 * then clears. The goals list is only initialised by mergeGoals, so updateGoal and updateFavourite
 * need the load in bindView to have finished first.
 */
package io.mbody360.tracker.more.ui.presenter

import androidx.core.util.Pair
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBGoalTrackEntry
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.more.ui.models.GoalValue
import io.mbody360.tracker.more.ui.views.GoalsView
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.workers.tracking.GoalsTrackingWorker
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class GoalsPresenter(private val model: UserModel) : Presenter<GoalsView>() {
    lateinit var goals: MutableList<GoalValue>
    /**
     * Values keyed by goal that are waiting to be saved; each entry is removed once a save of that
     * same value succeeds.
     */
    private val pendingChanges: MutableMap<GoalValue, Float> = HashMap()
    /**
     * Set from the track's edit rights in bindView; when true, edits are neither recorded nor
     * submitted.
     */
    private var isReadOnly = false

    /**
     * Plan flags read in bindView; a goal of a category whose flag is false is left out of the
     * list.
     */
    private var shouldTrackWeight = false
    private var shouldTrackWater = false
    private var shouldTrackSleep = false
    private var shouldTrackMovement = false
    private var shouldTrackIntermittentFasting = false
    private var shouldTrackMeditation = false

    override fun bindView(view: GoalsView) {
        super.bindView(view)
        val gotGoals = Observable.just(model)
                .flatMap { model -> model.getCurrentTrack() }
                .flatMap {
                    // A missing plan leaves every flag false, which hides all goals of those
                    // categories.
                    val track = it as TrackWithClientAndPlan

                    shouldTrackIntermittentFasting = track.plan?.shouldTrackIntermittentFasting ?: false
                    shouldTrackMeditation = track.plan?.shouldTrackMeditation ?: false
                    shouldTrackSleep = track.plan?.shouldTrackSleep ?: false
                    shouldTrackWeight = track.plan?.shouldTrackWeight(model.db) ?: false
                    shouldTrackWater = track.plan?.shouldTrackFluids ?: false
                    shouldTrackMovement = track.plan?.shouldTrackExercise ?: false

                    // isReadOnly is only refreshed here while a view is attached; otherwise it
                    // keeps its previous value.
                    view()?.let {
                        isReadOnly = !track.canBeEdited
                        it.setReadOnly(!track.canBeEdited)
                    }


                    Observable.just(track.track)
                }
                .flatMap { model.getTrackGoals(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view()?.showItems(mergeGoals(it))
                }, {
                    Timber.d("Got error : %s", it)
                })
        // Ties the load subscription to the view so it is dropped on unbind.
        unsubscribeOnUnbindView(gotGoals)
    }

    // Pairs each goal type with its tracked entry (matched by server id), if any
    private fun mergeGoals(goalType: Pair<List<EMBGoalType>, List<GoalTrackEntryWithType>>): List<GoalValue> {
        // Replaces the list on each load, so positions match the list last passed to showItems.
        goals = ArrayList()
        goalType.first?.forEach { gt ->
            val entry = goalType.second
                    ?.firstOrNull { it.goalType.serverId == gt.serverId }
                    ?.entry
            addGoalToList(gt, entry)
        }
        return goals
    }

    private fun addGoalToList(type: EMBGoalType, entry: EMBGoalTrackEntry?) {
        if (!shouldBeAdded(type))
            return

        // A goal counts as having a value only when its entry's value is above zero; with no entry
        // it gets id -1 and value 0. The entry value and the type's input type must be non-null
        // here.
        goals.add(GoalValue(
                entry != null && entry.value!! > 0F,
                if (entry != null) entry.id else -1L, type.id, type.name, entry?.value ?: 0F,
                type.inputType!!, type.tags, type.isFavourite))
    }

    /**
     * Every category is checked, so a type belonging to several categories is kept only if all of
     * their flags are on.
     */
    private fun shouldBeAdded(goalType: EMBGoalType): Boolean {
        return !((goalType.isFasting && !shouldTrackIntermittentFasting) ||
                (goalType.isHydration && !shouldTrackWater) ||
                (goalType.isMovement && !shouldTrackMovement) ||
                (goalType.isMeditation && !shouldTrackMeditation) ||
                (goalType.isSleep && !shouldTrackSleep) ||
                (goalType.isWeight && !shouldTrackWeight))
    }

    fun updateGoal(position: Int, progress: Float?, fromOnboarding: Boolean) {
        val goalValue = goals[position]
        // GoalInputView shows the fasting goal from minutes; during onboarding it is entered in hours.
        val fastingMinutes = fromOnboarding && goalValue.itemTags() == "(intermittent_fasting)" && progress != null
        // During onboarding a fasting value of 16 hours becomes 960. A null progress gives a goal
        // with no value and 0.
        val updatedGoalValue = GoalValue(
                progress != null,
                goalValue.id, goalValue.typeId, goalValue.label(),
                (if (fastingMinutes) progress!! * 60 else progress) ?: 0F, goalValue.inputType(),
                goalValue.itemTags(), goalValue.isFavourite
        )

        if (!isReadOnly) {
            pendingChanges[goalValue] = progress ?: 0F

            // With no view attached the change is still recorded and saved, but nothing is
            // redrawn.
            view()?.goalUpdated(position, updatedGoalValue)
        }

        // During onboarding the fasting goal is entered in hours and stored in minutes
        if (fromOnboarding && !isReadOnly) {
            if (goalValue.itemTags() == "(intermittent_fasting)") {
                val goalMin = if (progress != null) progress * 60 else 0F
                pendingChanges[goalValue] = goalMin
            }
        }

        // Runs on every edit and returns at once in read-only mode.
        submitChanged()
    }

    private fun submitChanged() {
        if (isReadOnly) {
            return
        }
        // Snapshot, so the background save sees a fixed set while the main thread keeps adding
        // edits.
        val changes = HashMap(pendingChanges)
        Observable.just(model)
                .map { it -> it.saveGoalParamValues(changes) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An entry that was edited again during the save keeps its newer value and
                    // stays pending for the next submit.
                    changes.forEach { (k, v) -> if (pendingChanges[k] == v) pendingChanges.remove(k) }
                    view()?.viewContext?.let {
                        // Needs a view context, so after a save with no view attached this job is
                        // not scheduled.
                        GoalsTrackingWorker.scheduleJob(it)
                    }
                }, { e -> Timber.e(e.message) })
    }

    private fun hasPendingChanges(): Boolean {
        return pendingChanges.isNotEmpty()
    }

    /**
     * With unsaved edits the user is told to wait and a save is retried, and this call does not
     * navigate. Going back only works once pendingChanges is empty.
     */
    fun checkPendingChanges() {
        view()?.let {
            if (hasPendingChanges()) {
                it.displayBackBlockedMessage()
                submitChanged()
            } else {
                it.navigateBack()
            }
        }
    }

    /**
     * Saves the favourite flag on the io thread, blocking on the first result. It then rebuilds
     * the goal at the given position with the new flag and resubmits its value.
     */
    fun updateFavourite(gv: GoalValue, checked: Boolean, position: Int) {
        val updateFavouriteAction = Observable.just(model)
                .flatMap { model ->
                    val result = model.saveFavouriteGoal(gv.itemTags(), checked).toBlocking().first()
                    // -1 signals that the favourite could not be saved
                    if (result == null || result != -1) {
                        val updatedGoalValue = GoalValue(
                                gv.hasValue(),
                                gv.id, gv.typeId, gv.label(),
                                gv.value() ?: 0F, gv.inputType(),
                                gv.itemTags(), checked
                        )
                        Observable.just(updatedGoalValue)
                    } else {
                        Observable.just(null)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        goals[position] = it
                        // Marking the current value as pending means the submitChanged call below
                        // saves it again together with the favourite change.
                        pendingChanges[gv] = it.value() ?: 0F
                        view()?.goalUpdated(position, it)
                        submitChanged()
                    } else {
                        view()?.setFavouritesError()
                    }
                }, { e ->
                    Timber.e(e)
                    view()?.setFavouritesError()
                })
        unsubscribeOnUnbindView(updateFavouriteAction)
    }

}
