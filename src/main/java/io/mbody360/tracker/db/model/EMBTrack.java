/*
 * Stores one client's run through a plan as a Room row and turns its dd-MM-yyyy start and end
 * strings and its active flag into day numbers, a plan state and finish dates. The per-day readers
 * and finders pass this.id or planId, together with day numbers, to embTrackDao. update rebuilds
 * tracks from a login response and saves each one through save. daysToStart, daysFromStart,
 * startDate and endDate underpin hasFinished, getPlanState, currentPlanDayNumber and getDayNumber,
 * so every date rule rests on those two strings. saveGoogleFitValue maps a fitness reading to a
 * 1-based day, writes it into the matching day entry when it beats the stored value, and then
 * schedules the tracking workers.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import android.content.Context;
import android.text.TextUtils;

import io.mbody360.tracker.api.entities.login.LoginModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.dataclasses.ExerciseDailyProgress;
import io.mbody360.tracker.db.entity.relations.BodyEntryWithBodyParameter;
import io.mbody360.tracker.db.entity.relations.ConditionEntryWithCondition;
import io.mbody360.tracker.db.entity.relations.ExerciseEntryWithExercise;
import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType;
import io.mbody360.tracker.db.entity.relations.RecipeWithCategoryAndPlan;
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan;
import io.mbody360.tracker.googlefit.GoogleFitValue;
import io.mbody360.tracker.model.goal.EMBWeightGoalType;
import io.mbody360.tracker.workers.tracking.BodyTrackingWorker;
import io.mbody360.tracker.workers.tracking.ExerciseTrackingWorker;
import io.mbody360.tracker.workers.tracking.MeditationTrackingWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The indices on clientId and planId back the queries that select tracks by client or by plan.
 */
@Entity(indices = {@Index("clientId"), @Index("planId")})
public class EMBTrack extends EMBEntity {

    // getPlanState returns one of these four codes, and getFinishDate only gives a date for
    // CANCELLED and FINISHED.
    public static final int RUNNING = 0;
    public static final int CANCELLED = 1;
    public static final int FINISHED = 2;
    public static final int NOT_STARTED = 3;

    public Long clientId;

    // update only resolves this for a newly created track, and it stays null when no plan matches
    // the server id.
    public Long planId;

    public String planName;

    // Every method here parses this with the pattern dd-MM-yyyy, and each one handles a parse
    // failure in its own way.
    public String formattedStartDate;

    public String formattedEndDate;

    // hasFinished, getPlanState, canBeEdited and deactivate all read or write this flag, and any
    // track with it set to false counts as CANCELLED.
    public Boolean active;

    public Boolean belongsToGroup;

    // The DAO takes its arguments as track id, item id, then day number, which is not the order
    // this method receives them in.
    public BodyEntryWithBodyParameter findBodyEntry(MBodyDatabase db, int dayNumber, Long bodyId) {
        return db.embTrackDao().getBodyEntry(this.id, bodyId, dayNumber);
    }

    public ConditionEntryWithCondition findConditionEntry(MBodyDatabase db, int dayNumber, Long conditionId) {
        return db.embTrackDao().getConditionEntry(this.id, conditionId, dayNumber);
    }

    public ExerciseEntryWithExercise findExerciseEntry(MBodyDatabase db, int dayNumber, Long exerciseId) {
        return db.embTrackDao().getExerciseEntry(this.id, exerciseId, dayNumber);
    }

    public EMBEliminationDayEntry findEliminationEntry(MBodyDatabase db, int dayNumber) {
        return db.embTrackDao().getEliminationEntry(this.id, dayNumber);
    }

    public EMBClient client(MBodyDatabase db) {
        return EMBClient.getById(db, clientId);
    }

    public EMBPlan plan(MBodyDatabase db) {
        return EMBPlan.getById(db, planId);
    }

