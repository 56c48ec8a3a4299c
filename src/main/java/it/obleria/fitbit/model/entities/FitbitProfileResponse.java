/*
 * Gson-mapped shapes of Fitbit Web API responses, as nested classes with public fields: weight and
 * body-fat logs, daily series for floors, steps, sleep and water, heart rate variability, blood
 * pressure, and a paged activity list. Series values stay strings; only the activity summary
 * converts data itself.
 */
package it.obleria.fitbit.model.entities;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class FitbitProfileResponse {
    public static class FitbitBodyWeightResponse {
        public List<FitbitWeight> weight;
    }

    public static class FitbitWeight {
        public float bmi;
        public String date;
        public Long logId;
        public String source;
        public String time;
        public float weight;
    }

    public static class FitbitBodyFatResponse {
        public List<FitbitFat> fat;
    }

    public static class FitbitFat {
        public String date;
        public float fat;
        public Long logId;
        public String source;
        public String time;
    }

    public static class FitbitActivityFloorsResponse {
        /**
         * The JSON key contains a hyphen, which no Java identifier can hold, so SerializedName
         * binds it to items; the other series responses below rely on the same mapping.
         */
        @SerializedName("activities-floors")
        public List<FitbitMinuteData> items;
    }

    public static class FitbitActivityStepsResponse {
        @SerializedName("activities-steps")
        public List<FitbitMinuteData> items;
    }

    public static class FitbitMinutesAsleepResponse {
        @SerializedName("sleep-minutesAsleep")
        public List<FitbitMinuteData> items;
    }

    public static class FitbitSleepEfficiencyResponse {
        @SerializedName("sleep-efficiency")
        public List<FitbitMinuteData> items;
    }

    public static class FitbitHRVResponse {
        @SerializedName("hrv")
        public List<FitbitHRVData> items;
    }

    public static class FitbitHRVData {
        public String dateTime;
        public FitbitHRVValueData value;
    }

    public static class FitbitHRVValueData {
        public float dailyRmssd;
        public float deepRmssd;
    }

    public static class FitbitSleepStartTimeResponse {
        @SerializedName("sleep-startTime")
        public List<FitbitMinuteData> items;
    }

    public static class FitbitWaterResponse {
        @SerializedName("foods-log-water")
        public List<FitbitMinuteData> items;
    }

    /**
     * Shared by the floors, steps, sleep and water responses; value is kept as text, so callers
     * must parse it into a number or time themselves.
     */
    public static class FitbitMinuteData {
        public String dateTime;
        public String value;
    }

    public static class FitbitBloodPressureResponse {
        public List<FitbitBloodPressureEntry> bp;
        public FitbitBloodPressureAverage average;
    }

    public static class FitbitBloodPressureAverage {
        public float systolic;
        public float diastolic;
        public String condition;
    }

    public static class FitbitBloodPressureEntry {
        public float diastolic;
        public long logId;
        public float systolic;
    }

    public static class FitbitActivitiesResponse {
        public List<FitbitActivitySummary> activities;
        public FitbitPagination pagination;
    }

    public static class FitbitActivitySummary {
        public int activityId;
        public String activityName;
        public int duration; //milliseconds
        public String startTime;

        /**
         * Builds a new formatter on each call instead of sharing one. The pattern requires
         * milliseconds and a numeric zone offset such as +0000; any mismatch is logged and yields
         * null, so callers must check the result.
         */
        public Date getDate() {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            try {
                return fmt.parse(startTime);
            } catch (ParseException e) {
                Timber.e("FitbitProfileResponse: Could not parse date: " + startTime);
                return null;
            }
        }

        /**
         * Integer division truncates twice: 125500 ms becomes 125 s, then 2 min, so part-minutes
         * are dropped and anything under 60000 ms gives 0.
         */
        public int getDurationInMinutes() {
            return duration/1000/60;
        }
    }

    public static class FitbitPagination {
        public String afterDate;
        public int limit;
        public String next;
        public int offset;
        public String previous;
        public String sort;
    }

}
