/*
 * Gives typed access to the compliance_expired_available_shifts layout: a LinearLayout root
 * holding buttonGoToCompliance, a FrameLayout, and the expiredMessage text. Both inflate overloads
 * end in bind. bind looks up the two children in order and throws, naming the first that is
 * absent, so a returned instance never holds a null field.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class ComplianceExpiredAvailableShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonGoToCompliance;

  @NonNull
  public final TextView expiredMessage;

  private ComplianceExpiredAvailableShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonGoToCompliance, @NonNull TextView expiredMessage) {
    this.rootView = rootView;
    this.buttonGoToCompliance = buttonGoToCompliance;
    this.expiredMessage = expiredMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplianceExpiredAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplianceExpiredAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent. Attaching happens below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.compliance_expired_available_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplianceExpiredAvailableShiftsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and leaves id holding the lookup that failed.
    // Both IDs here come from the com.selleria.worktracker.frontlinergcom R class.
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.buttonGoToCompliance;
      FrameLayout buttonGoToCompliance = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToCompliance == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.expiredMessage;
      TextView expiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (expiredMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ComplianceExpiredAvailableShiftsBinding((LinearLayout) rootView,
          buttonGoToCompliance, expiredMessage);
    }
    // Resolves the failed ID to its resource name. For example, a layout lacking expiredMessage
    // passes the first check, breaks at the second, and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
