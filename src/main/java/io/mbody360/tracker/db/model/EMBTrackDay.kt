/*
 * Stores one numbered day of a tracking period as a Room row and gathers, for that day, every kind
 * of entry logged against its track. Almost every instance method passes the same (db, track,
 * dayNumber) key to a companion lookup on an entry type. It uses the results to say whether a
 * category has data, to compute goal progress, or to build value lists for input screens. Where no
 * entry exists, those lists usually get a new entry object that is not saved. The companion update
 * merges days from a server response into local rows. Most methods unwrap dayNumber with !!, so it
 * must be set before they are called.
 */
package io.mbody360.tracker.db.model

import android.text.TextUtils
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import io.mbody360.tracker.api.entities.plan.PlanModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.entity.relations.BloodSugarEntryWithDayMoment
import io.mbody360.tracker.db.entity.relations.MealNoteWithMeal
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild
import io.mbody360.tracker.db.entity.relations.OnPlanMealItem
import io.mbody360.tracker.db.entity.relations.PlannedMealWithPlanDayMeal
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan
import io.mbody360.tracker.db.entity.relations.SupplementEntryWithSupplementAndMeal
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.main.others.SupplementDataClass
import io.mbody360.tracker.model.EMBServingRule
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.EMBGoalProgressType
import io.mbody360.tracker.model.goal.EMBWeightGoalType
import io.mbody360.tracker.track.models.BodyValue
import io.mbody360.tracker.track.models.ConditionValue
import io.mbody360.tracker.track.models.ExerciseValue
import io.mbody360.tracker.track.models.MealValue
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.Constants
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * Indexes trackId for the per-track queries below; with CASCADE, deleting the parent EMBTrack row
 * whose entityId matches removes its days too.
 */
@Entity(
    indices = [Index("trackId")],
    foreignKeys = [ForeignKey(entity = EMBTrack::class, parentColumns = ["entityId"], childColumns = ["trackId"], onDelete = ForeignKey.CASCADE)]
)
class EMBTrackDay : EMBEntity() {
    /**
     * Private, with an explicit getter and setter; it stays null until set. Every method that uses
     * it with !! throws a NullPointerException while it is null. hasNutritionEntries and the two
     * addOnPlanCustomMeal methods check for null instead.
     */
    private var dayNumber: Int? = null
    var trackId: Long? = null

    fun getDayNumber() = dayNumber
    fun setDayNumber(dayNumber: Int?) {
        this.dayNumber = dayNumber
    }

    /**
     * Loads the parent record by trackId and returns its track. It throws if trackId is null or no
     * row matches.
     */
    fun track(db: MBodyDatabase) = db.embTrackDao().getById(trackId!!)!!.track

    /**
     * Adds up entry counts from several stores and answers only whether the total is above zero,
     * so no single count matters on its own. Body entries are counted twice, once by
     * numberOfInstancesWith and once as the size of a one-day entriesForDays range. Blood sugar
     * and blood pressure always count. Sleep, elimination, temperature and heart-rate variability
     * count only when the plan enables them.
     */
    fun hasBodyEntries(track: EMBTrack?, plan: EMBPlan, db: MBodyDatabase?): Boolean {
        var count = 0
        count += EMBBodyDayEntry.numberOfInstancesWith(db, track, dayNumber!!)
        count += EMBBodyDayEntry.entriesForDays(db, dayNumber!!, dayNumber!!, track).size
        count += EMBBloodSugarEntry.numberOfInstancesWith(db, track, dayNumber!!)
        count += EMBBloodPressureEntry.numberOfInstancesWith(db, track, dayNumber!!)
        if (plan.shouldTrackSleep) {
            count += EMBSleepDayEntry.numberOfInstancesWith(db, track, dayNumber!!)
        }
        if (plan.shouldTrackElimination) {
            count += EMBEliminationDayEntry.numberOfInstancesWith(db, track, dayNumber!!)
        }
        if (plan.shouldTrackTemperature) {
            count += EMBTemperatureEntry.numberOfInstancesWith(db, track, dayNumber!!)
        }
        if (plan.shouldTrackHeartRateVariability) {
            count += EMBHeartRateVariabilityEntry.numberOfInstancesWith(db, track, dayNumber!!)
        }
        return count > 0
    }

    fun hasConditionEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBConditionDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasExerciseEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBExerciseDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasSleepEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBSleepDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasEliminationEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBEliminationDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasMeditationEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBMeditationDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasNoteEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBNoteDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasSupplementsEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBSupplementDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    fun hasMedicationEntries(track: EMBTrack?, db: MBodyDatabase?): Boolean {
        return EMBMedicationDayEntry.numberOfInstancesWith(db, track, dayNumber!!) > 0
    }

    /**
     * The only has-entries check that returns false for an unset dayNumber instead of throwing. It
     * sums free nutrition, planned meal, custom planned meal and meal note entries.
     */
    fun hasNutritionEntries(track: EMBTrack, db: MBodyDatabase): Boolean {
        if (dayNumber != null) {
            val count = EMBNutritionDayEntry.numberOfInstancesWith(db, track, dayNumber!!) +
                    EMBPlannedMealDayEntry.numberOfInstancesWith(db, track, dayNumber!!) +
                    EMBCustomPlannedMealDayEntry.numberOfInstancesWith(db, track, dayNumber!!) +
                    EMBMealNoteDayEntry.numberOfInstancesWith(db, track, dayNumber!!)
            return count > 0
        }
        return false
    }

