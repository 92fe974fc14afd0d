/*
 * View binding for the default app bar. bind resolves the title TextView and the Toolbar from an
 * AppBarLayout root once, and callers then use the final fields directly.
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

public final class AppBarDefaultBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private AppBarDefaultBinding(@NonNull AppBarLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDefaultBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // Both children are required. If either id is absent, bind throws a NullPointerException with
    // the root's resource name instead of returning a binding that holds a null view.
    if (title == null || toolbar == null) {
      throw new NullPointerException("Missing required view in "
          + rootView.getResources().getResourceName(rootView.getId()));
    }
    return new AppBarDefaultBinding((AppBarLayout) rootView, title, toolbar);
  }
}
