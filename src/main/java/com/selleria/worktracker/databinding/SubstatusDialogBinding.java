/*
 * Binds the substatus_dialog layout, whose only required child is the substatusList LinearLayout.
 * Either inflate overload builds the tree and hands the root to bind, which returns a binding or
 * throws if that one id is absent.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class SubstatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout substatusList;

  private SubstatusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout substatusList) {
    this.rootView = rootView;
    this.substatusList = substatusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.substatus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstatusDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup the labeled block has one exit, and a missing substatusList sends
      // control straight to the exception below.
      id = R.id.substatusList;
      LinearLayout substatusList = ViewBindings.findChildViewById(rootView, id);
      if (substatusList == null) {
        break missingId;
      }

      return new SubstatusDialogBinding((LinearLayout) rootView, substatusList);
    }
    // Converts the id to its resource name for the message; the exception takes the place of a
    // null result, so callers need no null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
