/*
 * Reads a signed-in user's Google Fit history over a track's date range and turns it into
 * GoogleFitValue records for the hosting activity. init stores the activity, injects the events
 * logger and builds a sign-in client with read scopes for activity, body and nutrition data.
 * connect, disconnect, disable and fitnessData all depend on that state, so init has to run first.
 * fitnessData requests daily buckets of five aggregated types and flattens every bucket's data
 * sets. dumpDataSet then sends each data point to a process function chosen by its data type, and
 * results and failures return through the activity, which must implement
 * GoogleFitResponseListener.
 */
package io.mbody360.tracker.googlefit

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.utils.FirebaseEventsLogger
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@Suppress("WeakerAccess", "unused")
class GoogleFitSDK(context: MBodyApplication) {

    /**
     * Set by the injection in init, and only when a non-null activity is passed; connect and
     * disconnect read it, and reading it before then throws, as with any lateinit property.
     */
    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    private val appContext: Context = context
    private var context: AppCompatActivity? = null
    private var mSignInClient: GoogleSignInClient? = null
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /**
     * Holds the activity from init cast to this interface; every asynchronous read result is
     * reported here.
     */
    private lateinit var listener: GoogleFitResponseListener

    fun init(context: AppCompatActivity?) {
        this.context = context
        if (context != null) {
            MBodyApplication
                .get(context)
                .appComponent()
                .inject(this)
        }
        // The activity itself receives the callbacks, so it must implement
        // GoogleFitResponseListener or this cast throws ClassCastException.
        listener = context as GoogleFitResponseListener
        prepareClient()
    }

    /**
     * Requests read-only scopes covering the data fitnessData asks for: steps and activity
     * segments, weight and body fat, and hydration.
     */
    private fun prepareClient() {
        val fitnessOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(
                Fitness.SCOPE_ACTIVITY_READ,
                Fitness.SCOPE_BODY_READ,
                Fitness.SCOPE_NUTRITION_READ
            )
            .build()
        mSignInClient = GoogleSignIn.getClient(
            this.context!!,
            fitnessOptions
        )
    }

    fun isConnected(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(context) != null
    }

    /**
     * Logs the enable event, then launches the sign-in screen; the outcome arrives in the
     * activity's onActivityResult under REQUEST_OAUTH. Returns this for chaining.
     */
    fun connect(): GoogleFitSDK {
        firebaseEventsLogger.logEnableGoogleFit()
        context!!.startActivityForResult(mSignInClient!!.signInIntent, REQUEST_OAUTH)

        return this
    }

    /**
     * Logs the disable event and signs out; unlike disable, it does not revoke the granted access.
     */
    fun disconnect() {
        firebaseEventsLogger.logDisableGoogleFit()
        // The client is kept, so connect can be called again without init.
        mSignInClient?.signOut()
    }

    /**
     * Reads the track's data and reports it to the listener asynchronously. It returns without
     * calling the listener when tcp is null, when the plan state is 1 (logged as cancelled) or
     * when no account is signed in.
     */
    fun fitnessData(tcp: TrackWithClientAndPlan?) {
        if (tcp == null) {
            Timber.d("Track is null")
            return
        }

        val track = tcp.track
        if (tcp.planState() == 1) {
            Timber.d("Track is cancelled")
            return
        }

        val calendar = Calendar.getInstance()
        // range boundaries are set to 00:00 of their day
        calendar.time = track.endDate(tcp.plan!!.duration)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val endTime = calendar.timeInMillis

        calendar.time = track.startDate()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val startTime = calendar.timeInMillis

        // Only logs the range, formatted in the default locale's date style.
        val grdf = DateFormat.getDateInstance()
        Log.i(TAG, "Range Start: " + grdf.format(startTime))
        Log.i(TAG, "Range End: " + grdf.format(endTime))

        val values = ArrayList<GoogleFitValue>()
        // bucketByTime groups every aggregate into one-day buckets, each holding one data set per
        // requested type.
        val readRequest = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
            .aggregate(DataType.TYPE_WEIGHT)
            .aggregate(DataType.TYPE_BODY_FAT_PERCENTAGE)
            .aggregate(DataType.TYPE_ACTIVITY_SEGMENT)
            .aggregate(DataType.TYPE_HYDRATION)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
            .build()

        // The account is looked up again on every call rather than cached, so signing out between
        // calls ends the read with no callback.
        val application = GoogleSignIn.getLastSignedInAccount(context!!)
        application?.run {
            Fitness.getHistoryClient(context!!, this)
                .readData(readRequest)
                .addOnSuccessListener { dataReadResponse ->
                    val dataSets = ArrayList<DataSet>()
                    // All buckets are flattened into one list, so a value's day is known only from
                    // its data point's start time.
                    for (bucket in dataReadResponse.buckets) {
                        dataSets.addAll(bucket.dataSets)
                    }

                    for (dataSet in dataSets) {
                        dumpDataSet(dataSet, values)
                    }
                    // Called once with every value collected, which may be an empty list.
                    listener.onResultSucceed(values)
                }.addOnFailureListener { e ->
                    Timber.e(e.message)
                    // Failure and cancellation both end in onResultFailed, so the listener cannot
                    // tell them apart.
                    listener.onResultFailed()
                }
                .addOnCanceledListener {
                    Timber.e("Cancelled")
                    listener.onResultFailed()
                }
        }
    }

