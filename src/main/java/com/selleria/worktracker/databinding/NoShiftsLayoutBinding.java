/*
 * Binds an inflated no_shifts_layout, whose root is one TextView that serves as both the root and
 * the only named view. The two inflate overloads load the layout and then hand it to bind, which
 * can also wrap a view inflated by other means.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selleria.worktracker.R;

public final class NoShiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the layout binds no separate child.
   */
  @NonNull
  public final TextView noDataLayout;

  private NoShiftsLayoutBinding(@NonNull TextView rootView, @NonNull TextView noDataLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, inflation only borrows the parent's layout parameters, and the
    // view joins the parent only through the addView step when requested.
    View root = inflater.inflate(R.layout.no_shifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoShiftsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a TextView, or the cast throws ClassCastException.
    TextView noDataLayout = (TextView) rootView;

    return new NoShiftsLayoutBinding((TextView) rootView, noDataLayout);
  }
}
