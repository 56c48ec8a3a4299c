/*
 * Callback contract a track-day screen implements so its presenter can push data to it. Among what
 * it receives are slider goals, calendar models for adjacent months, plan and practitioner texts,
 * per-category tracking states, fasting timer state and sync results. It holds only declarations,
 * so all behaviour lies with the implementing view.
 */
package io.mbody360.tracker.track.views;

import android.net.Uri;

import io.mbody360.tracker.main.others.QuickLinkType;
import io.mbody360.tracker.model.goal.TrackedGoal;
import io.mbody360.tracker.track.models.TrackItem;
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDayModel;

import java.util.List;

public interface TrackDayView {

    void finishLoading();
    void loadSlider(List<TrackedGoal> goals, boolean fastingStarted);
    void updateSlider(List<TrackedGoal> goals);
    /**
     * Each month's calendar models arrive together with that month's label string.
     */
    void receiveNextMonthCalendarModels(List<CustomCalendarDayModel> models, String nextMonth);
    void receivePreviousMonthCalendarModels(List<CustomCalendarDayModel> models, String previousMonth);
    void setPlanName(String name);
    void setDailyMessage(String msg);
    void setPractitionerMessage(String msg);
    void setPractitionerAvatar(Uri uri);
    void setPlanTitle(String title);
    void setDate(String date);
    void setEndDate(String date);
    void showTodayButton(boolean shouldShow);
    void setFinished(String goal);
    void setQuickLinks(List<QuickLinkType> quickLinks);

    void setNutritionOn(TrackItem state);
    void setMovementOn(TrackItem state);
    void setSupplementsOn(TrackItem state);
    void setConditionOn(TrackItem state);
    void setBodyOn(TrackItem state);
    void setNotesOn(TrackItem state);
    void setMeditationOn(TrackItem state);

    /**
     * Unlike the other category setters, medication also receives whether any purchases exist.
     */
    void setMedicationOn(TrackItem state, boolean hasPurchases);

    void setCalendarClickable(boolean isClickable);

    void showFastingMessage(boolean shouldShow);

    void shouldShowTimer(boolean shouldShow);

    void setFastingStarted(Boolean isFasting);

    void setFastingTimer(String timerText);

    void setFastingObservable();

    void syncFinished(boolean success);

    void updateWithNewPlan(String planTitle, String dayNumber);

    void setCancelledPractitionerMessage(String cancelledByName);

    void resyncNeeded();
}
