/*
 * Wraps an inflated action menu layout, keeping its root LinearLayout and its one required
 * ImageView so callers reach them without repeated lookups. Both inflate overloads pass the
 * inflated root to bind, which either finds the child and builds the binding or fails at once.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class ActionMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView locationWarning;

    private ActionMenuLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.locationWarning = imageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionMenuLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActionMenuLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params
        // without attaching; attaching happens only through the addView below, so bind always
        // receives the layout's own root.
        View root = layoutInflater.inflate(R.layout.action_menu_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionMenuLayoutBinding bind(@NonNull View view) {
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.locationWarning);
        if (imageView != null) {
            return new ActionMenuLayoutBinding((LinearLayout) view, imageView);
        }
        // A missing child is reported as an exception naming its resource, so no binding ever
        // exists with a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.locationWarning)));
    }
}
