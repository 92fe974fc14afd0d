/*
 * Binds an inflated shift_header_event whose LinearLayout root must contain the TextViews textLeft
 * and textRight; unlike the other header bindings, it binds no shadow views. The inflate overloads
 * load the layout unattached, add it to the parent when asked and call bind. bind finds both views
 * and builds the binding only if both exist; otherwise it throws, naming the missing id.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class ShiftHeaderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  private ShiftHeaderEventBinding(@NonNull LinearLayout rootView, @NonNull TextView textLeft,
      @NonNull TextView textRight) {
    this.rootView = rootView;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftHeaderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftHeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the parent only shapes layout parameters, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.shift_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftHeaderEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If textLeft is missing, the block breaks with id set to textLeft and textRight is never
    // looked up; if only textRight is missing, the message names textRight.
    missingId: {
      id = R.id.textLeft;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShiftHeaderEventBinding((LinearLayout) rootView, textLeft, textRight);
    }
    // Only a break reaches this point, so id always names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