    // Returns null when no row matches, and init only runs when a row was found and preload is
    // true.
    public static TrackWithClientAndPlan getByServerId(MBodyDatabase db, String serverId, boolean preload) {

        TrackWithClientAndPlan trackWithClientAndPlan = db.embTrackDao().getByServerId(serverId);

        if (trackWithClientAndPlan != null && preload) {
            trackWithClientAndPlan.init(db);
        }

        return trackWithClientAndPlan;
    }

    // This and the recipe count and shop-list queries below filter by planId, not by this track's
    // id, so all tracks on the same plan get the same results.
    public List<RecipeWithCategoryAndPlan> recipesForCategoryId(MBodyDatabase db, Long categoryId) {
        return db.embTrackDao().getRecipesForCategoryId(categoryId, this.planId);
    }

    public int countRecipesForCategoryId(MBodyDatabase db, Long categoryId) {
        return db.embTrackDao().countRecipesForCategoryId(categoryId, this.planId);
    }

    public List<GoalTrackEntryWithType> goals(MBodyDatabase db) {
        return db.embTrackDao().getGoalTrackEntries(this.id);
    }

    public List<EMBShopList> shopList(MBodyDatabase db) {
        return db.embTrackDao().getShopLists(this.planId);
    }

    // Each incoming track is matched by server id without preloading. When none exists, a new one
    // is created, and only then is planId looked up. New and existing tracks alike get their
    // client, names, dates and flags overwritten before save, which inserts or updates as needed.
    public static void update(MBodyDatabase db, EMBClient client, List<LoginModel.Track> tracks) {
        for (LoginModel.Track track : tracks) {
            TrackWithClientAndPlan trackWithClientAndPlan;
            EMBTrack embTrack;

            trackWithClientAndPlan = EMBTrack.getByServerId(db, track.id, false);

            if (trackWithClientAndPlan == null) {
                embTrack = new EMBTrack();
                embTrack.serverId = track.id;

                EMBPlan embPlan = EMBPlan.getByServerId(db, track.id);
                embTrack.planId = (embPlan != null) ? embPlan.id : null;
            } else {
                embTrack = trackWithClientAndPlan.getTrack();
            }

            embTrack.clientId = client.id;
            embTrack.planName = track.planName;
            // name and planName both take the plan name from the response.
            embTrack.name = track.planName;
            embTrack.formattedStartDate = track.startDate;
            embTrack.formattedEndDate = track.endDate;
            embTrack.active = track.active;
            embTrack.belongsToGroup = track.belongsToGroup;

            embTrack.save(db);
        }
    }

    // Each returned relation is initialised, so it costs one init call per track.
    public static List<TrackWithClientAndPlan> getAll(MBodyDatabase db) {
        List<TrackWithClientAndPlan> tracks = db.embTrackDao().getAll();

        for (TrackWithClientAndPlan track : tracks) {
            track.init(db);
        }

        return tracks;
    }

    public static TrackWithClientAndPlan getById(MBodyDatabase db, long id) {

        TrackWithClientAndPlan track = db.embTrackDao().getById(id);

        if (track != null) {
            track.init(db);
        }

        return track;
    }

