/*
 * Binds the fragment_no_camera_permission layout, which has a button and a warning text. inflate
 * builds the tree and calls bind. bind looks up the button and then the text, and returns an
 * immutable holder only when both exist. Otherwise it throws with the first missing id's resource
 * name.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

/**
 * The private constructor means an instance always holds both views, already checked non-null.
 */
public final class FragmentNoCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOpenSettings;

  @NonNull
  public final TextView warning;

  private FragmentNoCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOpenSettings, @NonNull TextView warning) {
    this.rootView = rootView;
    this.buttonOpenSettings = buttonOpenSettings;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent's layout params without attaching it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCameraPermissionBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // The button is checked first, so if both views are absent the error names
    // button_open_settings, not warning.
    missingId: {
      Button buttonOpenSettings = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.button_open_settings);
      if (buttonOpenSettings == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.button_open_settings;
        break missingId;
      }

      TextView warning = ViewBindings.findChildViewById(rootView, R.id.warning);
      if (warning == null) {
        id = R.id.warning;
        break missingId;
      }

      // The cast expects a ConstraintLayout root, and a ClassCastException is thrown for any other
      // root type.
      return new FragmentNoCameraPermissionBinding((ConstraintLayout) rootView, buttonOpenSettings,
          warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds a readable resource name, such as one ending in id/warning, rather than
    // the int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
