/*
 * Connects the user's Fitbit account and copies a track's Fitbit data into local entries. connect
 * opens the sign-in page in the browser, and processToken takes the redirect intent and stores its
 * token in FitbitModel. isConnected and disconnect also go through FitbitModel. importData fetches
 * ten series one after another for the track's date range and passes each response to the matching
 * FitbitModel save method. Activities are first paged, then summed per day and kind.
 */
package io.mbody360.tracker.fitbit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.mbody360.tracker.BuildConfig
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBExercise
import it.obleria.fitbit.FitbitApi
import it.obleria.fitbit.model.entities.FitbitProfileResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Fitbit account of the user: browser sign-in (the token comes back in the redirect intent), and
 * the import of a track's days from the Fitbit Web API into local entries through FitbitModel.
 */
class FitbitSDK(private val fitbitModel: FitbitModel, private val userModel: UserModel, private val fitbitApi: FitbitApi) {

    /** The minutes of one kind of activity (an EMBExercise tag, or MEDITATION_TAG) on one day. */
    class FitbitAggregatedActivity(val date: Date, val minutes: Int, val tag: String)

    fun isConnected(): Boolean = fitbitModel.isFitbitAccountConfigured()

    /** Opens Fitbit's sign-in page in the browser; it redirects to FITBIT_REDIRECT_URI with the token. */
    fun connect(activity: Activity) {
        /**
         * response_type=token asks for the token in the redirect's fragment rather than a code;
         * appendQueryParameter encodes the space-separated scopes.
         */
        val uri = Uri.parse(BuildConfig.FITBIT_AUTH_URL).buildUpon()
            .appendQueryParameter("response_type", "token")
            .appendQueryParameter("client_id", BuildConfig.FITBIT_CLIENT_ID)
            .appendQueryParameter("redirect_uri", BuildConfig.FITBIT_REDIRECT_URI)
            .appendQueryParameter("scope", SCOPES)
            .build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Stores the token of a sign-in redirect (…#access_token=…); false for any other intent. */
    fun processToken(intent: Intent?): Boolean {
        val data = intent?.data ?: return false
        if (!data.toString().startsWith(BuildConfig.FITBIT_REDIRECT_URI)) return false
        // Uri does not parse a fragment as a query, so the fragment is put behind the x:/? prefix.
        // For example, a fragment access_token=abc&expires_in=3600 becomes
        // x:/?access_token=abc&expires_in=3600 and yields abc. A missing fragment gives x:/? and
        // the method returns false.
        val token = Uri.parse("x:/?" + (data.encodedFragment ?: "")).getQueryParameter("access_token") ?: return false
        fitbitModel.saveToken(token)
        return true
    }

    fun disconnect() = fitbitModel.clearFitbitAccountInfo()

    /**
     * Imports only the first track that currentTrack emits; first() errors with
     * NoSuchElementException if currentTrack completes without one.
     */
    fun importCurrentTrack(): Completable =
        userModel.currentTrack.first().flatMap { importData(it).toObservable<Any>() }.toCompletable()

    /** Reads the track's days from Fitbit and writes them into the day entries, flagged for upload. */
    fun importData(tcp: TrackWithClientAndPlan): Completable {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val start = format.format(tcp.startDate)
        val end = format.format(tcp.endDate)
        // concat subscribes to each request only after the previous one completed, so an error
        // stops the remaining requests while rows saved earlier stay. subscribeOn(io) starts the
        // whole chain on the io scheduler.
        return Observable.concat(listOf(
            fitbitApi.steps(start, end).saving { fitbitModel.saveActivitySteps(tcp, it) },
            fitbitApi.floors(start, end).saving { fitbitModel.saveFloors(tcp, it) },
            fitbitApi.minutesAsleep(start, end).saving { fitbitModel.saveSleepMinutes(tcp, it) },
            fitbitApi.sleepEfficiency(start, end).saving { fitbitModel.saveSleepEfficiency(tcp, it) },
            fitbitApi.sleepStartTime(start, end).saving { fitbitModel.saveSleepStartTime(tcp, it) },
            fitbitApi.weight(start, end).saving { fitbitModel.saveBodyWeight(tcp, it) },
            fitbitApi.bodyFat(start, end).saving { fitbitModel.saveBodyFat(tcp, it) },
            fitbitApi.water(start, end).saving { fitbitModel.saveWater(tcp, it) },
            fitbitApi.hrv(start, end).saving { fitbitModel.saveHRV(tcp, it.items.orEmpty()) },
            fitbitApi.activities(start, "asc", 0, PAGE_SIZE).concatMap(::withNextPages).saving { saveActivities(tcp, it) }
        )).toCompletable().subscribeOn(Schedulers.io())
    }

    /**
     * save runs inside map, so an exception from it becomes the stream's error and ends the
     * import.
     */
    private fun <T> Observable<T>.saving(save: (T) -> Unit): Observable<Unit> = map { save(it) }

    /**
     * Emits the page, then fetches the pagination.next URL and recurses only if that URL is
     * non-empty. Three pages arrive as page 1, page 2, page 3, and the first page without a next
     * URL ends the chain.
     */
    private fun withNextPages(page: FitbitProfileResponse.FitbitActivitiesResponse): Observable<FitbitProfileResponse.FitbitActivitiesResponse> {
        val next = page.pagination?.next
        return if (next.isNullOrEmpty()) Observable.just(page)
        else Observable.just(page).concatWith(fitbitApi.activitiesPage(next).concatMap(::withNextPages))
    }

    /** Sums the logged activities per day and kind. */
    private fun saveActivities(tcp: TrackWithClientAndPlan, page: FitbitProfileResponse.FitbitActivitiesResponse) {
        // Groups only within this page: importData applies saving to each page separately, so one
        // day and kind split across two pages reaches FitbitModel in two calls.
        page.activities.orEmpty()
            .mapNotNull { activity ->
                val tag = tagOf(activity.activityName)
                val date = activity.date
                // Activities with no date or no recognized kind are dropped; times are cut to
                // local midnight so all entries of one day group together.
                if (tag == null || date == null) null else FitbitAggregatedActivity(startOfDay(date), activity.durationInMinutes, tag)
            }
            .groupBy { Pair(it.date, it.tag) }
            .map { (key, list) -> FitbitAggregatedActivity(key.first, list.sumOf { it.minutes }, key.second) }
            .forEach { if (it.tag == MEDITATION_TAG) fitbitModel.saveMeditation(tcp, it) else fitbitModel.saveExercise(tcp, it) }
    }

    private fun tagOf(activityName: String?): String? {
        val name = activityName?.lowercase(Locale.ROOT) ?: return null
        // The first matching fragment wins, so a name containing both walk and run, such as
        // Walk/Run, is tagged as walking.
        return when {
            "medita" in name -> MEDITATION_TAG
            "walk" in name -> EMBExercise.WALKING_TAG
            "run" in name -> EMBExercise.RUNNING_TAG
            "bik" in name || "cycl" in name -> EMBExercise.BIKING_TAG
            "swim" in name -> EMBExercise.SWIMMING_TAG
            "yoga" in name -> EMBExercise.YOGA_TAG
            "weight" in name -> EMBExercise.WEIGHTS_TAG
            else -> null
        }
    }

    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    companion object {
        const val MEDITATION_TAG = "meditation"
        private const val SCOPES = "activity sleep weight nutrition heartrate"
        private const val PAGE_SIZE = 100
    }
}
