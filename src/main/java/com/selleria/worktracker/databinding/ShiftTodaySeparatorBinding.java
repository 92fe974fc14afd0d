/*
 * Wraps the shift_today_separator layout; the binding needs no child views and carries only the
 * root LinearLayout. Either inflate overload builds the view and passes it to bind, which wraps
 * it.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selleria.worktracker.R;

public final class ShiftTodaySeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShiftTodaySeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftTodaySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftTodaySeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shift_today_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftTodaySeparatorBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so this check is the only guard against a null
    // root; a root of another class fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShiftTodaySeparatorBinding((LinearLayout) rootView);
  }
}
