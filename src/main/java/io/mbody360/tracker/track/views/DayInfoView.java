/*
 * Takes a list of the plan's daily messages for display.
 */
package io.mbody360.tracker.track.views;

import io.mbody360.tracker.db.model.EMBPlanDailyMessage;

import java.util.List;

public interface DayInfoView {
    void setDailyMessages(List<EMBPlanDailyMessage> messages);
}
