/*
 * View binding for an app bar whose root is an AppBarLayout. bind looks up the title TextView, the
 * Toolbar and the search layout by id once, and the public final fields then hand callers those
 * views without further lookups.
 */
package com.selleria.worktracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selleria.worktracker.R;

public final class AppBarAvailableShiftsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View searchLayout;

  private AppBarAvailableShiftsBinding(@NonNull AppBarLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull View searchLayout) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarAvailableShiftsBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    View searchLayout = ViewBindings.findChildViewById(rootView, R.id.searchLayout);
    // All three children are required, so a layout lacking any of these ids makes bind throw a
    // NullPointerException naming the root's resource rather than return a partial binding.
    if (title == null || toolbar == null || searchLayout == null) {
      throw new NullPointerException("Missing required view in "
          + rootView.getResources().getResourceName(rootView.getId()));
    }
    // The cast requires the view given to bind to be the AppBarLayout itself, not a parent that
    // contains it.
    return new AppBarAvailableShiftsBinding((AppBarLayout) rootView, title, toolbar, searchLayout);
  }
}
