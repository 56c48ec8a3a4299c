package io.mbody360.tracker.recipes.ui.presenters

import android.database.Cursor
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import rx.Observable

/** The current track's plan id (-1 without a plan). */
internal fun UserModel.currentPlanId(): Observable<Long> =
    getCurrentTrack().map { (it as TrackWithClientAndPlan).plan?.id ?: -1L }

/** Runs a query with its values as parameters and maps every row. */
internal fun <T> UserModel.rows(sql: String, vararg args: Any?, map: (Cursor) -> T): List<T> =
    db.query(sql, args).use { c -> generateSequence { if (c.moveToNext()) map(c) else null }.toList() }
