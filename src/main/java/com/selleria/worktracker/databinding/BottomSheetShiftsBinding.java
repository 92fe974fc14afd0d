/*
 * Binds the bottom_sheet_shifts layout, holding a CalendarDayIcon, the calendarDayIconBox
 * FrameLayout and the notificationList RecyclerView under a ConstraintLayout root. Both inflate
 * overloads inflate the layout, attach it on request and pass it to bind. bind resolves the three
 * views in order and returns an instance only when all exist; otherwise it throws with the
 * resource name of the first missing id. Field values are fixed at construction.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;
import com.selleria.worktracker.ui.common.icons.CalendarDayIcon;

public final class BottomSheetShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CalendarDayIcon, so the view with this id must be of that class as well as present.
   */
  @NonNull
  public final CalendarDayIcon calendarDayIcon;

  /**
   * FrameLayout looked up separately from calendarDayIcon; bind requires both to exist.
   */
  @NonNull
  public final FrameLayout calendarDayIconBox;

  @NonNull
  public final RecyclerView notificationList;

  private BottomSheetShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarDayIcon calendarDayIcon, @NonNull FrameLayout calendarDayIconBox,
      @NonNull RecyclerView notificationList) {
    this.rootView = rootView;
    this.calendarDayIcon = calendarDayIcon;
    this.calendarDayIconBox = calendarDayIconBox;
    this.notificationList = notificationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root tag are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the following addView attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShiftsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Order is calendarDayIcon, calendarDayIconBox, notificationList; if calendarDayIconBox is
    // absent, id stays R.id.calendarDayIconBox and notificationList is never searched.
    missingId: {
      id = R.id.calendarDayIcon;
      // findChildViewById returns the found view cast to the declared type, so an id that maps to
      // a different widget class fails here with ClassCastException rather than with the
      // missing-view message.
      CalendarDayIcon calendarDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayIcon == null) {
        break missingId;
      }

      id = R.id.calendarDayIconBox;
      FrameLayout calendarDayIconBox = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayIconBox == null) {
        break missingId;
      }

      id = R.id.notificationList;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BottomSheetShiftsBinding((ConstraintLayout) rootView, calendarDayIcon,
          calendarDayIconBox, notificationList);
    }
    // getResourceName converts the id that failed into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