    // Returns a list of exactly dayNumber totals, where index i-1 holds day i and days with no
    // rows hold 0. Each row's value is divided by its exercise's units-per-minute and truncated to
    // int. If the exercise is missing, the raw value is added instead.
    public List<Integer> exerciseDailyProgressUpTo(MBodyDatabase db, int dayNumber) {
        Timber.d("Query for exerciseDailyProgressUpTo");
        List<ExerciseDailyProgress> exerciseDailyProgresses = db.embTrackDao().getExerciseDailyProgress(this.id, dayNumber);

        Map<Integer, Integer> dailyMap = new HashMap<Integer, Integer>();

        if (exerciseDailyProgresses != null && exerciseDailyProgresses.size() > 0) {
            for (int i = 0; i < exerciseDailyProgresses.size(); i++) {
                int value = exerciseDailyProgresses.get(i).getExerciseValue();
                int day = exerciseDailyProgresses.get(i).getDayNumber();
                long exerciseId = exerciseDailyProgresses.get(i).getExerciseId();

                EMBExercise exercise = EMBExercise.getById(db, exerciseId);

                if (exercise != null) {
                    // For example, with a units-per-minute of 100, a raw 2000 becomes 20, and
                    // adding a row of 30 on the same day (divisor 1) gives a day total of 50, so
                    // dayNumber 3 yields [50, 0, 0].
                    value = (int) (value / EMBExercise.unitsPerMinute(exercise.tags));
                } else {
                    Timber.d("Can't load EMBExercise with ID %d", exerciseDailyProgresses.get(i).getExerciseId());
                }

                if (dailyMap.containsKey(day)) {
                    dailyMap.put(day, dailyMap.get(day) + value);
                } else {
                    dailyMap.put(day, value);
                }
            }
        }

        List<Integer> values = new ArrayList<Integer>();

        // Rows for days outside 1..dayNumber are dropped here, and a dayNumber of 0 or less yields
        // an empty list.
        for (int i = 1; i <= dayNumber; i++) {
            if (dailyMap.containsKey(i)) {
                values.add(dailyMap.get(i));
            } else {
                values.add(0);
            }
        }
        return values;
    }

    public List<Integer> moodDailyProgressUpTo(MBodyDatabase db, int dayNumber) {
        Timber.d("Query for moodDailyProgressUpTo");
        List<Integer> values = db.embTrackDao().getMoodDailyProgressUpTo(this.id, dayNumber);
        return values;
    }

    public List<Integer> meditationDailyProgressUpTo(MBodyDatabase db, int dayNumber) {
        Timber.d("Query for moodDailyProgressUpTo");
        List<Integer> values = db.embTrackDao().getMeditationDailyProgressUpTo(this.id, dayNumber);
        return values;
    }

    public List<Float> sleepDailyProgressUpTo(MBodyDatabase db, int dayNumber) {
        Timber.d("Query for moodDailyProgressUpTo");
        List<Float> values = db.embTrackDao().getSleepDailyProgressUpTo(this.id, dayNumber);
        return values;
    }

    public List<Integer> intermittentFastingProgressUpTo(MBodyDatabase db, int dayNumber) {
        Timber.d("Query for intermittentFastingProgressUpTo");
        List<Integer> values = db.embTrackDao().getFastingDailyProgressUpTo(this.id, dayNumber);

        return values;
    }

    // Subtracts the value of element 0 from the value of the last element in the entries for days
    // 1..dayNumber. The sign therefore follows the order entriesForDays returns. Fewer than two
    // entries give 0.
    public float totalWeightVariationForDayNumber(MBodyDatabase db, int dayNumber) {

        List<BodyEntryWithBodyParameter> results = EMBBodyDayEntry.entriesForDays(db, 1, dayNumber, this);

        if (results.size() >= 2) {

            EMBBodyDayEntry firstEntry, lastEntry;
            firstEntry = results.get(results.size() - 1).getEmbBodyDayEntry();
            lastEntry = results.get(0).getEmbBodyDayEntry();

            if (firstEntry != null && lastEntry != null)
                return Float.parseFloat(firstEntry.value) - Float.parseFloat(lastEntry.value);
        }
        return 0.00f;
    }

    public float getWeightDiffBetweenFirstEntryAndGoal(MBodyDatabase db, int dayNumber) {

        // The goal comes from the weight_loss goal type, and valueForGoalType returns 0 when the
        // track has no such goal.
        float goalValue = valueForGoalType(db, EMBGoalType.getWithTag(db, "weight_loss"));

        // A goal below 0.01, including a missing one, short-circuits to 0 before any entries are
        // read.
        if (goalValue < 0.01) {
            return 0.00f;
        }

        List<BodyEntryWithBodyParameter> results = EMBBodyDayEntry.entriesForDays(db, 1, dayNumber, this);


        if (results.size() > 0) {
            // This uses element 0 of the list. For example, an entry value of 80 with a goal of 70
            // returns 10.
            EMBBodyDayEntry firstEntry = results.get(0).getEmbBodyDayEntry();

            if (firstEntry != null)
                return Float.parseFloat(firstEntry.value) - goalValue;
        }
        return 0.00f;
    }

