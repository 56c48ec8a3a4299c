/*
 * Merges daily Fitbit readings (floors, steps, sleep, body fat, weight, water, heart rate
 * variability, exercise and meditation minutes) into a track's local day entries, and keeps the
 * Fitbit token in shared preferences. Most save methods first map a reading to a track day, either
 * by its position in the response list (index 0 is day 1) or by converting its date through the
 * track's day numbering. They then find or build that day's entry and write only when the stored
 * value is zero or empty, or, for counts and minutes, when the new value is larger. A write sets
 * HAS_LOCAL_CHANGE and saves the entry. The token methods share the "fitbit_token" and
 * "fitbit_last_accessed" keys, so clearing them makes isFitbitAccountConfigured return false.
 */
package io.mbody360.tracker.fitbit

import android.content.Context
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.entity.relations.BodyEntryWithBodyParameter
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBEntity
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBMeditationDayEntry
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBNutritionDayEntry
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.googlefit.GoogleFitValue
import io.mbody360.tracker.model.EMBServingRule
import io.mbody360.tracker.model.EMBUnitSystem
import it.obleria.fitbit.model.entities.FitbitProfileResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The nullable db is passed unchanged to every entity lookup and save, and prefs holds only the
 * Fitbit account keys.
 */
class FitbitModel(private val prefs: RxSharedPreferences, private val db: MBodyDatabase?) {


