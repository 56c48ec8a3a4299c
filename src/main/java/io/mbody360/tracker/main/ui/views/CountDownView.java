/*
 * Callbacks for a countdown to a track's start. The view gets the start date, the days left with
 * the plan name, practitioner details and group membership. It also gets loading states, a
 * date-change confirmation that says whether the date lies ahead, its success message and errors.
 */
package io.mbody360.tracker.main.ui.views;

import java.util.Date;

/** CountDownFragment as CountDownPresenter sees it. */
public interface CountDownView {
    void setStartDate(Date startDate);

    void setPractitionerAvatar(String url);

    void setDaysToStart(int days, String planName, String formattedStart);

    void setPractitionerMessage(String message);

    void setBelongsToGroup(Boolean belongsToGroup);

    void finishLoading();

    void showConfirmationDialog(Date date, String formattedDate, boolean inTheFuture);

    void showLoading(boolean loading);

    void reload();

    void showDateChangedSuccessDialog(String formattedDate);

    void showError(String message);
}
