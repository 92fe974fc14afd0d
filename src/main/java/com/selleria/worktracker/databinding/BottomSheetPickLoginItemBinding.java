package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

/**
 * Binds the bottom_sheet_pick_login_item layout, keeping its imageViewCompanyIcon ImageView and
 * textViewCompanyName TextView under a ConstraintLayout root. Both inflate overloads inflate the
 * layout, attach it only when asked and then pass the root to bind, which can also be called on an
 * existing view from this layout. bind finds the two children in order and returns an instance
 * with both set, or throws naming the first id it did not find. The references are final and set
 * once.
 */
public final class BottomSheetPickLoginItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView in the item; bind requires it to exist.
   */
  @NonNull
  public final ImageView imageViewCompanyIcon;

  /**
   * The TextView in the item; bind requires it to exist.
   */
  @NonNull
  public final TextView textViewCompanyName;

  private BottomSheetPickLoginItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCompanyIcon, @NonNull TextView textViewCompanyName) {
    this.rootView = rootView;
    this.imageViewCompanyIcon = imageViewCompanyIcon;
    this.textViewCompanyName = textViewCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout_* attributes are not applied at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's XML attributes; the
    // actual attach is the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pick_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickLoginItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id first, so a break leaves the failing id in place; if
    // imageViewCompanyIcon resolves but textViewCompanyName does not, the message names
    // textViewCompanyName.
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.imageViewCompanyIcon;
      ImageView imageViewCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompanyIcon == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.textViewCompanyName;
      TextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyName == null) {
        break missingId;
      }

      // The root of this layout must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new BottomSheetPickLoginItemBinding((ConstraintLayout) rootView, imageViewCompanyIcon,
          textViewCompanyName);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
