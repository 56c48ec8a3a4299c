/*
 * Gives typed access to the view_double_input_item layout, whose root is a
 * ColouredConstraintLayout holding two EditText fields, four TextViews, an ImageView and a
 * Barrier. The inflate overloads build the tree and defer to bind, which resolves each child in a
 * fixed order and passes them to the private constructor. The root is exposed both by getRoot and
 * by the root field, and the two always hold the same object.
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

public final class ViewDoubleInputItemBinding implements ViewBinding {
    @NonNull
    private final ColouredConstraintLayout rootView;

    @NonNull
    public final TextView bar;

    @NonNull
    public final EditText firstValue;

    /**
     * The same object as rootView, offered as a public field so the root reads like any other view
     * in the layout.
     */
    @NonNull
    public final ColouredConstraintLayout root;

    @NonNull
    public final EditText secondValue;

    @NonNull
    public final ImageView select;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView unit;

    /**
     * A ConstraintLayout Barrier draws nothing; it only gives other views a shared edge to
     * constrain to.
     */
    @NonNull
    public final Barrier valueBarrier;

    private ViewDoubleInputItemBinding(@NonNull ColouredConstraintLayout rootView,
            @NonNull TextView bar, @NonNull EditText firstValue,
            @NonNull ColouredConstraintLayout root, @NonNull EditText secondValue,
            @NonNull ImageView select, @NonNull TextView summary, @NonNull TextView text,
            @NonNull TextView unit, @NonNull Barrier valueBarrier) {
        this.rootView = rootView;
        this.bar = bar;
        this.firstValue = firstValue;
        this.root = root;
        this.secondValue = secondValue;
        this.select = select;
        this.summary = summary;
        this.text = text;
        this.unit = unit;
        this.valueBarrier = valueBarrier;
    }

    @Override
    @NonNull
    public ColouredConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDoubleInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDoubleInputItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here; attaching happens below, and
        // passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_double_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDoubleInputItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Lookups stop at the first null: if bar exists but first_value does not, the break leaves
        // id at R.id.first_value and that name is reported.
        missingId: {
            id = R.id.bar;
            TextView bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.first_value;
            EditText firstValue = ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            // The root is the layout's top view, so it is cast rather than looked up; if it is
            // another type, ClassCastException is thrown here, before second_value and the later
            // views are checked.
            ColouredConstraintLayout root = (ColouredConstraintLayout) rootView;

            id = R.id.second_value;
            EditText secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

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

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.valueBarrier;
            Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
            if (valueBarrier == null) {
                break missingId;
            }

            // rootView and root are passed the same object, so both fields refer to one view.
            return new ViewDoubleInputItemBinding((ColouredConstraintLayout) rootView, bar,
                    firstValue, root, secondValue, select, summary, text, unit, valueBarrier);
        }
        // getResourceName expands the int ID to its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
