/*
 * Connects an inflated compliance screen to its views: a nested default app bar binding, a
 * RecyclerView list, the SwipeRefreshLayout and a TextView for an empty list, all under a
 * ConstraintLayout root. inflate hands the root to bind, which checks the four children in the
 * order app bar, list, swipe layout, empty text. It returns a binding only when all four are
 * found. The fields are final and set once, so a binding keeps the same view references for its
 * lifetime.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class ActivityComplianceBinding implements ViewBinding {
    @NonNull
    public final AppBarDefaultBinding appBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textEmptyList;

    private ActivityComplianceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppBarDefaultBinding appBarDefaultBinding, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.appBar = appBarDefaultBinding;
        this.list = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textEmptyList = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityComplianceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityComplianceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent only provides layout params; attaching, when
        // asked for, happens through addView, so bind still receives the layout root itself.
        View root = layoutInflater.inflate(R.layout.activity_compliance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplianceBinding bind(@NonNull View view) {
        // id is updated before each lookup to the view being sought, so the exception reports the
        // first missing one; if list is absent, id equals the list resource and swipeRefreshLayout
        // is never searched.
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            AppBarDefaultBinding binding_appBar = AppBarDefaultBinding.bind(appBar);
            id = com.selleria.worktracker.frontlinergcom.R.id.list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.list);
            if (recyclerView != null) {
                id = com.selleria.worktracker.frontlinergcom.R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    id = com.selleria.worktracker.frontlinergcom.R.id.text_empty_list;
                    TextView textView = ViewBindings.findChildViewById(view, com.selleria.worktracker.frontlinergcom.R.id.text_empty_list);
                    if (textView != null) {
                        // The cast assumes the root is a ConstraintLayout; any other root type
                        // ends in a ClassCastException rather than the missing-view error.
                        return new ActivityComplianceBinding((ConstraintLayout) view, binding_appBar, recyclerView, swipeRefreshLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
