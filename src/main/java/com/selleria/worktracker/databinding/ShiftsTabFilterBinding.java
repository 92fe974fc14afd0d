/*
 * Gives typed references to the views of the shifts_tab_filter layout: five FilterView filters,
 * the filterBox container and the shiftsList RecyclerView. Either inflate overload builds the tree
 * and passes its root to bind. bind resolves seven ids in a fixed order and either returns a
 * complete instance or throws with the name of the first id not found. All child ids here come
 * from the com.selleria.worktracker.frontlinergcom R class, while the layout itself comes from the
 * imported R.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;
import com.selleria.worktracker.ui.common.FilterView;

public final class ShiftsTabFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterView filterApplied;

  @NonNull
  public final FilterView filterAssigned;

  @NonNull
  public final LinearLayout filterBox;

  @NonNull
  public final FilterView filterCancelled;

  @NonNull
  public final FilterView filterPending;

  @NonNull
  public final FilterView filterRejected;

  @NonNull
  public final RecyclerView shiftsList;

  /**
   * Only bind calls this; the five FilterView parameters share a type, so reordering them would
   * compile yet bind each field to a different filter.
   */
  private ShiftsTabFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FilterView filterApplied, @NonNull FilterView filterAssigned,
      @NonNull LinearLayout filterBox, @NonNull FilterView filterCancelled,
      @NonNull FilterView filterPending, @NonNull FilterView filterRejected,
      @NonNull RecyclerView shiftsList) {
    this.rootView = rootView;
    this.filterApplied = filterApplied;
    this.filterAssigned = filterAssigned;
    this.filterBox = filterBox;
    this.filterCancelled = filterCancelled;
    this.filterPending = filterPending;
    this.filterRejected = filterRejected;
    this.shiftsList = shiftsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftsTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params fit its type; attaching is done by addView below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.shifts_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftsTabFilterBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so the message after a break names the missing view.
    int id;
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.filterApplied;
      // FilterView is an app class; a view of another class under this id makes the assignment
      // throw ClassCastException rather than taking the missing-id path.
      FilterView filterApplied = ViewBindings.findChildViewById(rootView, id);
      if (filterApplied == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filterAssigned;
      FilterView filterAssigned = ViewBindings.findChildViewById(rootView, id);
      if (filterAssigned == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filterBox;
      LinearLayout filterBox = ViewBindings.findChildViewById(rootView, id);
      if (filterBox == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filterCancelled;
      FilterView filterCancelled = ViewBindings.findChildViewById(rootView, id);
      if (filterCancelled == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filterPending;
      FilterView filterPending = ViewBindings.findChildViewById(rootView, id);
      if (filterPending == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filterRejected;
      FilterView filterRejected = ViewBindings.findChildViewById(rootView, id);
      if (filterRejected == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.shiftsList;
      RecyclerView shiftsList = ViewBindings.findChildViewById(rootView, id);
      if (shiftsList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ShiftsTabFilterBinding((LinearLayout) rootView, filterApplied, filterAssigned,
          filterBox, filterCancelled, filterPending, filterRejected, shiftsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