    /**
     * For weight goals, progress is how much of the starting gap to the goal has closed. Example,
     * LOSS: first gap 10, last gap 4 gives 4/10 = 0.4, so progress is 1 - 0.4 = 0.6. If the last
     * gap is -2 (past the goal), exceedsGoal is set, the ratio 0.2 is added to 1, and the result
     * is 1.2. MAINTENANCE always gives 0. Other goals divide the day's variation by the track's
     * goal value.
     */
    fun getGoalPercentualProgress(goalType: EMBGoalType, track: EMBTrack, db: MBodyDatabase): Float {
        if (goalType.isWeight()) {
            val weightGoalType = track.getWeightGoalType(db, dayNumber!!);
            if (weightGoalType == EMBWeightGoalType.MAINTENANCE) {
                return 0.0f;
            } else {
                val weightDiffBetweenFirstEntryAndGoal: Float = track.getWeightDiffBetweenFirstEntryAndGoal(db, dayNumber!!);
                val weightDiffBetweenLastEntryAndGoal: Float = track.getWeightDiffBetweenLastEntryAndGoal(db, dayNumber!!);
                var exceedsGoal: Boolean = false;
                // Guards the division below: a starting gap within 0.01 of zero means there is
                // nothing to close, so the result is 0.
                if (Math.abs(weightDiffBetweenFirstEntryAndGoal) > 0.01) {
                    if (weightGoalType == EMBWeightGoalType.GAIN) {
                        exceedsGoal = weightDiffBetweenLastEntryAndGoal > 0.0f;
                    } else if (weightGoalType == EMBWeightGoalType.LOSS) {
                        exceedsGoal = weightDiffBetweenLastEntryAndGoal < 0.0f;
                    }
                    // Works on absolute gaps, so the sign of the raw differences only decides
                    // exceedsGoal, never the ratio.
                    var progress: Float = getRegularGoalPercentualProgress(
                            Math.abs(weightDiffBetweenLastEntryAndGoal),
                            Math.abs(weightDiffBetweenFirstEntryAndGoal)
                    );
                    if (exceedsGoal) {
                        progress += 1.0f;
                    } else {
                        // If the last gap is wider than the first, for example 15 against 10, then
                        // 1 - 1.5 = -0.5, which is clamped to 0. A regression is therefore never
                        // shown as negative progress.
                        progress = 1.0f - progress;
                        if (progress < 0.0f) {
                            progress = 0.0f;
                        }
                    }
                    return progress;
                } else {
                    return 0.0f;
                }
            }
        } else {
            // Not clamped above, so a non-weight goal can pass 1.0. For example, 90 exercise
            // minutes against a 60-minute goal gives 1.5.
            return getRegularGoalPercentualProgress(
                    currentVariationForGoalType(
                            db,
                            goalType,
                            track
                    ),
                    track.valueForGoalType(
                            db,
                            goalType
                    )
            )
        }
    }

    /**
     * Classifies a weight change against the track's weight goal type, with a dead band of plus or
     * minus 0.01. Example: 0.5 is POSITIVE for GAIN and NEGATIVE for LOSS; -0.005 is NONE for
     * both. MAINTENANCE reports any move past the band as NEUTRAL. Every non-weight goal, and any
     * weight type not listed, yields NONE.
     */
    fun getGoalProgressType(variation: Float, goalType: EMBGoalType, track: EMBTrack, db: MBodyDatabase): EMBGoalProgressType {
        if (goalType.isWeight()) {
            val weightGoalType = track.getWeightGoalType(db, dayNumber!!);
            when (weightGoalType) {
                EMBWeightGoalType.GAIN -> {
                    if (variation > 0.01) {
                        return EMBGoalProgressType.POSITIVE
                    } else if (variation < -0.01) {
                        return EMBGoalProgressType.NEGATIVE
                    } else {
                        return EMBGoalProgressType.NONE
                    }
                }
                EMBWeightGoalType.LOSS -> {
                    if (variation > 0.01) {
                        return EMBGoalProgressType.NEGATIVE
                    } else if (variation < -0.01) {
                        return EMBGoalProgressType.POSITIVE
                    } else {
                        return EMBGoalProgressType.NONE
                    }
                }
                EMBWeightGoalType.MAINTENANCE -> {
                    if (Math.abs(variation) > 0.01) {
                        return EMBGoalProgressType.NEUTRAL
                    } else {
                        return EMBGoalProgressType.NONE
                    }
                }
                else -> return EMBGoalProgressType.NONE
            }
        } else {
            return EMBGoalProgressType.NONE
        }
    }

    /**
     * The first matching goal check wins, in the order shown; an unmatched goal type gives 0. The
     * value returned is the day's raw measure that getGoalPercentualProgress divides by the goal
     * value.
     */
    fun currentVariationForGoalType(
        db: MBodyDatabase,
        goalType: EMBGoalType,
        track: EMBTrack
    ): Float {
        return when {
            goalType.isMovement() -> totalMinutesOfExercise(db, track);
            // Converts the day's water servings with EMBServingRule.convertServings, using the
            // water nutrition and the metric unit system, so the hydration value is in metric
            // terms rather than servings.
            goalType.isHydration() -> EMBServingRule.convertServings(
                servingsOfWater(db, track).toFloat(),
                EMBNutrition.water(db),
                Constants.Unit.METRIC.value
            )
            goalType.isSleep() -> sleepHours(db, track)
            goalType.isWeight() -> track.totalWeightVariationForDayNumber(db, dayNumber!!)
            goalType.isMeditation() -> meditationMinutes(db, track)
            goalType.isFasting() -> fastingTime(db, track)
            else -> 0.0f;
        }
    }

