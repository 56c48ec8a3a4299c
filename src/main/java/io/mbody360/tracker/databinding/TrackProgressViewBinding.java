/*
 * Gives typed access to the six views inside the track_progress_view layout, including a custom
 * CircularProgressBar and a ConstraintLayout Group. Both inflate overloads build the view tree and
 * pass it to bind, which resolves each view by ID and hands them to the private constructor, so a
 * returned binding never has a null field. Callers hold the binding and read its public fields
 * instead of repeating findViewById calls.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.CircularProgressBar;

public final class TrackProgressViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentProgress;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TextView emptyTwo;

    /**
     * A ConstraintLayout helper, not a container: setting its visibility applies to every view it
     * references.
     */
    @NonNull
    public final Group noGoalGroup;

    @NonNull
    public final CircularProgressBar progress;

    @NonNull
    public final TextView progressUpperTitle;

    private TrackProgressViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentProgress, @NonNull TextView empty, @NonNull TextView emptyTwo,
            @NonNull Group noGoalGroup, @NonNull CircularProgressBar progress,
            @NonNull TextView progressUpperTitle) {
        this.rootView = rootView;
        this.currentProgress = currentProgress;
        this.empty = empty;
        this.emptyTwo = emptyTwo;
        this.noGoalGroup = noGoalGroup;
        this.progress = progress;
        this.progressUpperTitle = progressUpperTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build LayoutParams from
        // and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so matching LayoutParams can be made; attaching is done by hand
        // below, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.track_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackProgressViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // The first null exits the block, so only the earliest missing view is named: if empty and
        // progress are both absent, id still holds R.id.empty at the break.
        missingId: {
            id = R.id.current_progress;
            TextView currentProgress = ViewBindings.findChildViewById(rootView, id);
            if (currentProgress == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyTwo;
            TextView emptyTwo = ViewBindings.findChildViewById(rootView, id);
            if (emptyTwo == null) {
                break missingId;
            }

            id = R.id.no_goal_group;
            Group noGoalGroup = ViewBindings.findChildViewById(rootView, id);
            if (noGoalGroup == null) {
                break missingId;
            }

            id = R.id.progress;
            CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_upper_title;
            TextView progressUpperTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressUpperTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new TrackProgressViewBinding((ConstraintLayout) rootView, currentProgress,
                    empty, emptyTwo, noGoalGroup, progress, progressUpperTitle);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
