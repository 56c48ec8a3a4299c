/*
 * Wraps a track row loaded by Room together with its plan, and adds convenience getters over it.
 * The plan is loaded twice from planId, once as a plain EMBPlan and once as PlanWithPrePostDays.
 * The client is loaded as ClientWithPractitioner. Date, day-number and state questions are passed
 * to the EMBTrack along with the loaded plan. Lookups that read other tables use the database
 * given to init, so init must run on each loaded instance before painIndexScale or any getExisting
 * lookup.
 */
package io.mbody360.tracker.db.entity.relations

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBClient
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPractitioner
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.db.model.EMBTrack
import java.util.Date

/**
 * Room row: a track with its plan and its client (with the client's practitioner). Call init(db)
 * before the methods that read the database.
 */
data class TrackWithClientAndPlan(
    @Embedded
    val track: EMBTrack,
    @Relation(parentColumn = "planId", entityColumn = "entityId")
    val plan: EMBPlan?,
    @Relation(entity = EMBPlan::class, parentColumn = "planId", entityColumn = "entityId")
    val planRel: PlanWithPrePostDays?,
    @Relation(entity = EMBClient::class, parentColumn = "clientId", entityColumn = "entityId")
    val clientRel: ClientWithPractitioner?
) {

    @Ignore
    private lateinit var db: MBodyDatabase

    fun init(db: MBodyDatabase) {
        this.db = db
    }

    val client: EMBClient?
        get() = clientRel?.client

    /**
     * Null when there is no client or when the client has no practitioner relation.
     */
    val practitioner: EMBPractitioner?
        get() = clientRel?.practitionerRel?.practitioner

    val canBeEdited: Boolean
        get() = track.canBeEdited()

    val startDate: Date
        get() = track.startDate()

    /**
     * The plan's length in days; zero when there is no plan.
     */
    val duration: Int
        get() = plan?.duration ?: 0

    /**
     * With no plan, duration is 0, so this asks the track for endDate(0).
     */
    val endDate: Date
        get() = track.endDate(duration)

    /**
     * Recomputed on each read: it takes the current plan day number and asks the track for that
     * day's finish date.
     */
    val finishDate: Date?
        get() = retrieveFinishDate(currentPlanDayNumber())

    /**
     * Queries by the track's planId rather than by the loaded plan, so it still runs when plan is
     * null; it needs init first.
     */
    fun painIndexScale(): List<PainIndexScaleWithPlan> = db.embPainIndexScaleDao().getByPlanId(track.planId)

    fun currentPlanDayNumber(): Int = track.currentPlanDayNumber(plan)

    fun planState(): Int = track.getPlanState(plan)

    fun retrieveFinishDate(dayNumber: Int): Date? = track.getFinishDate(dayNumber, plan)

    /**
     * Each of these four lookups passes the init database, the day number and the time string to
     * the matching EMBTrack method, and returns its nullable result unchanged.
     */
    fun getExistingHRVEntryForTime(dayNumber: Int, time: String): EMBHeartRateVariabilityEntry? =
        track.getExistingHRVEntryForTime(db, dayNumber, time)

    fun getExistingTemperatureEntryForTime(dayNumber: Int, time: String): EMBTemperatureEntry? =
        track.getExistingTemperatureEntryForTime(db, dayNumber, time)

    fun getExistingBloodSugarEntryForTime(dayNumber: Int, time: String): EMBBloodSugarEntry? =
        track.getExistingBloodSugarEntryForTime(db, dayNumber, time)

    fun getExistingBloodPressureEntryForTime(dayNumber: Int, time: String): EMBBloodPressureEntry? =
        track.getExistingBloodPressureEntryForTime(db, dayNumber, time)
}
