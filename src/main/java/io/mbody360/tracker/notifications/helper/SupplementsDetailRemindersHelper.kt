package io.mbody360.tracker.notifications.helper

import android.content.Context
import io.mbody360.tracker.db.MBodyDatabase

/**
 * The supplement reminders' helper, built beside PlanRemindersHelper (MBodyModule, ApiModule) and
 * handed to the screens and NotifyWorker. No caller schedules a supplement reminder yet.
 */
class SupplementsDetailRemindersHelper(private val context: Context, private val db: MBodyDatabase)
