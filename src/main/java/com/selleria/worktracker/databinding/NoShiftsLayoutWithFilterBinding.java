/*
 * Binds an inflated no_shifts_layout_with_filter, whose LinearLayout root doubles as
 * noDataLayoutWithSearch and must contain a FrameLayout with id button_search_available_shifts.
 * Both inflate overloads load the layout without attaching, add it to the parent if asked, then
 * call bind. bind searches the root's descendants for the button; if the button is absent, it
 * throws a NullPointerException naming the id instead of returning a binding.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class NoShiftsLayoutWithFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonSearchAvailableShifts;

  /**
   * Refers to the root LinearLayout itself, not to a child.
   */
  @NonNull
  public final LinearLayout noDataLayoutWithSearch;

  private NoShiftsLayoutWithFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonSearchAvailableShifts,
      @NonNull LinearLayout noDataLayoutWithSearch) {
    this.rootView = rootView;
    this.buttonSearchAvailableShifts = buttonSearchAvailableShifts;
    this.noDataLayoutWithSearch = noDataLayoutWithSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoShiftsLayoutWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoShiftsLayoutWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here, and attaching waits for the addView below.
    View root = inflater.inflate(R.layout.no_shifts_layout_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoShiftsLayoutWithFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.button_search_available_shifts;
      // findChildViewById returns null when no descendant has this id, which is what sends control
      // to the error path.
      FrameLayout buttonSearchAvailableShifts = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchAvailableShifts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout noDataLayoutWithSearch = (LinearLayout) rootView;

      return new NoShiftsLayoutWithFilterBinding((LinearLayout) rootView,
          buttonSearchAvailableShifts, noDataLayoutWithSearch);
    }
    // Reached only through the break, so id still holds the button's id and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