    /**
     * For every recommended medication on the plan and each of its times of day, looks for an
     * existing entry with the same timeOfDayId and the same regimen serverId. When none is found,
     * it creates an entry and saves it right away, so reading this list also writes rows. Existing
     * entries are then appended, filtered and sorted. Any exception gives an empty list, but rows
     * already saved in the loop stay in the database.
     */
    fun medicationEntries(db: MBodyDatabase?, tcp: TrackWithClientAndPlan): List<MedicationEntryWithChild> {
        var result = mutableListOf<MedicationEntryWithChild>()
        try {
            val regimens: List<EMBRecommendedMedication> = tcp.planRel!!.plan!!.recommendedMedications(db)
            val dbResult = EMBMedicationDayEntry.entriesFor(db, tcp.track, dayNumber!!);
            for (regimen in regimens) {
                val times = regimen.timesOfDay(db)
                for (time in times) {
                    var hasEntry = false
                    for (entryWithChild in dbResult) {
                        if (entryWithChild != null) {
                            // Both a non-null timeOfDayId equal to this time and a matching
                            // regimen are required. An entry with no time of day never counts as
                            // covering a slot.
                            val exist = entryWithChild.entry?.timeOfDayId != null &&
                                    entryWithChild.entry!!.timeOfDayId == time.id
                            // Matched by serverId here, while new entries below store the
                            // regimen's local id.
                            if (exist && entryWithChild.recommendedMedication != null &&
                                entryWithChild.recommendedMedication!!.serverId.equals(regimen.serverId)) {
                                hasEntry = true
                            }
                        }
                    }
                    if (!hasEntry) {
                        val entry = EMBMedicationDayEntry()
                        entry.recommendedMedicationId = regimen.id
                        entry.timeOfDayId = time.id
                        entry.trackId = tcp.track.id
                        entry.dayNumber = dayNumber
                        entry.stamp = System.currentTimeMillis()
                        // save returns the row id; it is stored on the entry so the filter and
                        // sort below see a complete entry.
                        entry.id = entry.save(db)
                        result.add(MedicationEntryWithChild(entry, regimen, null, time))
                    }
                }
            }
            // New entries come first, then the loaded ones. The sort that follows is stable, so
            // entries with equal displayOrder keep this order.
            result.addAll(dbResult)
            result = filterRecommended(result)

            // Order entries by the display order of their time of day
            Collections.sort(result) { t0, t1 ->
                val i0 = EMBMedicationTimeOfDay.getById(db, t0.entry!!.timeOfDayId)
                // Each comparison reads both times of day from the database. A null timeOfDayId or
                // displayOrder throws, and the catch below then empties the whole result.
                val i1 = EMBMedicationTimeOfDay.getById(db, t1.entry!!.timeOfDayId)
                i0.displayOrder!!.compareTo(i1.displayOrder!!)
            }
        } catch (e: NullPointerException) {
            // Both catch branches reset to an empty list, so callers cannot tell a failure from a
            // day with no regimens.
            result = mutableListOf()
        } catch (e: Exception) {
            result = mutableListOf()
        }
        return result
    }


    // Drops untimed entries already covered by a timed recommended entry for the same time of day
    private fun filterRecommended(result: MutableList<MedicationEntryWithChild>): MutableList<MedicationEntryWithChild> {
        // Removals are collected first and applied after the loops, because removing from result
        // while iterating it would throw ConcurrentModificationException.
        var listToRemove = mutableListOf<MedicationEntryWithChild>()

        for (i0 in result) {
            // entry is unwrapped with !!. A null entry throws, and medicationEntries turns that
            // into an empty list.
            if (i0.entry!!.time == null) {
                for (i1 in result) {
                    if (i1.entry?.time != null) {
                        // Only a timed entry flagged fromRecommendedMedication can cover an
                        // untimed one; a null flag on a timed entry with the same timeOfDayId
                        // throws.
                        if (i0.entry!!.timeOfDayId == i1.entry!!.timeOfDayId && i1.entry!!.fromRecommendedMedication!!) {
                            // Compares the untimed entry's regimen local id with the timed entry's
                            // recommendedMedicationId. The break stops at the first covering
                            // entry, so each outer item is added for removal once.
                            if (i0.recommendedMedication!!.id == i1.entry!!.recommendedMedicationId) {
                                listToRemove.add(i0)
                                break
                            }
                        }
                    }
                }
            }
        }
        for (i in listToRemove) {
            // remove drops the first element equal to each collected item.
            result.remove(i)
        }
        return result
    }


    private fun meditationMinutes(db: MBodyDatabase, track: EMBTrack): Float {
        // Throws when the day has no meditation entry or its minutes are null. The toInt step
        // drops any fraction, so 12.7 minutes becomes 12.0.
        return EMBMeditationDayEntry.entryFor(db, track, dayNumber!!)!!.minutes!!.toInt().toFloat()
    }