    /**
     * Appends one GoogleFitValue per recognized data point; unknown types, and points whose
     * process function returns null, add nothing.
     */
    private fun dumpDataSet(dataSet: DataSet, googleFitValues: MutableList<GoogleFitValue>) {
        for (dp in dataSet.dataPoints) {
            val googleFitValue = when {
                // Aggregated activity segments come back under this summary type, matched here by
                // its name string.
                dp.dataType.name == "com.google.activity.summary" -> processActivity(dp)
                dp.dataType == DataType.TYPE_STEP_COUNT_DELTA -> processSteps(dp)
                dp.dataType == DataType.AGGREGATE_WEIGHT_SUMMARY -> processWeight(dp)
                // The body fat summary has the same max field as weight, so processWeight reads it
                // and the copy only relabels the type.
                dp.dataType == DataType.AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY -> processWeight(dp)?.copy(type = GoogleFitValue.TYPE_BODY_FAT)
                dp.dataType == DataType.TYPE_HYDRATION -> processNutrition(dp)
                else -> {
                    Timber.d("Unhandled data type : %s", dp.dataType.name)
                    null
                }
            }

            googleFitValue?.run {
                googleFitValues.add(this)
            }
        }
    }

    /**
     * Counts servings as volume divided by WATER_SERVINGS: a volume of 0.5 gives 0.5 / 0.25 = 2
     * servings. A missing volume field, or a result of zero or less, yields null.
     */
    private fun processNutrition(dp: DataPoint): GoogleFitValue? {
        val field = dp.dataType.fields.firstOrNull { VOLUME_FIELD == it.name }
        val volume = if (field != null) dp.getValue(field).asFloat() / WATER_SERVINGS else 0F

        return if (volume > 0F) {
            GoogleFitValue(
                dp.getStartTime(TimeUnit.MILLISECONDS),
                volume,
                GoogleFitValue.TYPE_NUTRITION
            )
        } else
            null
    }

    /**
     * Uses the summary's max field, the bucket's highest reading; a missing field or a value of
     * zero or less yields null.
     */
    private fun processWeight(dp: DataPoint): GoogleFitValue? {
        val field = dp.dataType.fields.firstOrNull { MAX_FIELD == it.name }
        val weight = if (field != null) dp.getValue(field).asFloat() else 0F

        return if (weight > 0F) {
            GoogleFitValue(
                dp.getStartTime(TimeUnit.MILLISECONDS),
                weight,
                GoogleFitValue.TYPE_WEIGHT
            )
        } else
            null
    }

    /**
     * Steps are read as Int and stored as Float; a day with zero steps is dropped rather than
     * reported.
     */
    private fun processSteps(dp: DataPoint): GoogleFitValue? {
        val field = dp.dataType.fields.firstOrNull { STEPS_FIELD == it.name }
        val steps = if (field != null) dp.getValue(field).asInt() else 0

        return if (steps > 0) {
            GoogleFitValue(
                dp.getStartTime(TimeUnit.MILLISECONDS),
                steps.toFloat(),
                GoogleFitValue.TYPE_STEPS
            )
        } else
            null
    }

