/*
 * Binds an inflated shift_header with a LinearLayout root that must contain textLeft, textRight,
 * topInnerShadow and topShadow. Either inflate overload loads the layout unattached, adds it to
 * the parent when asked and hands it to bind. bind finds the four views one after another and
 * builds the binding only if all are present; otherwise it reports the first missing id by
 * resource name.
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

public final class ShiftHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Typed as a plain View, so the lookup accepts any kind of view with this id.
   */
  @NonNull
  public final View topInnerShadow;

  @NonNull
  public final View topShadow;

  private ShiftHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textLeft,
      @NonNull TextView textRight, @NonNull View topInnerShadow, @NonNull View topShadow) {
    this.rootView = rootView;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.topInnerShadow = topInnerShadow;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is left to the addView step.
    View root = inflater.inflate(R.layout.shift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; if textLeft and textRight are found but topInnerShadow is not,
    // id holds the topInnerShadow id at the break, topShadow is never searched, and the error
    // names topInnerShadow.
    missingId: {
      id = R.id.textLeft;
      // Null means no descendant of rootView carries this id, and the block is left at once.
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.topInnerShadow;
      View topInnerShadow = ViewBindings.findChildViewById(rootView, id);
      if (topInnerShadow == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ShiftHeaderBinding((LinearLayout) rootView, textLeft, textRight, topInnerShadow,
          topShadow);
    }
    // Only a break leads here, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