    public float getWeightDiffBetweenLastEntryAndGoal(MBodyDatabase db, int dayNumber) {

        float goalValue = valueForGoalType(db, EMBGoalType.getWithTag(db, "weight_loss"));

        if (goalValue < 0.01) {
            return 0.00f;
        }

        List<BodyEntryWithBodyParameter> results = EMBBodyDayEntry.entriesForDays(db, 1, dayNumber, this);

        if (results.size() > 0) {
            // This uses the last element of the list, unlike the method above, which uses element
            // 0.
            EMBBodyDayEntry lastEntry = results.get(results.size() - 1).getEmbBodyDayEntry();

            if (lastEntry != null)
                return Float.parseFloat(lastEntry.value) - goalValue;
        }

        return 0.00f;
    }

    public EMBWeightGoalType getWeightGoalType(MBodyDatabase db, int dayNumber) {
        double weightDiff = getWeightDiffBetweenFirstEntryAndGoal(db, dayNumber);

        // The 0.01 band absorbs float noise. A difference of 10 gives LOSS, -5 gives GAIN, and 0,
        // including the no-goal case, gives MAINTENANCE.
        if (weightDiff > 0.01)
            return EMBWeightGoalType.LOSS;
        else if (weightDiff < -0.01)
            return EMBWeightGoalType.GAIN;
        else
            return EMBWeightGoalType.MAINTENANCE;
    }

    public float valueForGoalType(MBodyDatabase db, EMBGoalType goalType) {

        // Returns the stored goal value, or 0 when this track has no entry for the given goal
        // type.
        GoalTrackEntryWithType goalTrackEntry = EMBGoalTrackEntry.getByTrackIdAndGoal(db, this, goalType);

        if (goalTrackEntry != null) {
            return goalTrackEntry.getEntry().value;
        }

        return 0;
    }

    public EMBHeartRateVariabilityEntry getExistingHRVEntryForTime(MBodyDatabase db, int dayNumber, String time) {
        // This and the next three lookups find the entry of one kind recorded for this track, day
        // and time string.
        return EMBHeartRateVariabilityEntry.getExistingEntryForTime(db, this.id, dayNumber, time);
    }

    public EMBTemperatureEntry getExistingTemperatureEntryForTime(MBodyDatabase db, int dayNumber, String time) {
        return EMBTemperatureEntry.getExistingEntryForTime(db, this.id, dayNumber, time);
    }

    public EMBBloodSugarEntry getExistingBloodSugarEntryForTime(MBodyDatabase db, int dayNumber, String time) {
        return EMBBloodSugarEntry.getExistingEntryForTime(db, this.id, dayNumber, time);
    }

    public EMBBloodPressureEntry getExistingBloodPressureEntryForTime(MBodyDatabase db, int dayNumber, String time) {
        return EMBBloodPressureEntry.getExistingEntryForTime(db, this.id, dayNumber, time);
    }

    /*------------------------------------------------------------------------------------------*/
    //MARK: - Time from plan functions

    public int daysToStart() {
        // Stays 0 when the start is today or in the past, becomes 1 when the start string cannot
        // be parsed, and otherwise holds the whole days until the start.
        int timeDiff = 0;

        Calendar currentCalendar = Calendar.getInstance();

        // Truncating now to local midnight lines it up with the parsed start, which is also
        // midnight, so a start of today compares equal and gives 0.
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        Calendar startCalendar = Calendar.getInstance();
        // clear() leaves the calendar at the epoch if parsing fails, so the before test below is
        // false and the 1 from the catch survives.
        startCalendar.clear();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            startCalendar.setTime(sdf.parse(this.formattedStartDate));
        } catch (ParseException e) {
            timeDiff = 1;
        }