    /**
     * Unlike meditation and sleep, a missing fasting entry gives 0 instead of throwing.
     */
    private fun fastingTime(db: MBodyDatabase, track: EMBTrack): Float {
        val entry = EMBIntermittentFastingDayEntry.entryFor(
            db,
            track,
            dayNumber!!
        )
        return if (entry != null) {
            entry.minutes
        } else {
            0f
        }
    }

    private fun sleepHours(db: MBodyDatabase, track: EMBTrack): Float {
        // entryFor is not null-checked here; a null hours value throws.
        return EMBSleepDayEntry.entryFor(db, track, dayNumber!!).hours!!
    }

    /**
     * Reads the servings on the entry for water under the daily water intake meal. A null servings
     * value throws.
     */
    fun servingsOfWater(db: MBodyDatabase?, track: EMBTrack?): Int {
        return EMBNutritionDayEntry.entryFor(
            db,
            track,
            dayNumber!!,
            EMBMeal.dailyWaterIntakeMeal(db),
            EMBNutrition.water(db)
        ).servings!!
    }

    /**
     * Adds up the minutes of every exercise entry for the day; with no entries the total is 0.
     */
    private fun totalMinutesOfExercise(db: MBodyDatabase, track: EMBTrack): Float {
        var minutes = 0.0f;
        for (entry in EMBExerciseDayEntry.entriesFor(db, track, dayNumber!!)) {
            minutes += entry.entry!!.minutes(db)
        }
        return minutes
    }

    /**
     * This and the other shouldTrack helpers throw if the plan's flag is null, unlike
     * hasBodyEntries, which reads the flags directly.
     */
    fun shouldTrackElimination(plan: EMBPlan): Boolean {
        return plan.shouldTrackElimination!!
    }

    fun shouldTrackSleep(plan: EMBPlan): Boolean {
        return plan.shouldTrackSleep!!
    }

    fun shouldTrackTemperature(plan: EMBPlan): Boolean {
        return plan.shouldTrackTemperature!!
    }

    fun shouldTrackHeartRateVariability(plan: EMBPlan): Boolean {
        return plan.shouldTrackHeartRateVariability!!
    }

    /**
     * Builds the body input list in a fixed order. Plan body parameters come first, in plan order,
     * with blood pressure placed where its parameter appears. Then come elimination and sleep if
     * enabled, then blood sugar, then heart-rate variability and temperature if enabled. Blood
     * sugar uses its own input helper and unit system; the others share the first pair.
     */
    fun getBodyParameters(
        inputHelper: InputHelper?,
        unitSystem: EMBUnitSystem?,
        bloodSugarInputHelper: InputHelper?,
        bloodSugarUnitSystem: EMBUnitSystem?,
        db: MBodyDatabase,
        track: EMBTrack,
        plan: EMBPlan): List<InputItem> {
        val result = mutableListOf<InputItem>()
        // Blood sugar is held back so it appears after elimination and sleep. If the plan has
        // several parameters with this tag, only the last one is kept.
        var bloodSugarParam: EMBBodyParameter? = null
        for (param in plan.getBodyParameters(db)) {
            // Tags are matched by exact string equality, so any other spelling falls through to
            // the generic body entry branch.
            if (param.tags == "(blood_pressure)") {
                result.add(
                    EMBBloodPressureEntry.getBodyValue(
                        db,
                        param,
                        track,
                        dayNumber!!,
                        inputHelper,
                        unitSystem
                    )
                )
            } else if (param.tags == "(blood_sugar)") {
                bloodSugarParam = param
            } else {
                // Each remaining parameter gets its stored entry for the day, turned into a
                // BodyValue.
                result.add(
                    EMBBodyDayEntry.entryFor(
                        db,
                        track,
                        dayNumber!!,
                        param
                    ).getBodyValue(db)
                )
            }
        }
        if (shouldTrackElimination(plan)) {
            result.add(
                EMBEliminationDayEntry.entryFor(
                    db,
                    track,
                    dayNumber!!
                ).getBodyValue(db)
            )
        }
        if (shouldTrackSleep(plan)) {
            result.add(getSleepBodyValue(db, track))
        }
        if (bloodSugarParam != null) {
            result.add(
                EMBBloodSugarEntry.getBodyValue(
                    db,
                    bloodSugarParam,
                    track,
                    dayNumber!!,
                    bloodSugarInputHelper,
                    bloodSugarUnitSystem
                )
            )
        }
        if (shouldTrackHeartRateVariability(plan)) {
            result.add(
                EMBHeartRateVariabilityEntry.getBodyValue(
                    db,
                    track,
                    dayNumber!!,
                    inputHelper,
                    unitSystem
                )
            )
        }
        if (shouldTrackTemperature(plan)) {
            result.add(
                EMBTemperatureEntry.getBodyValue(
                    db,
                    track,
                    dayNumber!!,
                    inputHelper,
                    unitSystem
                )
            )
        }
        return result
    }

    fun getSleepBodyValue(db: MBodyDatabase?, track: EMBTrack?): BodyValue {
        return EMBSleepDayEntry.entryFor(db, track, dayNumber!!).getBodyValue(db)
    }

    fun bloodSugarEntries(db: MBodyDatabase?, track: EMBTrack?): List<BloodSugarEntryWithDayMoment> {
        return EMBBloodSugarEntry.entriesFor(db, track, dayNumber!!)
    }

