package io.mbody360.tracker.workers.tracking

import androidx.sqlite.db.SimpleSQLiteQuery
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.entities.track.TrackRequest
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBClient
import io.mbody360.tracker.db.model.EMBSyncableEntity
import io.mbody360.tracker.db.model.EMBTrack
import rx.Observable

/**
 * The upload of one entry of a kind (a PlanModel.Day field name): a new entry is posted, a known
 * one is put under its server id. The track and client go by their server ids.
 */
internal object TrackingRequests {

    fun upload(api: MBodyRestApi, db: MBodyDatabase, entry: EMBSyncableEntity, trackId: Long, kind: String,
               dayNumber: Int?, values: Map<String, Any?>, isNew: Boolean): Observable<TrackRequest.UpdateResponse> {
        val track = EMBTrack.getById(db, trackId).track
        val clientId = EMBClient.getById(db, track.clientId).serverId
        val request = TrackRequest(dayNumber ?: 0, entry.timestamp ?: System.currentTimeMillis(), values)
        return if (isNew) api.newEntry(clientId, track.serverId, kind, request)
        else api.updateEntry(clientId, track.serverId, kind, entry.serverId, request)
    }

    /** The server id of the row id in table, which the server knows the row by; null for none. */
    fun serverId(db: MBodyDatabase, table: String, id: Long?): String? {
        id ?: return null
        db.query(SimpleSQLiteQuery("SELECT serverId FROM $table WHERE entityId = ?", arrayOf<Any>(id))).use {
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }
}