    /**
     * Scans the fields for the duration and the activity code; active stays -1 if there is no
     * activity field, which isValidCode rejects.
     */
    private fun processActivity(dp: DataPoint): GoogleFitValue? {
        var minutes = 0
        var active = -1
        for (field in dp.dataType.fields) {
            when {
                DURATION_FIELD == field.name -> {
                    minutes = dp.getValue(field).asInt()
                }
                ACTIVITY_FIELD == field.name -> {
                    active = dp.getValue(field).asInt()
                }
            }
        }

        // A code passes only if it is valid and named by getActivityNameFromCode; the name serves
        // only as this check, and the stored type comes from getActivityTypeFromCode.
        return if (isValidCode(active)) {
            val activityName = getActivityNameFromCode(active)
            if (activityName != null) {
                // Integer division truncates: 1,800,000 gives 1,800 and then 30, while 119,999
                // gives 1.
                val duration = minutes / 1000L / 60 // milliseconds -> minutes
                GoogleFitValue(
                    dp.getStartTime(TimeUnit.MILLISECONDS), duration.toFloat(),
                    getActivityTypeFromCode(active)
                )
            } else {
                Timber.e("Activity %d not mapped yet", active)
                null
            }
        } else
            null
    }

    /**
     * Revokes the granted scopes through the client built by init; no event is logged, and nothing
     * happens if init never ran.
     */
    fun disable() {
        mSignInClient?.run {
            revokeAccess()
        }
    }

    /**
     * Keep this mapping in step with getActivityTypeFromCode: a code that has a name here but
     * falls to 0 there would be stored with type 0.
     */
    private fun getActivityNameFromCode(activityCode: Int): String? {
        return when (activityCode) {
            CODE_ACTIVITY_WALKING -> "walking"
            CODE_ACTIVITY_BIKING -> "biking"
            CODE_ACTIVITY_RUNNING -> "running"
            CODE_ACTIVITY_SWIMMING -> "swimming"
            CODE_ACTIVITY_YOGA -> "yoga"
            CODE_ACTIVITY_MEDITATION -> "Meditation"
            CODE_ACTIVITY_STAIR_CLIMBING -> "Stair climbing"
            CODE_ACTIVITY_WEIGHTLIFTING -> "Weightlifting"
            else -> null
        }
    }

    private fun getActivityTypeFromCode(activityCode: Int): Int {
        return when (activityCode) {
            CODE_ACTIVITY_WALKING -> GoogleFitValue.TYPE_WALKING
            CODE_ACTIVITY_BIKING -> GoogleFitValue.TYPE_BIKING
            CODE_ACTIVITY_RUNNING -> GoogleFitValue.TYPE_RUNNING
            CODE_ACTIVITY_SWIMMING -> GoogleFitValue.TYPE_SWIMMING
            CODE_ACTIVITY_YOGA -> GoogleFitValue.TYPE_YOGA
            CODE_ACTIVITY_MEDITATION -> GoogleFitValue.TYPE_MEDITATION
            CODE_ACTIVITY_STAIR_CLIMBING -> GoogleFitValue.TYPE_STAIR_CLIMBING
            CODE_ACTIVITY_WEIGHTLIFTING -> GoogleFitValue.TYPE_WEIGHTLIFTING
            else -> 0
        }
    }

    /**
     * Rejects -1, the default when a data point has no activity field, and rejects codes 3 and 0,
     * so they never reach the mappings.
     */
    private fun isValidCode(activityCode: Int): Boolean {
        return activityCode != -1 && activityCode != 3 && activityCode != 0
    }

    /**
     * Implemented by the activity passed to init; both methods are called from listeners on the
     * history read task.
     */
    interface GoogleFitResponseListener {

        fun onResultSucceed(googleFitValues: List<GoogleFitValue>)
        fun onResultFailed()

    }

    companion object {
        /**
         * Public so the activity can match this request code in onActivityResult after connect.
         */
        const val REQUEST_OAUTH = 9000
        private const val TAG = "FitSDK"

        /**
         * Field names looked up in each data type's field list by the process functions.
         */
        private const val MAX_FIELD = "max"
        private const val DURATION_FIELD = "duration"
        private const val ACTIVITY_FIELD = "activity"
        private const val STEPS_FIELD = "steps"
        private const val VOLUME_FIELD = "volume"

        private const val CODE_ACTIVITY_WALKING = 7
        private const val CODE_ACTIVITY_BIKING = 1
        private const val CODE_ACTIVITY_RUNNING = 8
        private const val CODE_ACTIVITY_SWIMMING = 82
        private const val CODE_ACTIVITY_YOGA = 100
        private const val CODE_ACTIVITY_MEDITATION = 45
        private const val CODE_ACTIVITY_STAIR_CLIMBING = 77
        private const val CODE_ACTIVITY_WEIGHTLIFTING = 97

        private const val WATER_SERVINGS = 0.25F
    }

}
