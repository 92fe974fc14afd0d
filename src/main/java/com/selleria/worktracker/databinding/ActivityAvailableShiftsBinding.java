/*
 * Ties an inflated available-shifts screen to its parts: a nested app bar binding and two
 * FrameLayout containers, held by final fields on a ConstraintLayout root. Inflation goes through
 * bind, which looks up each child in a fixed order and stops at the first one that is absent. The
 * app bar is turned into its own binding class, so its children are checked before the containers
 * are searched.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class ActivityAvailableShiftsBinding implements ViewBinding {
    @NonNull
    public final AppBarAvailableShiftsBinding appBar;
    @NonNull
    public final FrameLayout filterContent;
    @NonNull
    public final FrameLayout listContent;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAvailableShiftsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppBarAvailableShiftsBinding appBarAvailableShiftsBinding, @NonNull FrameLayout filterContent, @NonNull FrameLayout listContent) {
        this.rootView = constraintLayout;
        this.appBar = appBarAvailableShiftsBinding;
        this.filterContent = filterContent;
        this.listContent = listContent;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAvailableShiftsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAvailableShiftsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params here but does not adopt the view; the addView below
        // attaches it only when asked, and bind still gets the layout root.
        View root = layoutInflater.inflate(R.layout.activity_available_shifts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvailableShiftsBinding bind(@NonNull View view) {
        // id always holds the resource being searched for, so a failed lookup reaches the
        // exception with that view's id; for example, if filter_content is absent, id was set to
        // it just before the null check.
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            // The nested bind runs before filter_content is searched, so an incomplete app bar
            // fails here with its own missing-view error.
            AppBarAvailableShiftsBinding binding_appBar = AppBarAvailableShiftsBinding.bind(appBar);
            id = com.selleria.worktracker.frontlinergcom.R.id.filter_content;
            FrameLayout filterContentView = ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.filter_content);
            if (filterContentView != null) {
                id = com.selleria.worktracker.frontlinergcom.R.id.list_content;
                FrameLayout listContentView = ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.list_content);
                if (listContentView != null) {
                    return new ActivityAvailableShiftsBinding((ConstraintLayout) view, binding_appBar, filterContentView, listContentView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
