/*
 * Wraps a single TableRow for the roles table. It holds no child references, so bind only rejects
 * null and casts to TableRow. Both inflate paths produce filter_roles_table_row and pass it to
 * bind.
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

public final class FilterRolesTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private FilterRolesTableRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRolesTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRolesTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked; asking with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.filter_roles_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRolesTableRowBinding bind(@NonNull View rootView) {
    // Rejects null explicitly; a non-null view that is not a TableRow still throws
    // ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterRolesTableRowBinding((TableRow) rootView);
  }
}
