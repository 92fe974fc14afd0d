/*
 * Provides typed access to the dialog_allow_reduced_break layout: a LinearLayout root with allow
 * and cancel buttons and a message text. inflate creates the view tree and passes it to bind. bind
 * resolves the three children in order and either returns a binding holding all of them or throws,
 * naming the first missing ID.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class DialogAllowReducedBreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel-case forms of the layout IDs button_allow, button_cancel and
   * text_message that bind looks up.
   */
  @NonNull
  public final Button buttonAllow;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView textMessage;

  private DialogAllowReducedBreakBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAllow, @NonNull Button buttonCancel, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonAllow = buttonAllow;
    this.buttonCancel = buttonCancel;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllowReducedBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllowReducedBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_allow_reduced_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllowReducedBreakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two button IDs come from the com.selleria.worktracker.frontlinergcom R class, while
      // text_message uses the imported R.
      id = com.selleria.worktracker.frontlinergcom.R.id.button_allow;
      Button buttonAllow = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllow == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogAllowReducedBreakBinding((LinearLayout) rootView, buttonAllow, buttonCancel,
          textMessage);
    }
    // For example, with both buttons present but text_message absent, the third check breaks and
    // the message carries the resource name of the text_message ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
