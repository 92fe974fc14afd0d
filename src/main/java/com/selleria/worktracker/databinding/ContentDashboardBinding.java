/*
 * Binds the content_dashboard layout to twelve typed fields: a ConstraintLayout root holding a
 * CalendarView, two mode containers, availability rows and a substatus menu. Inflation goes from
 * inflate to bind. bind resolves every child by ID in declaration order and returns an instance
 * only when all twelve are found; otherwise it throws, naming the first missing ID. Callers can
 * then use these views without lookups or null checks for as long as the inflated tree lives.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;
import com.selleria.worktracker.ui.common.calendar.views.CalendarView;

public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, as linearDone is. If the layout declares an incompatible view class
   * under this ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnEditAvailability;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout containerEditMode;

  @NonNull
  public final LinearLayout containerNormalMode;

  @NonNull
  public final ImageView iconAvailableColor;

  @NonNull
  public final LinearLayout linearAvailable;

  @NonNull
  public final FrameLayout linearDone;

  @NonNull
  public final LinearLayout linearUnavailable;

  @NonNull
  public final ImageView substatusMenuIcon;

  @NonNull
  public final LinearLayout substatusMenuLayout;

  @NonNull
  public final TextView textAvailableFor;

  @NonNull
  public final TextView textAvailableName;

  /**
   * Twelve child parameters plus the root, which bind passes by position. Reordering here without
   * reordering that call would mix up same-typed views such as the LinearLayout containers.
   */
  private ContentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnEditAvailability, @NonNull CalendarView calendarView,
      @NonNull LinearLayout containerEditMode, @NonNull LinearLayout containerNormalMode,
      @NonNull ImageView iconAvailableColor, @NonNull LinearLayout linearAvailable,
      @NonNull FrameLayout linearDone, @NonNull LinearLayout linearUnavailable,
      @NonNull ImageView substatusMenuIcon, @NonNull LinearLayout substatusMenuLayout,
      @NonNull TextView textAvailableFor, @NonNull TextView textAvailableName) {
    this.rootView = rootView;
    this.btnEditAvailability = btnEditAvailability;
    this.calendarView = calendarView;
    this.containerEditMode = containerEditMode;
    this.containerNormalMode = containerNormalMode;
    this.iconAvailableColor = iconAvailableColor;
    this.linearAvailable = linearAvailable;
    this.linearDone = linearDone;
    this.linearUnavailable = linearUnavailable;
    this.substatusMenuIcon = substatusMenuIcon;
    this.substatusMenuLayout = substatusMenuLayout;
    this.textAvailableFor = textAvailableFor;
    this.textAvailableName = textAvailableName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // The manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null breaks out, leaving id at the failing lookup. The
    // block's only normal exit is the return at its end.
    missingId: {
      // Most IDs here come from the com.selleria.worktracker.frontlinergcom R class;
      // substatusMenuIcon is the one taken from the imported R.
      id = com.selleria.worktracker.frontlinergcom.R.id.btnEditAvailability;
      FrameLayout btnEditAvailability = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAvailability == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.calendarView;
      // The result takes its type from the assignment target, so a view of another class under
      // this ID fails with ClassCastException here rather than yielding null.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.containerEditMode;
      LinearLayout containerEditMode = ViewBindings.findChildViewById(rootView, id);
      if (containerEditMode == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.containerNormalMode;
      LinearLayout containerNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (containerNormalMode == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.iconAvailableColor;
      ImageView iconAvailableColor = ViewBindings.findChildViewById(rootView, id);
      if (iconAvailableColor == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.linearAvailable;
      LinearLayout linearAvailable = ViewBindings.findChildViewById(rootView, id);
      if (linearAvailable == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.linearDone;
      FrameLayout linearDone = ViewBindings.findChildViewById(rootView, id);
      if (linearDone == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.linearUnavailable;
      LinearLayout linearUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (linearUnavailable == null) {
        break missingId;
      }

      id = R.id.substatusMenuIcon;
      ImageView substatusMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (substatusMenuIcon == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.substatusMenuLayout;
      LinearLayout substatusMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (substatusMenuLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.textAvailableFor;
      TextView textAvailableFor = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableFor == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.textAvailableName;
      TextView textAvailableName = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; binding a nested view instead
      // throws ClassCastException.
      return new ContentDashboardBinding((ConstraintLayout) rootView, btnEditAvailability,
          calendarView, containerEditMode, containerNormalMode, iconAvailableColor,
          linearAvailable, linearDone, linearUnavailable, substatusMenuIcon, substatusMenuLayout,
          textAvailableFor, textAvailableName);
    }
    // Converts the failing ID to a readable resource name for the message. For example, with
    // linearDone absent, the first six checks pass, the seventh breaks, and its ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