    fun temperatureEntries(db: MBodyDatabase?, track: EMBTrack?): List<EMBTemperatureEntry> {
        return EMBTemperatureEntry.entriesFor(db, track, dayNumber!!)
    }

    fun heartRateVariabilityEntries(db: MBodyDatabase?, track: EMBTrack?): List<EMBHeartRateVariabilityEntry> {
        return EMBHeartRateVariabilityEntry.entriesFor(db, track, dayNumber!!)
    }

    fun bloodPressureEntries(db: MBodyDatabase?, track: EMBTrack): List<EMBBloodPressureEntry> {
        // Passes the track's id instead of the track, and throws if that id is null.
        return EMBBloodPressureEntry.entriesFor(db, track.id!!, dayNumber!!)
    }

    fun sleepEntry(db: MBodyDatabase?, track: EMBTrack?): EMBSleepDayEntry {
        return EMBSleepDayEntry.entryFor(db, track, dayNumber!!)
    }

    fun meditationEntry(db: MBodyDatabase?, track: EMBTrack?): EMBMeditationDayEntry {
        return EMBMeditationDayEntry.entryFor(db, track, dayNumber!!)
    }

    fun noteEntries(db: MBodyDatabase?, track: EMBTrack?): List<EMBNoteDayEntry> {
        return EMBNoteDayEntry.entriesFor(db, track, dayNumber!!)
    }

    /**
     * Walks every condition in every category of the plan. Each condition gets its stored entry
     * for the day, or else a new entry that is not saved, filled with this day, track and
     * condition. The result has one ConditionValue per condition, in category order.
     */
    fun getConditions(db: MBodyDatabase?, track: EMBTrack, plan: EMBPlan): List<ConditionValue> {
        val result = mutableListOf<ConditionValue>()
        for (category in plan.getConditionsByCategory(db)) {
            for (condition in category) {
                // The lookup goes through the track by condition id; a found result with a null
                // entry throws on the !! below.
                val conditionEntry = track.findConditionEntry(db, dayNumber!!, condition.id);
                val entry: EMBConditionDayEntry
                if (conditionEntry == null) {
                    entry = EMBConditionDayEntry()
                    entry.dayNumber = dayNumber
                    entry.trackId = track.id
                    entry.conditionId = condition.id
                } else {
                    entry = conditionEntry.entry!!
                }
                result.add(ConditionValue(condition, entry, false, false))
            }
        }
        return result
    }

    /**
     * One ExerciseValue per exercise in the database, with a new unsaved entry where none is
     * stored. New entries take this day's trackId rather than the passed track's id. A found
     * result whose entry is null is left out.
     */
    fun getExercises(db: MBodyDatabase?, track: EMBTrack): List<ExerciseValue> {
        var result = mutableListOf<ExerciseValue>();
        for (exercise in EMBExercise.all(db)) {
            var entry: EMBExerciseDayEntry? = null
            val result1 = track.findExerciseEntry(db, dayNumber!!, exercise.id)
            if (result1 == null) {
                entry = EMBExerciseDayEntry()
                entry.exerciseId = exercise.id
                entry.dayNumber = dayNumber
                entry.trackId = trackId
            } else {
                entry = result1.entry
            }

            if (entry != null) {
                result.add(ExerciseValue(exercise, entry))
            }
        }
        return result;
    }

    /**
     * One MealValue per meal, in EMBMeal.all order. The label is the combined summary from
     * nutritionSummaryFor. The constant 0 and "" are passed as given; meal name, tags and id must
     * not be null.
     */
    fun meals(db: MBodyDatabase, track: EMBTrack): List<MealValue> {
        var result = mutableListOf<MealValue>()
        for (meal in EMBMeal.all(db)) {
            val summary = nutritionSummaryFor(db, meal, track)
            result.add(MealValue(meal.name!!, summary ?: "", meal.tags!!, 0, meal.id!!, ""))
        }

        return result
    }

    /**
     * Collects the non-empty summaries in a fixed order: free nutrition, planned meal, custom
     * planned meal, then meal note. They are joined with ", ", so a meal with only a nutrition
     * summary "A" and a note "B" gives "A, B". A meal with none gives an empty string.
     */
    private fun nutritionSummaryFor(
        db: MBodyDatabase,
        meal: EMBMeal,
        track: EMBTrack
    ): String {
        val summaries = mutableListOf<String>()
        val nutritionSummary = EMBNutritionDayEntry.summaryForMeal(db, meal, track, dayNumber!!)
        if (!TextUtils.isEmpty(nutritionSummary)) {
            summaries.add(nutritionSummary)
        }
        val plannedMealSummary =
            EMBPlannedMealDayEntry.summaryForMeal(db, meal, track, dayNumber!!)
        if (!TextUtils.isEmpty(plannedMealSummary)) {
            summaries.add(plannedMealSummary)
        }
        val customPlannedMealSummary =
            EMBCustomPlannedMealDayEntry.summaryForMeal(
                db,
                meal,
                track,
                dayNumber!!
            ).takeIf { !TextUtils.isEmpty(it) }
        if (customPlannedMealSummary != null) {
            summaries.add(customPlannedMealSummary)
        }
        val mealNoteSummary =
            EMBMealNoteDayEntry.summaryForMeal(db, meal, track, dayNumber!!)
        if (!TextUtils.isEmpty(mealNoteSummary)) {
            summaries.add(mealNoteSummary)
        }
        return TextUtils.join(", ", summaries)
    }

