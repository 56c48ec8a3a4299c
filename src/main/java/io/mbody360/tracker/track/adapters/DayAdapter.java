/*
 * Supplies the pages of a day's view pager: page 0 is one multi-goal fragment, and each later page
 * shows one goal in list order. setGoals rebuilds the page list and notifies the pager.
 * updateGoals pushes fresh goal data into the pages already built, so setGoals must run first.
 */
package io.mbody360.tracker.track.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.mbody360.tracker.model.goal.TrackedGoal;
import io.mbody360.tracker.track.fragments.MultiGoalFragment;
import io.mbody360.tracker.track.fragments.SingleGoalFragment;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the pages in display order. getItem and getCount read from it, and only setGoals
     * changes it.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private final int dayNumber;
    private final int planDays;

    /**
     * Kept across setGoals calls so that position 0 keeps the same fragment instance after a
     * rebuild.
     */
    private MultiGoalFragment multiGoalFragment;
    private List<SingleGoalFragment> singleGoalFragments;

    public DayAdapter(int dayNumber, int planDays, FragmentManager fm) {
        // With this behaviour only the visible page is resumed, and pages off screen stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dayNumber = dayNumber;
        this.planDays = planDays;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than building one, so each page's fragment comes from
        // setGoals.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages no longer in the list are dropped so the pager creates the current ones.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void setGoals(List<TrackedGoal> favouriteGoals) {
        fragments.clear();
        // The multi-goal page is created once and then only reloaded, but single-goal pages are
        // created anew on every call.
        if (multiGoalFragment == null) {
            multiGoalFragment = MultiGoalFragment.newInstance(dayNumber, planDays, favouriteGoals);
        } else {
            updateMultiGoal(favouriteGoals, multiGoalFragment);
        }
        fragments.add(multiGoalFragment);
        singleGoalFragments = new ArrayList<>();

        for (TrackedGoal goal : favouriteGoals) {
            singleGoalFragments.add(SingleGoalFragment.newInstance(dayNumber, goal));
        }
        fragments.addAll(singleGoalFragments);
        notifyDataSetChanged();
    }

    public void updateGoals(List<TrackedGoal> favouriteGoals) {
        // Throws if setGoals has not filled the list yet. Goal i feeds page i + 1, so with 3
        // single-goal pages the loop reads goals 0 to 2, and favouriteGoals needs at least that
        // many entries.
        updateMultiGoal(favouriteGoals, ((MultiGoalFragment) fragments.get(0)));
        if (fragments.size() > 1) {
            for (int i = 0; i < fragments.size() - 1; i++) {
                TrackedGoal goal = favouriteGoals.get(i);
                updateSingleGoal(goal, (SingleGoalFragment) fragments.get(i + 1));
            }
        }
    }

    private void updateMultiGoal(List<TrackedGoal> favouriteGoals, MultiGoalFragment multiGoalFragment) {
        multiGoalFragment.loadGoals(favouriteGoals, true);
    }

    private void updateSingleGoal(TrackedGoal goal, SingleGoalFragment singleGoalFragment) {
        singleGoalFragment.updateGoal(goal);
    }
}
