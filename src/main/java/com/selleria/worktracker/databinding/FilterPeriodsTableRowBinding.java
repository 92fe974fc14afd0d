/*
 * Wraps a single TableRow used as a row of the periods table. It holds no child views, so bind
 * only checks for null and casts the given view. Both inflate overloads create
 * filter_periods_table_row and route through bind.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selleria.worktracker.R;

public final class FilterPeriodsTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private FilterPeriodsTableRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPeriodsTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPeriodsTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.filter_periods_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPeriodsTableRowBinding bind(@NonNull View rootView) {
    // A null rootView gets an explicit NullPointerException here rather than a failure inside the
    // cast; any other non-TableRow view throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterPeriodsTableRowBinding((TableRow) rootView);
  }
}