    /**
     * Returns without doing anything if db or dayNumber is null. Otherwise it builds one selected
     * custom planned meal entry, keyed by the meal's serverId and named by recipeName, stamped
     * with the current time. It hands the entry to the same update the companion sync uses, but
     * with true where the sync passes false.
     */
    fun addOnPlanCustomMealWithName(
        db: MBodyDatabase?,
        meal: EMBMeal,
        trackWithClientAndPlan: TrackWithClientAndPlan,
        recipeName: String
    ) {
        val db = db ?: return
        val dayNumber = dayNumber ?: return
        val track = trackWithClientAndPlan.track
        val entry = PlanModel.CustomPlannedMealEntry()
        entry.mealId = meal.serverId
        entry.recipeName = recipeName
        entry.selected = true
        entry.timestamp = Calendar.getInstance().timeInMillis
        EMBCustomPlannedMealDayEntry.update(
            db,
            dayNumber,
            track,
            listOf(entry),
            true
        )
    }

    /**
     * Same flow as addOnPlanCustomMealWithName, but the entry points to a recipe by the recipe's
     * serverId. It throws if the relation has no recipe.
     */
    fun addOnPlanCustomMealWithRecipe(
        db: MBodyDatabase?,
        meal: EMBMeal,
        trackWithClientAndPlan: TrackWithClientAndPlan,
        recipeWithCategoryAndPlan: RecipeWithCategoryAndPlan
    ) {
        val db = db ?: return
        val dayNumber = dayNumber ?: return
        val track = trackWithClientAndPlan.track
        val entry = PlanModel.CustomPlannedMealEntry()
        entry.mealId = meal.serverId
        entry.recipeId = recipeWithCategoryAndPlan.recipe!!.serverId
        entry.selected = true
        entry.timestamp = Calendar.getInstance().timeInMillis
        EMBCustomPlannedMealDayEntry.update(
            db,
            dayNumber,
            track,
            listOf(entry),
            true
        )
    }


    /**
     * One item for each meal plan that the plan schedules for this day and meal: the stored entry
     * if present, otherwise a new unsaved entry paired with its meal plan. Custom planned meal
     * entries for the same meal and day are appended after them.
     */
    fun onPlanNutritions(
        db: MBodyDatabase?,
        meal: EMBMeal,
        trackWithClientAndPlan: TrackWithClientAndPlan
    ): List<OnPlanMealItem> {
        val plannedMeals = mutableListOf<OnPlanMealItem>()
        for (mealPlan in trackWithClientAndPlan.planRel!!.plan!!.mealPlansForDayNumber(db, dayNumber!!, meal)) {
            val plannedMeal =
                EMBPlannedMealDayEntry.entryFor(db, trackWithClientAndPlan.track, mealPlan, dayNumber!!)
                    ?: PlannedMealWithPlanDayMeal(
                        EMBPlannedMealDayEntry().apply {
                            // this@EMBTrackDay is needed because inside apply a plain dayNumber
                            // would refer to the new entry's own field.
                            this.dayNumber = this@EMBTrackDay.dayNumber
                            this.mealPlanId = mealPlan.id
                            this.trackId = trackWithClientAndPlan.track.id
                        },
                        mealPlan
                    )
            plannedMeals.add(plannedMeal)
        }
        val customPlannedMeals = EMBCustomPlannedMealDayEntry.entriesFor(db, trackWithClientAndPlan.track, meal, dayNumber!!)
        plannedMeals.addAll(customPlannedMeals)
        return plannedMeals
    }

    /**
     * Builds one MealValue for each nutrition item the plan lists as off-plan to track, with this
     * day's servings for the given meal. The label is "" for 0, "1 serving" for 1, and "N
     * servings" otherwise; the icon switches to onIcon when servings are above 0.
     */
    fun offPlanNutritionToTrack(
        db: MBodyDatabase?,
        meal: EMBMeal,
        trackWithClientAndPlan: TrackWithClientAndPlan
    ): List<MealValue> {

        val items = mutableListOf<MealValue>()
        for (nutrition in trackWithClientAndPlan.planRel!!.plan!!
            .offPlanNutritionToTrack(db)) {
            val entry: EMBNutritionDayEntry =
                EMBNutritionDayEntry.entryFor(
                    db,
                    trackWithClientAndPlan.track,
                    dayNumber!!,
                    meal,
                    nutrition
                )
            val value = when (entry.servings) {
                0 -> ""
                // Locale.getDefault() is passed only for number formatting; the word "serving"
                // itself is fixed.
                1 -> String.format(Locale.getDefault(), "%d serving", entry.servings)
                else -> String.format(Locale.getDefault(), "%d servings", entry.servings)
            }
            val icon = when {
                // A null servings value reaches the else branch of the label, but then throws
                // here, so null never gets past this point.
                entry!!.servings!! > 0 -> nutrition.onIcon
                else -> nutrition.offIcon
            }

            items.add(
                MealValue(
                    nutrition.name!!,
                    value,
                    meal.tags!!,
                    entry.servings!!,
                    nutrition.id!!,
                    icon
                )
            )
        }
        return items
    }

