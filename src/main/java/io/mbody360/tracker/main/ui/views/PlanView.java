package io.mbody360.tracker.main.ui.views;

import java.util.List;

import io.mbody360.tracker.main.ui.fragments.model.PlanDay;

/** PlanActivity as PlanPresenter sees it: the plan's days, and one day's notes. */
public interface PlanView {
    void setDays(List<PlanDay> items);

    void showDay(String html, String title);
}
