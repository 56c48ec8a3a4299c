/*
 * Gives typed access to the view_input_item layout, whose root is a ColouredConstraintLayout
 * containing three ImageViews, five TextViews, one EditText and a Barrier. inflate creates the
 * tree and always ends in bind, which finds each view by ID in a fixed order and fails on the
 * first missing one. The private constructor only stores the results, and the root view is
 * reachable through both getRoot and the public root field.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;
import io.mbody360.tracker.ui.other.ColouredConstraintLayout;

public final class ViewInputItemBinding implements ViewBinding {
    @NonNull
    private final ColouredConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView information;

    /**
     * Holds the same object as rootView; bind casts the root once and passes it for both.
     */
    @NonNull
    public final ColouredConstraintLayout root;

    @NonNull
    public final ImageView select;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView timeToOnset;

    @NonNull
    public final TextView unit;

    @NonNull
    public final EditText value;

    @NonNull
    public final Barrier valueBarrier;

    @NonNull
    public final TextView valueUnit;

    private ViewInputItemBinding(@NonNull ColouredConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull ImageView information,
            @NonNull ColouredConstraintLayout root, @NonNull ImageView select,
            @NonNull TextView summary, @NonNull TextView text, @NonNull TextView timeToOnset,
            @NonNull TextView unit, @NonNull EditText value, @NonNull Barrier valueBarrier,
            @NonNull TextView valueUnit) {
        this.rootView = rootView;
        this.icon = icon;
        this.information = information;
        this.root = root;
        this.select = select;
        this.summary = summary;
        this.text = text;
        this.timeToOnset = timeToOnset;
        this.unit = unit;
        this.value = value;
        this.valueBarrier = valueBarrier;
        this.valueUnit = valueUnit;
    }

    @Override
    @NonNull
    public ColouredConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are dropped; prefer the three-argument form
        // when the future parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only shapes the LayoutParams, and a true attachToParent
        // with a null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Ten IDs are checked in the order written and the first null breaks out: if icon and
        // value are both missing, the exception names icon, since id is never advanced past it.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.information;
            ImageView information = ViewBindings.findChildViewById(rootView, id);
            if (information == null) {
                break missingId;
            }

            // No lookup for the root itself: it is the top view, so it is cast directly, and a
            // root of another type fails here with ClassCastException before select is checked.
            ColouredConstraintLayout root = (ColouredConstraintLayout) rootView;

            id = R.id.select;
            ImageView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.timeToOnset;
            TextView timeToOnset = ViewBindings.findChildViewById(rootView, id);
            if (timeToOnset == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.value;
            // The target type drives the generic lookup, so a view with this ID that is not an
            // EditText throws ClassCastException at this line instead of being treated as missing.
            EditText value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.valueBarrier;
            Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
            if (valueBarrier == null) {
                break missingId;
            }

            id = R.id.valueUnit;
            TextView valueUnit = ViewBindings.findChildViewById(rootView, id);
            if (valueUnit == null) {
                break missingId;
            }

            return new ViewInputItemBinding((ColouredConstraintLayout) rootView, icon, information,
                    root, select, summary, text, timeToOnset, unit, value, valueBarrier,
                    valueUnit);
        }
        // Only reached through a break; the int ID is expanded to its full resource name so the
        // message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
