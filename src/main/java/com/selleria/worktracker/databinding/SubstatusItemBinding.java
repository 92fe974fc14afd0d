/*
 * Binds the substatus_item layout. bind looks up colorIcon and textName as children and uses the
 * root LinearLayout itself as linearUnavailable. Either inflate overload builds the tree and
 * passes the root to bind, and a missing child id ends in an exception naming it.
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

public final class SubstatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorIcon;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout linearUnavailable;

  @NonNull
  public final TextView textName;

  private SubstatusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorIcon,
      @NonNull LinearLayout linearUnavailable, @NonNull TextView textName) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
    this.linearUnavailable = linearUnavailable;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.substatus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstatusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the message names colorIcon.
      id = R.id.colorIcon;
      ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      // The root view itself serves as the linearUnavailable container
      LinearLayout linearUnavailable = (LinearLayout) rootView;

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // linearUnavailable and the root are passed as one object, so changing the visibility or
      // background of linearUnavailable changes the whole item.
      return new SubstatusItemBinding((LinearLayout) rootView, colorIcon, linearUnavailable,
          textName);
    }
    // id still holds the last attempted lookup, which is either colorIcon or textName, since the
    // root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
