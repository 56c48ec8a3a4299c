/*
 * Gives typed access to the view_time_input_item layout, whose root is a ColouredConstraintLayout
 * holding two EditText fields, four TextViews, an ImageView and a Barrier. The inflate overloads
 * create the tree and defer to bind, which looks up each child in a fixed order, stops at the
 * first missing one, and otherwise hands all of them to the private constructor. getRoot and the
 * public root field return the same view.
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

public final class ViewTimeInputItemBinding implements ViewBinding {
    @NonNull
    private final ColouredConstraintLayout rootView;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final EditText hoursValue;

    @NonNull
    public final TextView minutesText;

    @NonNull
    public final EditText minutesValue;

    /**
     * Same object as rootView, exposed as a field so the root can be used like the other views.
     */
    @NonNull
    public final ColouredConstraintLayout root;

    @NonNull
    public final ImageView select;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView text;

    /**
     * A ConstraintLayout Barrier is invisible and only provides an edge that other views constrain
     * to.
     */
    @NonNull
    public final Barrier valueBarrier;

    private ViewTimeInputItemBinding(@NonNull ColouredConstraintLayout rootView,
            @NonNull TextView hoursText, @NonNull EditText hoursValue,
            @NonNull TextView minutesText, @NonNull EditText minutesValue,
            @NonNull ColouredConstraintLayout root, @NonNull ImageView select,
            @NonNull TextView summary, @NonNull TextView text, @NonNull Barrier valueBarrier) {
        this.rootView = rootView;
        this.hoursText = hoursText;
        this.hoursValue = hoursValue;
        this.minutesText = minutesText;
        this.minutesValue = minutesValue;
        this.root = root;
        this.select = select;
        this.summary = summary;
        this.text = text;
        this.valueBarrier = valueBarrier;
    }

    @Override
    @NonNull
    public ColouredConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree detached, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeInputItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only LayoutParams come from parent here; the view is attached below, and attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_time_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeInputItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Order decides which ID is reported: with hours_text present but hours_value and select
        // both missing, the break leaves id at R.id.hours_value.
        missingId: {
            id = R.id.hours_text;
            TextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = R.id.hours_value;
            // The generic lookup takes its type from this declaration, so a view with this ID that
            // is not an EditText throws ClassCastException here rather than counting as missing.
            EditText hoursValue = ViewBindings.findChildViewById(rootView, id);
            if (hoursValue == null) {
                break missingId;
            }

            id = R.id.minutes_text;
            TextView minutesText = ViewBindings.findChildViewById(rootView, id);
            if (minutesText == null) {
                break missingId;
            }

            id = R.id.minutes_value;
            EditText minutesValue = ViewBindings.findChildViewById(rootView, id);
            if (minutesValue == null) {
                break missingId;
            }

            // The root is cast, not looked up, since it is the top view; a root of another type
            // throws ClassCastException here, after the first four lookups have succeeded.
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

            id = R.id.valueBarrier;
            Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
            if (valueBarrier == null) {
                break missingId;
            }

            // root and rootView receive the same object.
            return new ViewTimeInputItemBinding((ColouredConstraintLayout) rootView, hoursText,
                    hoursValue, minutesText, minutesValue, root, select, summary, text,
                    valueBarrier);
        }
        // Reached only by a break; the int ID is expanded to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
