/*
 * Holds direct references to the icon, txtDesc, txtTitle and unssenIcon views of the
 * bottom_sheet_item layout, whose root is a LinearLayout. Both inflate overloads end in bind, and
 * bind can also be called on a view that was already inflated from this layout. bind resolves
 * every child once and either returns an instance with all fields filled or throws, so a caller
 * never sees a null field. The instance keeps no state beyond these final references.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class BottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * A second ImageView in the row, separate from icon; bind requires it to be present just like
   * the other three.
   */
  @NonNull
  public final ImageView unssenIcon;

  private BottomSheetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle, @NonNull ImageView unssenIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.unssenIcon = unssenIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so layout_*
    // attributes on the root tag are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from its XML attributes; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id holding the first id not
    // found; for example, if icon and txtDesc resolve but txtTitle does not, id equals
    // R.id.txtTitle and unssenIcon is never looked up.
    missingId: {
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.unssenIcon;
      ImageView unssenIcon = ViewBindings.findChildViewById(rootView, id);
      if (unssenIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since this cast throws ClassCastException for any other
      // view type.
      return new BottomSheetItemBinding((LinearLayout) rootView, icon, txtDesc, txtTitle,
          unssenIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
