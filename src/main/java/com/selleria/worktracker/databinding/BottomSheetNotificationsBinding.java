/*
 * Binds the bottom_sheet_notifications layout and keeps final references to its notificationIcon,
 * notificationList, txtNotificationsCounter and txtTitle views, under a ConstraintLayout root.
 * Every path to an instance runs through bind: the inflate overloads inflate the layout, attach it
 * on request and then call bind. bind resolves the four children in a fixed order and returns only
 * when all exist; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing one. The fields are set once in the private constructor and never change.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class BottomSheetNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * The RecyclerView inside the sheet; bind requires it to exist.
   */
  @NonNull
  public final RecyclerView notificationList;

  /**
   * TextView separate from txtTitle; like the others it must be present for bind to succeed.
   */
  @NonNull
  public final TextView txtNotificationsCounter;

  @NonNull
  public final TextView txtTitle;

  private BottomSheetNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull RecyclerView notificationList,
      @NonNull TextView txtNotificationsCounter, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationList = notificationList;
    this.txtNotificationsCounter = txtNotificationsCounter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so root layout_* attributes are
    // not applied until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater derive layout params from the
    // root's XML, while the actual attach happens only through the addView call that follows.
    View root = inflater.inflate(R.layout.bottom_sheet_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run notificationIcon, notificationList, txtNotificationsCounter, txtTitle; a null
    // result jumps past the return with id still set. For example, a layout lacking only
    // txtNotificationsCounter produces the message for that id after the first two lookups
    // succeed, and txtTitle is not checked.
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationList;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.txtNotificationsCounter;
      TextView txtNotificationsCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationsCounter == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new BottomSheetNotificationsBinding((ConstraintLayout) rootView, notificationIcon,
          notificationList, txtNotificationsCounter, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
