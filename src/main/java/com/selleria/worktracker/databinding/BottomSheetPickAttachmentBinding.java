/*
 * Binds the bottom_sheet_pick_attachment layout, holding its buttonsContainer and header, both
 * LinearLayouts, under a ConstraintLayout root. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up both children and builds the instance only when both are
 * found. If one is absent, bind throws with the resource name of that id, so a returned instance
 * always has both fields filled.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class BottomSheetPickAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout that is part of the layout, not something bind creates; bind only looks it up.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout header;

  private BottomSheetPickAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes are not
    // applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, happens through
    // addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_pick_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickAttachmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // buttonsContainer is checked before header, so if both are missing the exception reports
    // buttonsContainer; id always holds the last id tried when the block is left by break.
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BottomSheetPickAttachmentBinding((ConstraintLayout) rootView, buttonsContainer,
          header);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