        if (currentCalendar.before(startCalendar)) {
            long diff = startCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
            // toDays floors the difference, so a start three days ahead gives 3.
            timeDiff = (int) TimeUnit.MILLISECONDS.toDays(diff);
        }
        return timeDiff;
    }

    public boolean hasStarted() {
        boolean started = false;

        // An unparseable start yields 1 from daysToStart, so such a track never counts as started
        // here.
        if (this.daysToStart() == 0) {
            started = true;
        }

        return started;
    }

    public boolean canBeEdited() {
        return this.active;
    }

    // Unlike daysToStart, this keeps the current time of day, so the floor of the elapsed time
    // decides the count. For example, with a start of yesterday at midnight and a current time of
    // 10:00 today, 34 hours give 1. A start today or in the future gives 0, and so does an
    // unparseable start, because startDate falls back to now.
    private int daysFromStart() {
        int daysFromStart = 0;
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(this.startDate());

        if (cal.before(today)) {
            long diff = today.getTimeInMillis() - cal.getTimeInMillis();

            daysFromStart = (int) TimeUnit.MILLISECONDS.toDays(diff);
        }
        return daysFromStart;
    }

    public boolean hasFinished(EMBPlan plan) {
        boolean finished = false;

        try {
            // Finished once daysFromStart goes past plan.duration or the track is inactive. With a
            // duration of 30, day count 30 still runs and 31 finishes. A null plan reaches the
            // fallback through the NullPointerException.
            if (daysFromStart() <= plan.duration && active) {
                finished = false;
            } else {
                finished = true;
            }

        } catch (NullPointerException ex) {
            // No plan duration available: fall back to the track's own start/end dates
            finished = daysFromStart() > getDuration() || !active;
        } catch (Exception generalException) {
            finished = true;
        }

        return finished;
    }

    // Returns whole days between the parsed end and start, so dates 30 days apart give 30. Any
    // failure while parsing either string gives 0.
    public long getDuration() {
        long duration = 0;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            Date startDate = sdf.parse(formattedStartDate);
            Date endDate = sdf.parse(formattedEndDate);

            long diff = endDate.getTime() - startDate.getTime();

            duration = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        } catch (Exception ex) {
            duration = 0;
        }

        return duration;
    }

    // Returns plan.duration + 1 for a finished track and 0 before the start. Otherwise the day
    // count is 1-based, so a track that started two days ago is on day 3.
    public int currentPlanDayNumber(EMBPlan plan) {
        int dayIndex = 0;

        if (hasFinished(plan) == true) {
            dayIndex = plan.duration + 1;
        } else {
            if (daysToStart() == 0) {
                dayIndex = daysFromStart() + 1;
            }
        }

        return dayIndex;
    }

    // An unparseable start is treated as the current moment, which is why the day-count methods
    // see such a track as starting now.
    public Date startDate() {
        Date startDate;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            startDate = sdf.parse(formattedStartDate);
        } catch (Exception e) {
            startDate = new Date();
        }

        return startDate;
    }

    public List<EMBDocumentFile> documents(EMBPlan plan, MBodyDatabase db) {
        return EMBDocumentFile.entriesForPlan(db, plan);
    }

    // When the end string cannot be parsed, the end is derived as the start plus planDuration
    // days.
    public Date endDate(int planDuration) {
        Date endDate;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            endDate = sdf.parse(formattedEndDate);
        } catch (Exception e) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate());
            cal.add(Calendar.DAY_OF_MONTH, planDuration);

            endDate = cal.getTime();
        }

        return endDate;
    }

    // For a cancelled track, returns the date of the given day, where day 1 is the start date. For
    // a finished track, returns the parsed end date, or now if it cannot be parsed. RUNNING and
    // NOT_STARTED give null.
    public Date getFinishDate(int dayNumber, EMBPlan plan) {
        int planState = getPlanState(plan);

        switch (planState) {
            case CANCELLED:
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startDate().getTime());
                cal.add(Calendar.DAY_OF_MONTH, dayNumber - 1);

                return cal.getTime();
            case FINISHED: {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    return sdf.parse(formattedEndDate);
                } catch (ParseException e) {
                    return new Date();
                }
            }
        }
        return null;
    }

    public int getPlanState(EMBPlan plan) {
        // The checks run in order: inactive wins over everything. Next comes day count at or past
        // plan.duration, which a null plan skips. Then comes a future start, and RUNNING is the
        // remaining case.
        int daysFromStart = daysFromStart();

        if (active == false) {

            return CANCELLED;
        } else if (plan != null && daysFromStart >= plan.duration) {
            return FINISHED;
        } else if (daysToStart() > 0) {
            return NOT_STARTED;
        } else {
            return RUNNING;
        }
    }

    // The search string uses yyyy-MM-dd, not the dd-MM-yyyy of the stored dates. Results outside
    // start..end and unparseable input give -1.
    public int getDayNumber(String aDate, int planDuration) {

        int dayNumber = -1;
        Date searchDate;
        Date startDate = startDate();
        Date endDate = endDate(planDuration);

        try {
            SimpleDateFormat sdfSearch = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            searchDate = sdfSearch.parse(aDate);

            if (startDate.getTime() > searchDate.getTime()) {
                return -1;
            }

            if (endDate.getTime() < searchDate.getTime()) {
                return -1;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            dayNumber = 1;

            // Counting starts at 1 and steps a day while the cursor is still before the search
            // date. A search equal to the start stays at 1, and the next midnight gives 2.
            while (calendar.getTime().getTime() < searchDate.getTime()) {
                dayNumber++;
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException parseEx) {
            dayNumber = -1;
        }
        return dayNumber;
    }

    /**
     * Here any time on the start day, from its midnight on, gives 1. Each further calendar day
     * adds one. Dates outside the start..end range give -1.
     */
    public int getDayNumber(Date aDate, int planDuration) {
        int dayNumber = -1;

        Date searchDate = aDate;
        Date startDate = startDate();
        Date endDate = endDate(planDuration);

        if (startDate.getTime() > searchDate.getTime()) {
            return -1;
        }

        if (endDate.getTime() < searchDate.getTime()) {
            return -1;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Starting at 0, the loop counts the start instant itself. A search at exactly the next
        // midnight takes two passes and gives 2, the same as the string overload.
        dayNumber = 0;

        while (!calendar.getTime().after(searchDate)) {
            dayNumber++;
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dayNumber;
    }

    //MARK: - Google Fit

    public void saveGoogleFitValue(MBodyDatabase db, GoogleFitValue fitValue, int planDuration, Context context) {

        // Uses the Date overload, so a reading taken at any time of the track's start day maps to
        // day 1.
        int dayNumber = getDayNumber(fitValue.getDate(), planDuration);
        Timber.d("Got day %d for date %s. Started on %s", dayNumber, fitValue.getDate().toString(), this.formattedStartDate);

        // Types 1, 2, 4, 5, 6, 8, 9 and 10 each pick an exercise day entry. The stored minutes are
        // replaced, and the entry saved, only when they are 0 or smaller than the reading. For
        // example, a stored 25 with a reading of 31.7 becomes 31, while a stored 40 is left
        // unsaved.
        switch (fitValue.getType()) {
            case 1: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.steps(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 2: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.walking(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 3:
            case 7: {
                // Types 3 and 7 share this branch, with 3 selecting the weight parameter and 7 the
                // body_fat_index parameter. The text value is replaced when it is empty, zero or
                // smaller than the reading.
                EMBBodyDayEntry entry = EMBBodyDayEntry.entryFor(db, this, dayNumber, fitValue.getType() == 3 ? EMBBodyParameter.weightParameter(db) : EMBBodyParameter.getWithTag(db, "body_fat_index"));

                // Unlike the exercise branches, this entry is saved even when its value did not
                // change. A stored value that is not a number makes parseDouble throw.
                if (!TextUtils.isEmpty(entry.value)) {
                    double weightValue = Double.parseDouble(entry.value);
                    if (weightValue == 0 || fitValue.getValue() > weightValue) {
                        entry.value = String.valueOf(fitValue.getValue());
                        entry.syncStatus = HAS_LOCAL_CHANGE;
                    }
                } else {
                    entry.value = String.valueOf(fitValue.getValue());
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                }

                entry.save(db);
                break;
            }
            case 4: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.biking(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 5: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.swimming(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 6: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.running(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 8: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.yoga(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 9: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.weights(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 10: {
                EMBExerciseDayEntry entry = EMBExerciseDayEntry.entryFor(db, this, dayNumber, EMBExercise.floorCount(db));

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 11: {
                // Meditation has a single entry per day, so no exercise is passed, but the
                // keep-larger rule is the same as for exercises.
                EMBMeditationDayEntry entry = EMBMeditationDayEntry.entryFor(db, this, dayNumber);

                if (entry.minutes == 0 || fitValue.getValue() > entry.minutes) {
                    entry.minutes = (int) fitValue.getValue();
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }
                break;
            }
            case 12: {
                // Water servings are stored as the floored reading, yet compared against the
                // unfloored one. A stored 3 with a reading of 3.5 therefore rewrites 3 and saves
                // again.
                EMBNutritionDayEntry entry = EMBNutritionDayEntry.entryFor(db, this, dayNumber, EMBMeal.dailyWaterIntakeMeal(db), EMBNutrition.water(db));

                if (entry.servings == 0 || fitValue.getValue() > entry.servings) {
                    entry.servings = (int) Math.floor(fitValue.getValue());
                    entry.syncStatus = HAS_LOCAL_CHANGE;
                    entry.save(db);
                }

                break;
            }
            // Any unknown type falls through here, yet the workers below are still scheduled.
            default:
                Timber.d("Invalid value");
        }

        // All three workers are scheduled on every call, even when no entry changed.
        BodyTrackingWorker.scheduleJob(context);
        MeditationTrackingWorker.scheduleJob(context);
        ExerciseTrackingWorker.scheduleJob(context);
    }

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the row has never been stored, so it is inserted and the new row id is
        // returned. Otherwise the row is updated and its existing id is returned.
        if (this.id == null) {
            return db.embTrackDao().insertEntity(this);
        } else {
            db.embTrackDao().updateEntity(this);
            return this.id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embTrackDao().deleteEntity(this);
    }

    public void deactivate(MBodyDatabase db) {
        // The flag is written to the database at once, and from then on getPlanState reports
        // CANCELLED and canBeEdited returns false.
        active = false;
        save(db);
    }

    public Calendar trackDateFromDay(int day) {

        Calendar date = Calendar.getInstance();
        date.setTime(startDate());
        // Days 1 and below both map to the start date, and day 3 maps to two days after it.
        if ((day - 1) > 0)
            date.add(Calendar.DAY_OF_MONTH, day - 1);

        return date;
    }

    public String dayDateFromPlan(int day) {

        Calendar date = Calendar.getInstance();
        date.setTime(startDate());

        // There is no guard here, so day 0 gives the day before the start.
        date.add(Calendar.DAY_OF_MONTH, day - 1);

        // The day and month are not zero-padded, so single-digit values appear as one digit,
        // unlike the dd-MM-yyyy strings parsed elsewhere.
        return "" + date.get(Calendar.DAY_OF_MONTH) + "-" + (date.get(Calendar.MONTH) +1) + "-" + date.get(Calendar.YEAR);
    }

    public Date dayDate(int day){

        Calendar date = Calendar.getInstance();
        date.setTime(startDate());

        // This gives the same day offset as dayDateFromPlan, but as a Date that keeps the start
        // date's midnight time.
        date.add(Calendar.DAY_OF_MONTH, day - 1);

        return date.getTime();
    }

}
