/*
 * Wraps the compliance_buttons_table_row layout, whose root is a TableRow and which exposes no
 * child views, so binding only checks and casts the root. inflate resolves layout params from the
 * parent without attaching, adds the view itself if asked, then calls bind.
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

public final class ComplianceButtonsTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private ComplianceButtonsTableRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplianceButtonsTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplianceButtonsTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, since the addView below does it; parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.compliance_buttons_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplianceButtonsTableRowBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; the cast below throws
    // ClassCastException for a root that is not a TableRow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComplianceButtonsTableRowBinding((TableRow) rootView);
  }
}
