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
        View inflate = layoutInflater.inflate(R.layout.activity_available_shifts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAvailableShiftsBinding bind(@NonNull View view) {
        int i = R.id.app_bar;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (findChildViewById != null) {
            AppBarAvailableShiftsBinding bind = AppBarAvailableShiftsBinding.bind(findChildViewById);
            i = com.selleria.worktracker.frontlinergcom.R.id.filter_content;
            FrameLayout filterContentView = (FrameLayout) ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.filter_content);
            if (filterContentView != null) {
                i = com.selleria.worktracker.frontlinergcom.R.id.list_content;
                FrameLayout listContentView = (FrameLayout) ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.list_content);
                if (listContentView != null) {
                    return new ActivityAvailableShiftsBinding((ConstraintLayout) view, bind, filterContentView, listContentView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