    /*
    FLOORS
     */
    fun saveFloors(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitActivityFloorsResponse) {
        val nutritionTrackerEntry = EMBExercise.getByTags(db, "(floor_count),(unit_floors)")
        // The track's entries for this exercise are loaded once, and getExerciseEntry then
        // searches this list for each day.
        val nutritionEntries = EMBExerciseDayEntry.getByExerciseAndTrack(db, t.track, nutritionTrackerEntry)
        // Position in the response stands for the track day, so the response must start at the
        // track's first day; item 0 goes to day 1.
        for ((day, data)  in apiResp.items.withIndex()) {
            // Only the exact string "0" is skipped; any other text goes on to toInt.
            if (data.value == "0") continue
            val amount = data.value.toInt()
            val entry = getExerciseEntry(nutritionEntries, day+1, t.track, nutritionTrackerEntry)
            // A stored count is replaced when it is 0 or smaller, so the day keeps the larger
            // value: a stored 12 and a new 9 keep 12.
            if ((entry.minutes != null && entry.minutes == 0) || (entry.minutes!! < amount)) {
                entry.minutes = amount
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }
    }

    fun saveSleepMinutes(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitMinutesAsleepResponse) {
        for ((day, data) in apiResp.items.withIndex()) {
            if ("0" == data.value) continue
            val entry = getSleepEntry(t.track, day + 1)
            // Sleep hours are written only into an empty entry, so a value already set locally is
            // never overwritten.
            if (entry.hours == 0.0f) {
                // For example, 450 minutes become 7.5 hours.
                entry.hours = data.value.toInt() / 60.0f // fitbit returns total minutes of sleep for that day
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }
    }

    fun saveSleepEfficiency(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitSleepEfficiencyResponse) {
        for ((day, data) in apiResp.items.withIndex()) {
            if ("0" == data.value) continue
            val entry = getSleepEntry(t.track, day + 1)
            // Quality works like hours: the Fitbit value fills it only while it is still 0.
            if (entry.quality == 0) {
                entry.quality = data.value.toInt()
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }

        }

    }


    fun saveSleepStartTime(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitSleepStartTimeResponse) {
        for ((day, data) in apiResp.items.withIndex()) {
            if ("" == data.value) continue
            val entry = getSleepEntry(t.track, day + 1)
            // Both null and an empty string count as no bedtime yet.
            if (entry.timeToBed == null || "" == entry.timeToBed) {
                entry.timeToBed = data.value
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }

        }
    }

    /*
    BODY METRICS
     */
    fun saveBodyFat(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitBodyFatResponse) {

        val stepTrackerType = EMBBodyParameter.getWithTag(db, "(body_fat_index)")
        // Entries come back wrapped with their body parameter, and getBodyEntry unwraps the one
        // matching the day.
        val stepEntries = EMBBodyDayEntry.getByBodyParam(db, t.track, stepTrackerType)

        for (data in apiResp.fat) {
            if (data.fat == 0.0f) continue // no fat
            // The reading's date, not its list position, picks the track day.
            val day = t.track.getDayNumber(data.date, t.plan!!.duration!!)
            val entry = getBodyEntry(stepEntries, day, t.track, stepTrackerType)
            // A comma is swapped for a dot before parsing, so a stored "72,5" reads as 72.5 and is
            // kept; new entries start as "0" and are filled.
            if (entry.value.replace(',', '.').toFloat() == 0.0f) {
                // "%f" writes six fraction digits with a dot, so 23.5 becomes "23.500000".
                entry.value = String.format(Locale.US, "%f", data.fat)
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }
    }

    fun saveBodyWeight(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitBodyWeightResponse) {

        val stepTrackerType = EMBBodyParameter.getWithTag(db, "(weight)")
        val stepEntries = EMBBodyDayEntry.getByBodyParam(db, t.track, stepTrackerType)

        for (data in apiResp.weight) {
            if (data.weight == 0.0f) continue // no weight
            // Like body fat, weight is keyed by date and fills only a day whose stored value
            // parses to zero.
            val day = t.track.getDayNumber(data.date, t.duration)
            val entry = getBodyEntry(stepEntries, day, t.track, stepTrackerType)
            if (entry.value.replace(',', '.').toFloat() == 0.0f) {
                entry.value = String.format(Locale.US, "%f", data.weight)
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }

    }


    fun saveBloodPressure() {
    }


    fun saveWater(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitWaterResponse) {

        val meal = EMBMeal.dailyWaterIntakeMeal(db)
        val nutrition = EMBNutrition.water(db)
        // The metric rule's serving size turns the Fitbit amount into whole servings.
        val servingSize = EMBServingRule.valueForRuleKey(EMBUnitSystem.METRIC.name)

        for (data in apiResp.items) {
            val day = t.track.getDayNumber(data.dateTime, t.duration)
            val entry = EMBNutritionDayEntry.entryFor(db, t.track, day, meal, nutrition)
            // With a serving size of 250, a value of 1100 gives 4.4, which rounds to 4 servings.
            val servings = (data.value.toFloat() / servingSize).roundToInt() // convert the amount into servings
            // Servings only grow, so a smaller Fitbit total never lowers what is stored.
            if (servings > entry.servings!!) {
                entry.servings = servings
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }


    }

    /*
    HEART RATE
     */
    fun saveHRV(tcp: TrackWithClientAndPlan, data: List<FitbitProfileResponse.FitbitHRVData>) {

        // Readings with a daily RMSSD of zero or less are dropped before any lookup.
        data.filter {
            it.value.dailyRmssd > 0.0f
        }.forEach {

            // The pattern has no time of day, so the hour and minute read below come from the
            // start of the parsed day in the default time zone, formatted as two-digit HH:mm.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it.dateTime)
            val time = if (date != null) {
                val cal = Calendar.getInstance()
                cal.time = date
                String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
            } else {
                null
            }

            val day = tcp.track.getDayNumber(it.dateTime, tcp.duration)
            time?.let { nnTime ->
                val entries = EMBHeartRateVariabilityEntry.entriesFor(db, tcp.track, day)
                // The entry at the same time takes the new reading only when its stored value is
                // lower or empty; an equal or higher one is kept.
                val entry = entries.firstOrNull { bar -> bar.time == nnTime }
                if (entry != null) {
                    // return@let ends the work for this reading only, and forEach goes on to the
                    // next one.
                    if ((entry.value ?: 0.0f) >= it.value.dailyRmssd) return@let
                    entry.value = it.value.dailyRmssd
                    entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                    entry.save(db)

                } else {
                    // No entry at this time yet: a new entry is saved for the day.
                    EMBHeartRateVariabilityEntry().apply {
                        trackId = tcp.track.id
                        dayNumber = day
                        value = it.value.dailyRmssd
                        this.time = nnTime
                        syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                    }.save(db)
                }
            }

        }



    }




    fun saveExercise(tcp: TrackWithClientAndPlan, data: FitbitSDK.FitbitAggregatedActivity) {
        // A null day number means the activity falls after the track's end, so nothing is written.
        getDayNumberOfAggregatedActivity(tcp, data)?.let { dayNumber ->

            val nutritionTrackerEntry = EMBExercise.getByTags(db, data.tag)
            val nutritionEntries = EMBExerciseDayEntry.getByExerciseAndTrack(db, tcp.track, nutritionTrackerEntry)
            val entry = getExerciseEntry(nutritionEntries, dayNumber, tcp.track, nutritionTrackerEntry)
            // As with floors and steps, a stored value of 0 or a smaller one is replaced by the
            // new minutes.
            if ((entry.minutes != null && entry.minutes == 0) || (data.minutes > entry.minutes!!)) {
                entry.minutes = data.minutes
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }

        }
    }

    private fun getDayNumberOfAggregatedActivity(tcp: TrackWithClientAndPlan, data: FitbitSDK.FitbitAggregatedActivity): Int? {
        // The time from track start to activity date, in milliseconds, is truncated to whole days:
        // 36 hours gives 1 day, which is day 2.
        val diff = (data.date.time - tcp.startDate.time)
        val dayDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        // Day numbers are 1-based, so a 30-day track accepts a dayDiff of up to 29.
        if ((dayDiff + 1) > tcp.duration) {
            // activities past the end of the track are not stored
            return null
        }
        val day = dayDiff + 1
        return day.toInt()
    }

    fun saveActivitySteps(t: TrackWithClientAndPlan, apiResp: FitbitProfileResponse.FitbitActivityStepsResponse) {

        val nutritionTrackerEntry = EMBExercise.getByTags(db, "(step_count),(unit_steps)")
        val nutritionEntries = EMBExerciseDayEntry.getByExerciseAndTrack(db, t.track, nutritionTrackerEntry)
        // Steps follow the same rules as floors, with the count also stored in the minutes field.
        for ((day, data)  in apiResp.items.withIndex()) {
            if (data.value == "0") continue
            val amount = data.value.toInt()
            val entry = getExerciseEntry(nutritionEntries, day+1, t.track, nutritionTrackerEntry)
            if ((entry.minutes != null && entry.minutes == 0) || (entry.minutes!! < amount)) {
                entry.minutes = amount
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }

    }

    fun saveMeditation(tcp: TrackWithClientAndPlan, data: FitbitSDK.FitbitAggregatedActivity) {

        getDayNumberOfAggregatedActivity(tcp, data)?.let { dayNumber ->
            val entry = EMBMeditationDayEntry.entryFor(db, tcp.track, dayNumber)
            // The meditation entry for the day comes straight from the database, and the larger
            // number of minutes is kept.
            if ((entry.minutes != null && entry.minutes == 0) || data.minutes > entry.minutes!!) {
                entry.minutes = data.minutes
                entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE
                entry.save(db)
            }
        }

    }


    /**
     * This returns the first entry whose dayNumber equals the day. If none matches, it returns a
     * new entry that has not been saved and is not added to the list, so it is stored only if the
     * caller saves it.
     */
    private fun getExerciseEntry(stepEntries: List<EMBExerciseDayEntry>, day: Int, t: EMBTrack, exerciseType: EMBExercise): EMBExerciseDayEntry {

        for (stepEntry in stepEntries) {
            val dayNumber = stepEntry.dayNumber
            if (dayNumber != null && dayNumber == day) {
                return stepEntry
            }
        }
        val stepEntry = EMBExerciseDayEntry()
        stepEntry.trackId = t.id
        stepEntry.dayNumber = day
        stepEntry.exerciseId = exerciseType.id
        return stepEntry
    }


    /**
     * A new body entry starts with value "0", so the zero check in saveBodyFat and saveBodyWeight
     * lets the Fitbit value fill it.
     */
    private fun getBodyEntry(stepEntries: List<BodyEntryWithBodyParameter>, day: Int, t: EMBTrack, exerciseType: EMBBodyParameter): EMBBodyDayEntry {

        for (stepEntry in stepEntries) {
            // Wrappers with no body entry, or an entry with no day number, are passed over.
            stepEntry.embBodyDayEntry?.dayNumber?.let {
                if (it == day) return stepEntry.embBodyDayEntry!!
            }
        }
        val stepEntry = EMBBodyDayEntry()
        stepEntry.trackId = t.id
        stepEntry.dayNumber = day
        stepEntry.value = "0"
        stepEntry.bodyParameterId = exerciseType.id
        return stepEntry
    }

    private fun getSleepEntry(t: EMBTrack, day: Int): EMBSleepDayEntry {

        // dayNumber and trackId are set again on whatever entryFor returns, so the entry is tied
        // to this track and day before any save.
        return EMBSleepDayEntry.entryFor(db, t, day).apply {
            dayNumber = day
            trackId = t.id
        }

    }


    /** Google Fit's daily values (GoogleFitSDK.fitnessData) as the track's day entries, flagged for upload. */
    fun saveGoogleFitValues(track: Observable<TrackWithClientAndPlan>, values: List<GoogleFitValue>, context: Context): Subscription =
        track.first().subscribeOn(Schedulers.io())
            .subscribe({ t -> values.forEach { t.track.saveGoogleFitValue(db, it, t.duration, context) } }, { Timber.e(it) })

    /*
    gestion of Fitbit preferences
     */
    fun clearFitbitAccountInfo() {
        // Removing the token is what turns isFitbitAccountConfigured to false; the access time
        // goes with it.
        prefs.getString("fitbit_token").delete()
        prefs.getString("fitbit_last_accessed").delete()
    }

    fun saveToken(fitbitToken: String?) {
        prefs.getString("fitbit_token").set(fitbitToken)
        // The access time is stored in epoch milliseconds each time a token is saved.
        prefs.getLong("fitbit_last_accessed").set(Date().time)
    }

    fun isFitbitAccountConfigured(): Boolean {
        // This checks only whether the key is present and does not validate the token.
        return prefs.getString("fitbit_token").isSet
    }

}
