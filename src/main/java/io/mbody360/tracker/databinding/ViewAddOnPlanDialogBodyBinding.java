/*
 * Gives typed access to six views of the view_add_on_plan_dialog_body layout, among them a nested
 * ConstraintLayout, an EditText and a RecyclerView. Every path to an instance runs through bind:
 * the inflate overloads build the tree and pass its root there, and bind resolves each view before
 * the private constructor stores it. The binding keeps no other state, so its fields stay tied to
 * the one tree it was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ViewAddOnPlanDialogBodyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addOnPlanDialogCategoryBackBtn;

    /**
     * Looked up by ID like the other views, so it is a separate layout from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout addOnPlanDialogCategoryHeader;

    @NonNull
    public final TextView addOnPlanDialogCategoryTitle;

    @NonNull
    public final EditText addOnPlanDialogCustomText;

    @NonNull
    public final TextView addOnPlanDialogCustomTextTitle;

    /**
     * The binding attaches no adapter, so this list shows nothing until a caller sets one.
     */
    @NonNull
    public final RecyclerView addOnPlanFoodDialogRecipesList;

    private ViewAddOnPlanDialogBodyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addOnPlanDialogCategoryBackBtn,
            @NonNull ConstraintLayout addOnPlanDialogCategoryHeader,
            @NonNull TextView addOnPlanDialogCategoryTitle,
            @NonNull EditText addOnPlanDialogCustomText,
            @NonNull TextView addOnPlanDialogCustomTextTitle,
            @NonNull RecyclerView addOnPlanFoodDialogRecipesList) {
        this.rootView = rootView;
        this.addOnPlanDialogCategoryBackBtn = addOnPlanDialogCategoryBackBtn;
        this.addOnPlanDialogCategoryHeader = addOnPlanDialogCategoryHeader;
        this.addOnPlanDialogCategoryTitle = addOnPlanDialogCategoryTitle;
        this.addOnPlanDialogCustomText = addOnPlanDialogCustomText;
        this.addOnPlanDialogCustomTextTitle = addOnPlanDialogCustomTextTitle;
        this.addOnPlanFoodDialogRecipesList = addOnPlanFoodDialogRecipesList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddOnPlanDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is built detached and the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddOnPlanDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent only supplies LayoutParams, and
        // the manual addView afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_add_on_plan_dialog_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddOnPlanDialogBodyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Views are checked in declaration order, and a break leaves id on the view that failed;
        // with the back button present but the header absent, the message names
        // add_on_plan_dialog_category_header.
        missingId: {
            id = R.id.add_on_plan_dialog_category_back_btn;
            ImageView addOnPlanDialogCategoryBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (addOnPlanDialogCategoryBackBtn == null) {
                break missingId;
            }

            id = R.id.add_on_plan_dialog_category_header;
            // The type findChildViewById returns comes from this declaration, so a view with this
            // ID that is not a ConstraintLayout throws ClassCastException here rather than
            // reaching the null check.
            ConstraintLayout addOnPlanDialogCategoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (addOnPlanDialogCategoryHeader == null) {
                break missingId;
            }

            id = R.id.add_on_plan_dialog_category_title;
            TextView addOnPlanDialogCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (addOnPlanDialogCategoryTitle == null) {
                break missingId;
            }

            id = R.id.add_on_plan_dialog_custom_text;
            EditText addOnPlanDialogCustomText = ViewBindings.findChildViewById(rootView, id);
            if (addOnPlanDialogCustomText == null) {
                break missingId;
            }

            id = R.id.add_on_plan_dialog_custom_text_title;
            TextView addOnPlanDialogCustomTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (addOnPlanDialogCustomTextTitle == null) {
                break missingId;
            }

            id = R.id.add_on_plan_food_dialog_recipes_list;
            RecyclerView addOnPlanFoodDialogRecipesList = ViewBindings.findChildViewById(rootView, id);
            if (addOnPlanFoodDialogRecipesList == null) {
                break missingId;
            }

            // Runs only after all six lookups pass; the cast requires the layout's root to be a
            // ConstraintLayout.
            return new ViewAddOnPlanDialogBodyBinding((ConstraintLayout) rootView,
                    addOnPlanDialogCategoryBackBtn, addOnPlanDialogCategoryHeader,
                    addOnPlanDialogCategoryTitle, addOnPlanDialogCustomText,
                    addOnPlanDialogCustomTextTitle, addOnPlanFoodDialogRecipesList);
        }
        // Reached only by a break; the int ID is turned into its full resource name so the
        // exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
