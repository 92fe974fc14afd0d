/*
 * Binds an inflated shift_header_location with a LinearLayout root that must contain textLeft,
 * textRight and topShadow. Both inflate overloads load the layout unattached, add it to the parent
 * when asked and pass it to bind. bind looks the three views up in order and returns the binding
 * only when all are found; otherwise it throws, naming the first missing id.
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

public final class ShiftHeaderLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View topShadow;

  private ShiftHeaderLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView textLeft,
      @NonNull TextView textRight, @NonNull View topShadow) {
    this.rootView = rootView;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftHeaderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftHeaderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching waits for the optional addView.
    View root = inflater.inflate(R.layout.shift_header_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftHeaderLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order; if textLeft and textRight exist but topShadow does not, id holds
    // the topShadow id at the break and the message names that resource.
    missingId: {
      id = R.id.textLeft;
      // findChildViewById gives null when no descendant has this id, which ends the block.
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ShiftHeaderLocationBinding((LinearLayout) rootView, textLeft, textRight, topShadow);
    }
    // Reached only through a break, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
