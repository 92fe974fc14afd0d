/*
 * Binds the bottom_sheet_pick_login layout, holding its header LinearLayout and its recyclerView
 * under a ConstraintLayout root. Instances come only from bind, which both inflate overloads call
 * after inflating the layout and attaching it on request. bind looks up header and then
 * recyclerView; if either is missing it throws a NullPointerException whose message carries that
 * id's resource name, so a returned instance always has both fields set.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class BottomSheetPickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  /**
   * The RecyclerView in this sheet; bind fails if it is absent.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetPickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes are ignored at inflation; they apply
    // only once the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, while attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // header is searched first, so when both children are missing the message names header;
    // recyclerView is only searched after header is found.
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast assumes a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new BottomSheetPickLoginBinding((ConstraintLayout) rootView, header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
