/*
 * Gives typed access to the views of one event row, whose LinearLayout root holds three buttons, a
 * buttons container, an icon, a shifts counter and title and description text. Both inflate
 * overloads create the event_line_item layout and pass it to bind. bind looks up every child by id
 * and builds the holder only when all eight are found. The fields are final and set once, so an
 * instance stays tied to the row it was built from.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

/**
 * Exposes each child view as a public final field, so callers reach them directly instead of
 * repeating findViewById.
 */
public final class EventLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView shiftsCounter;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private EventLineItemBinding(@NonNull LinearLayout rootView, @NonNull Button button0,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView icon, @NonNull TextView shiftsCounter, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonsContainer = buttonsContainer;
    this.icon = icon;
    this.shiftsCounter = shiftsCounter;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, so it gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the inflater can build layout
    // params from parent while the add happens below only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.event_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves this block at the first null, and id still holds the id just tried. For
    // example, if button_0 and button_1 are found but button_2 is not, the message names button_2.
    missingId: {
      id = R.id.button_0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shifts_counter;
      TextView shiftsCounter = ViewBindings.findChildViewById(rootView, id);
      if (shiftsCounter == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new EventLineItemBinding((LinearLayout) rootView, button0, button1, button2,
          buttonsContainer, icon, shiftsCounter, txtDesc, txtTitle);
    }
    // getResourceName turns the numeric id back into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
