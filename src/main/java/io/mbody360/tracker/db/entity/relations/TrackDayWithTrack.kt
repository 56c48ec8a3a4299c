/*
 * Wraps a stored tracker day together with its track, client and plan relation, and answers
 * questions about that day by forwarding to EMBTrackDay or to the track relation. Each forwarded
 * call passes along the database handle, the track, the relation and sometimes the plan. The
 * database handle is the one piece of shared state: init stores it here and hands it to the
 * relation. Plan-dependent answers fall back to false, an empty list or zero when the track has no
 * plan, except getBodyParameters, which requires one.
 */
package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.ConditionValue
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper

/**
 * Room row: the day is embedded and its track is joined on its trackId. Call init(db) before using
 * any method that reads db, or the lateinit access throws.
 */
data class TrackDayWithTrack(
    @Embedded
    val trackDay: EMBTrackDay,
    @Relation(entity = EMBTrack::class, parentColumn = "trackId", entityColumn = "entityId")
    val trackRel: TrackWithClientAndPlan
) {

    /**
     * Room ignores this field. It is set only by init, which hasEntries also calls.
     */
    @Ignore
    private lateinit var db: MBodyDatabase

    /**
     * Computed once, when the row is built. The !! throws NullPointerException if the embedded day
     * has no day number, so such a row can never be constructed.
     */
    @Ignore
    val dayNumber: Int = trackDay.getDayNumber()!!
    /**
     * This is null when the track has no plan relation. Each plan-gated method below checks it or
     * defaults on it.
     */
    @Ignore
    val plan: EMBPlan? = trackRel.planRel?.plan
    @Ignore
    val track: EMBTrack = trackRel.track

    /**
     * The same handle is passed to trackRel so its own lookups can run, such as painIndexScale and
     * the entry-for-time methods. Calling init again replaces the handle on both objects.
     */
    fun init(db: MBodyDatabase) {
        this.db = db
        trackRel.init(db)
    }

    fun hasNoteEntries() = trackDay.hasNoteEntries(track, db)
    fun hasSupplementsEntries() = trackDay.hasSupplementsEntries(track, db)
    fun hasMedicationEntries() = trackDay.hasMedicationEntries(track, db)
    fun hasMeditationEntries() = trackDay.hasMeditationEntries(track, db)
    fun hasExerciseEntries() = trackDay.hasExerciseEntries(track, db)
    fun hasEliminationEntries() = trackDay.hasEliminationEntries(track, db)
    fun hasSleepEntries() = trackDay.hasSleepEntries(track, db)
    fun hasNutritionEntries() = trackDay.hasNutritionEntries(track, db)
    fun hasConditionEntries() = trackDay.hasConditionEntries(track, db)
    /**
     * With no plan this returns false without querying, because trackDay.hasBodyEntries needs a
     * non-null plan.
     */
    fun hasBodyEntries() = if (plan != null) trackDay.hasBodyEntries(track, plan, db) else false

    /**
     * The plan flags default to false without a plan and do not touch db. trackingSupplements and
     * trackingWeight are the exceptions, so they need init first.
     */
    fun trackingFasting() = plan?.shouldTrackIntermittentFasting ?: false
    fun trackingCannabis() = plan?.trackingCannabis ?: false
    fun trackingMedication() = plan?.trackingMedication ?: false
    fun trackingMeditation() = plan?.shouldTrackMeditation ?: false
    fun trackingSupplements() = trackDay.shouldTrackSupplements(trackRel, db)
    fun trackingSleep() = plan?.shouldTrackSleep ?: false
    fun trackingFluids() = plan?.shouldTrackFluids ?: false
    fun trackingWeight() = plan?.shouldTrackWeight(db) ?: false
    /**
     * Unlike hasBodyEntries and getConditions, there is no fallback here: plan!! throws when the
     * track has no plan, so only call this for planned tracks.
     */
    fun getBodyParameters(
        inputHelper: InputHelper,
        unitSystem: EMBUnitSystem,
        bloodSugarInputHelper: InputHelper,
        bloodSugarUnitSystem: EMBUnitSystem,
    ): List<InputItem> =
        trackDay.getBodyParameters(
            inputHelper,
            unitSystem,
            bloodSugarInputHelper,
            bloodSugarUnitSystem,
            db,
            track,
            plan!!
        )

    fun getServingsOfWater() = trackDay.servingsOfWater(db, track)
    /**
     * Meal-based calls pass the whole trackRel rather than the bare track, which gives trackDay
     * access to the plan and client data in the relation.
     */
    fun getMealNote(meal: EMBMeal) = trackDay.mealNote(db, meal, trackRel)

    fun getOnPlanNutrition(meal: EMBMeal) = trackDay.onPlanNutritions(db, meal, trackRel)
    fun addOnPlanCustomMealWithName(meal: EMBMeal, recipeName: String) {
        trackDay.addOnPlanCustomMealWithName(db, meal, trackRel, recipeName)
    }

    fun addOnPlanCustomMealWithRecipe(meal: EMBMeal, recipeWithCategoryAndPlan: RecipeWithCategoryAndPlan) {
        trackDay.addOnPlanCustomMealWithRecipe(db, meal, trackRel, recipeWithCategoryAndPlan)
    }

    fun getOnPlanSupplements(meal: EMBMeal) = trackDay.onPlanSupplements(db, meal, trackRel)
    fun getOffPlanNutritionToTrack(meal: EMBMeal) = trackDay.offPlanNutritionToTrack(db, meal, trackRel)
    fun getAllSupplementsPerMeal() = trackDay.supplementsPerMeal(db, trackRel)
    fun getAllMedicationEntries() = trackDay.medicationEntries(db, trackRel)

    /**
     * Measurement lists are looked up by the bare track, not by the relation.
     */
    fun getAllBloodSugarEntries() = trackDay.bloodSugarEntries(db, track)
    fun getAllTemperatureEntries() = trackDay.temperatureEntries(db, track)
    fun getAllHeartRateVariabilityEntries() = trackDay.heartRateVariabilityEntries(db, track)
    fun getAllBloodPressureEntries() = trackDay.bloodPressureEntries(db, track)
    fun getSleepDayEntry() = trackDay.sleepEntry(db, track)
    fun getNoteEntries() = trackDay.noteEntries(db, track)

    fun getMeals() = trackDay.meals(db, track)
    fun getMeditationEntry() = trackDay.meditationEntry(db, track)
    fun getSleepValue() = trackDay.getSleepBodyValue(db, track)
    fun getExercises() = trackDay.getExercises(db, track)
    /**
     * With no plan this returns an empty list instead of querying.
     */
    fun getConditions(): List<ConditionValue> {
        return if (plan != null) {
            trackDay.getConditions(db, track, plan)
        } else {
            arrayListOf()
        }
    }

    fun painIndexScale(): List<PainIndexScaleWithPlan> {
        return trackRel.painIndexScale()
    }

    fun currentPlanDayNumber(): Int {
        return trackRel.currentPlanDayNumber()
    }

    /**
     * These four lookups pair the dayNumber fixed at construction with the given time. Each
     * returns a nullable entry from the relation.
     */
    fun getExistingHRVEntryForTime(time: String): EMBHeartRateVariabilityEntry? {
        return trackRel.getExistingHRVEntryForTime(dayNumber ,time)
    }

    fun getExistingTemperatureEntryForTime(time: String): EMBTemperatureEntry? {
        return trackRel.getExistingTemperatureEntryForTime(dayNumber ,time)
    }

    fun getExistingBloodSugarEntryForTime(time: String): EMBBloodSugarEntry? {
        return trackRel.getExistingBloodSugarEntryForTime(dayNumber ,time)
    }

    fun getExistingBloodPressureEntryForTime(time: String): EMBBloodPressureEntry? {
        return trackRel.getExistingBloodPressureEntryForTime(dayNumber ,time)
    }

    val canBeEdited: Boolean
        get() = track.canBeEdited()
    /**
     * This is 0 when the track has no plan.
     */
    val duration: Int
        get() = plan?.duration ?: 0

    /**
     * Because it stores the given db first, this works on a freshly loaded row without a separate
     * init. The || chain stops at the first true. Body entries are checked first and are false
     * without a plan, so the remaining checks then decide the result.
     */
    fun hasEntries(db: MBodyDatabase): Boolean {
        this.init(db)
        return this.hasBodyEntries() ||
                this.hasConditionEntries() ||
                this.hasEliminationEntries() ||
                this.hasExerciseEntries() ||
                this.hasMedicationEntries() ||
                this.hasMeditationEntries() ||
                this.hasNoteEntries() ||
                this.hasNutritionEntries() ||
                this.hasSleepEntries() ||
                this.hasSupplementsEntries()
    }

}