    /**
     * Reads the plan from trackWithClientAndPlan.plan, unlike the nutrition methods, which go
     * through planRel. For each supplement the plan schedules for this day and meal, it returns
     * the stored entry or an unsaved placeholder. The placeholder's meal is re-read by id, and its
     * supplement is taken from the EMBPlanDaySupplement looked up by the plan supplement's id.
     */
    fun onPlanSupplements(db: MBodyDatabase?, meal: EMBMeal, trackWithClientAndPlan: TrackWithClientAndPlan): List<SupplementEntryWithSupplementAndMeal> {
        val supplements = mutableListOf<SupplementEntryWithSupplementAndMeal>()

        for (plan in trackWithClientAndPlan.plan!!.supplementForDayNumber(
            db,
            dayNumber!!,
            meal
        )) {
            val plannedSupplement =
                EMBSupplementDayEntry.entryFor(db, trackWithClientAndPlan.track, plan.supplement, meal, dayNumber!!)
                    ?: SupplementEntryWithSupplementAndMeal(
                        EMBSupplementDayEntry().apply {
                            this.dayNumber = this@EMBTrackDay.dayNumber
                            this.mealId = meal.id
                            this.trackId = trackWithClientAndPlan.track.id
                            this.supplementId = plan.supplement!!.id
                        },
                        EMBMeal.getById(db, meal.id),
                        EMBPlanDaySupplement.getById(db, plan.supplement!!.id).supplement
                    )
            supplements.add(plannedSupplement)
        }
        return supplements
    }

    /**
     * Returns the stored note for this meal and day, or a new unsaved one keyed the same way. In
     * both cases the relation's track and client are set on the entry before it is wrapped.
     */
    fun mealNote(db: MBodyDatabase, meal: EMBMeal, trackWithClientAndPlan: TrackWithClientAndPlan): MealNoteWithMeal {
        var entry = EMBMealNoteDayEntry.entryFor(db, trackWithClientAndPlan.track, meal, dayNumber!!)
        if (entry == null) {
            entry = EMBMealNoteDayEntry()
            entry.trackId = trackWithClientAndPlan.track.id
            entry.mealId = meal.id
            entry.dayNumber = dayNumber
        }
        entry.track = trackWithClientAndPlan.track
        entry.client = trackWithClientAndPlan.client
        return MealNoteWithMeal(entry, meal, trackWithClientAndPlan)
    }

    /**
     * Throws if the plan's pain index flag is null.
     */
    fun shouldTrackPainIndex(plan: EMBPlan): Boolean {
        return plan.shouldTrackPainIndex!!
    }

    //region Supplements

    private fun supplementEntries(trackWithClientAndPlan: TrackWithClientAndPlan, db: MBodyDatabase): MutableList<SupplementEntryWithSupplementAndMeal> {

        // Goes through meals(), which also builds every meal's summary, and then re-reads each
        // meal by id before gathering its on-plan supplements. Each call therefore runs several
        // queries per meal.
        val items = mutableListOf<SupplementEntryWithSupplementAndMeal>()
        meals(db, trackWithClientAndPlan.track).forEach {
            items.addAll(
                onPlanSupplements(
                    db,
                    EMBMeal.getById(db, it.id!!),
                    trackWithClientAndPlan
                )
            )
        }
        return items
    }

    fun shouldTrackSupplements(
        trackWithClientAndPlan: TrackWithClientAndPlan?,
        db: MBodyDatabase?
    ): Boolean {
        // True when any meal has at least one scheduled supplement for this day, stored or not. It
        // throws if either argument is null.
        return supplementEntries(trackWithClientAndPlan!!, db!!).isNotEmpty()
    }

    /**
     * Groups on-plan supplements by meal, in meal order, and leaves out meals with no supplements
     * scheduled for this day.
     */
    fun supplementsPerMeal(db: MBodyDatabase?, tcp: TrackWithClientAndPlan): List<SupplementDataClass> {
        val supplementEntries = mutableListOf<SupplementDataClass>()

        meals(db!!, tcp.track).forEach {
            val meal = EMBMeal.getById(db, it.id!!)
            val entries = onPlanSupplements(db, meal, tcp)

            if (entries.isNotEmpty()) {
                supplementEntries.add(
                    SupplementDataClass(
                        meal,
                        entries
                    )
                )
            }
        }
        return supplementEntries
    }

    //endregion

    private fun getRegularGoalPercentualProgress(variation: Float, goal: Float): Float {
        // A goal of 0 or less gives 0, which avoids dividing by zero. Negative ratios are clamped
        // to 0, and there is no upper cap: 30 of 60 gives 0.5, and 90 of 60 gives 1.5.
        var progress = when {
            goal > 0.0f -> (variation / goal)
            else -> 0.0f;
        }
        if (progress < 0.0f) {
            progress = 0.0f;
        }
        return progress;
    }

    /**
     * Inserts when id is null and returns the new row id without assigning it to this object, so
     * callers that reuse the instance must store the id themselves. Otherwise it updates the row
     * and returns the existing id.
     */
    override fun save(db: MBodyDatabase): Long {
        return if (id == null) {
            db.embTrackDayDao().insertEntity(this);
        } else {
            db.embTrackDayDao().updateEntity(this)
            id!!
        }
    }

    override fun delete(db: MBodyDatabase) {
        db.embTrackDayDao().deleteEntity(this)
    }

    companion object {

        /**
         * Merges server days into local rows. Each day is matched by serverId, or created with
         * that serverId, and its number and trackId are always overwritten. Child entries are
         * stored through each type's update, keyed by day number and track rather than by this
         * row, so they are written before the day itself is saved.
         */
        @JvmStatic
        fun update(db: MBodyDatabase, days: PlanModel.TrackDayResponse, track: EMBTrack) {
            var dbDay: EMBTrackDay
            for (day in days.days) {
                val currentDb = getByServerId(db, day.id);
                dbDay = if (currentDb == null) {
                    EMBTrackDay().apply {
                        serverId = day.id
                    }
                } else {
                    currentDb.trackDay
                }
                // A day already stored under another number is renumbered here. Its children are
                // written under the server's number.
                dbDay.setDayNumber(day.number)
                dbDay.trackId = track.id

                if (day.bodyEntry != null) {
                    EMBBodyDayEntry.update(db, day.number, track, day.bodyEntry!!)
                }
                // Empty lists are skipped, so a server day that sends none of a kind does not
                // reach that type's update from here.
                if (day.conditionEntries.size > 0) {
                    EMBConditionDayEntry.update(
                        db,
                        day.number,
                        track,
                        day.conditionEntries
                    )
                }
                if (day.eliminationEntry != null) {
                    EMBEliminationDayEntry.update(db, day.number, track, day.eliminationEntry!!)
                }
                if (day.exercisesEntries.size > 0) {
                    EMBExerciseDayEntry.update(db, day.number, track, day.exercisesEntries)
                }
                if (day.meditationEntry != null) {
                    EMBMeditationDayEntry.update(db, day.number, track, day.meditationEntry!!)
                }
                // Notes are checked only for null, so an empty list is still passed to the update.
                if (day.noteEntries != null) {
                    EMBNoteDayEntry.update(db, day.number, track, day.noteEntries)
                }
                if (day.nutritionEntries.size > 0) {
                    EMBNutritionDayEntry.update(db, day.number, track, day.nutritionEntries)
                }
                if (day.nutritionNoteEntries.size > 0) {
                    EMBMealNoteDayEntry.update(db, day.number, track, day.nutritionNoteEntries)
                }
                if (day.planedMealEntries.size > 0) {
                    EMBPlannedMealDayEntry.update(db, day.number, track, day.planedMealEntries!!)
                }
                if (day.customPlannedMealEntries.size > 0) {
                    // Passes false as the last argument, where the user-facing addOnPlanCustomMeal
                    // methods pass true.
                    EMBCustomPlannedMealDayEntry.update(
                        db,
                        day.number,
                        track,
                        day.customPlannedMealEntries,
                        false
                    )
                }
                if (day.sleepEntry != null) {
                    EMBSleepDayEntry.update(db, day.number, track, day.sleepEntry!!)
                }
                if (day.supplementEntries != null) {
                    EMBSupplementDayEntry.update(db, day.number, track, day.supplementEntries!!)
                }
                if (day.bloodSugarEntries != null) {
                    EMBBloodSugarEntry.update(db, day.number, track, day.bloodSugarEntries!!)
                }
                if (day.bloodPressureEntries != null) {
                    EMBBloodPressureEntry.update(db, day.number, track, day.bloodPressureEntries!!)
                }
                if (day.medicationEntries != null) {
                    EMBMedicationDayEntry.update(db, day.number, track, day.medicationEntries!!)
                }
                if (day.intermittentFastingEntry != null) {
                    EMBIntermittentFastingDayEntry.update(db, day.number, track, day.intermittentFastingEntry!!)
                }
                // Temperature and heart-rate variability lists must be both non-null and non-empty
                // to be applied.
                if (day.temperatureEntries != null && day.temperatureEntries!!.isNotEmpty()) {
                    EMBTemperatureEntry.update(db, day.number, track, day.temperatureEntries!!)
                }
                if (day.heartRateVariabilityEntries != null && day.heartRateVariabilityEntries!!.isNotEmpty()) {
                    EMBHeartRateVariabilityEntry.update(db, day.number, track, day.heartRateVariabilityEntries!!)
                }
                // Saving last means a new day row is inserted only after all its entries were
                // handled. An exception in any update leaves this day unsaved.
                dbDay.save(db)
            }
        }

        @JvmStatic
        fun getAllByTrackId(db: MBodyDatabase, trackId: Long?): List<TrackDayWithTrack> {
            // Throws if trackId is null. init(db) runs only on the first result; the rest are
            // returned as loaded.
            val results =  db.embTrackDayDao().getAllByTrackId(trackId!!)
            if (results.isNotEmpty()) {
                results[0].init(db)
            }
            return results
        }

        @JvmStatic
        fun findByTrackIdAndDay(
            db: MBodyDatabase,
            trackId: Long?,
            number: Int
        ): TrackDayWithTrack? {
            // Returns null when no day has this number on the track; a found day is initialised
            // before it is returned.
            val result = db.embTrackDayDao().getByTrackIdAndDay(trackId!!, number)
            result?.init(db)
            return result
        }

        fun getByServerId(db: MBodyDatabase, id: String?): TrackDayWithTrack? {
            // Throws on a null id. Unlike the other lookups it does not call init, and update uses
            // only the trackDay from the result.
            return db.embTrackDayDao().getByServerId(id!!)
        }
    }

}
