/*
 * Binds the views of the activity_fill_timesheet layout to typed final fields, so callers reach
 * each widget without looking it up themselves. Both inflate overloads inflate the layout without
 * attaching it, add the root to a parent only when asked, and then hand the root to bind. bind can
 * also take a root inflated elsewhere. It looks up thirty-three child views in a fixed order and
 * builds the binding only when all of them are found. The first missing one ends the search with
 * an exception that names its resource, and a finished binding holds nothing but view references.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selleria.worktracker.R;

public final class ActivityFillTimesheetBinding implements ViewBinding {
  /**
   * Kept private and typed as the CoordinatorLayout that bind casts the root to, so getRoot can
   * return it without a further cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once by the constructor with a view that bind has already found, so
   * none is null on an existing binding. Because they are final, binding a newly inflated layout
   * means creating a new binding object.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final Button buttonSignTimesheet;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView distance;

  @NonNull
  public final EditText editClientName;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView expectedTimeFrom;

  @NonNull
  public final TextView expectedTimeTo;

  @NonNull
  public final TextView expectedTotalTime;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView iconTotalTimeWarning;

  @NonNull
  public final ImageButton imageButtonFavorite;

  @NonNull
  public final ImageView imageSignature;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final LinearLayout layoutQuality;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final Spinner positionDropdown;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView realTimeFrom;

  @NonNull
  public final TextView realTimeTo;

  @NonNull
  public final TextView realTotalTime;

  @NonNull
  public final LinearLayout realTotalTimeLayout;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView shiftCode;

  @NonNull
  public final TextView sublocation;

  @NonNull
  public final TextView timestampSignature;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, so the view under the toolbar id must be that class or
   * a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check before it arrives. The argument order must match the call in bind exactly: many
   * parameters share the type TextView, so a swapped pair would still compile but wire the wrong
   * widgets to the fields.
   */
  private ActivityFillTimesheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView address, @NonNull AppBarLayout appbar, @NonNull TextView breakTime,
      @NonNull Button buttonSignTimesheet, @NonNull Button buttonSubmit, @NonNull TextView city,
      @NonNull TextView distance, @NonNull EditText editClientName, @NonNull EditText editNote,
      @NonNull TextView eventDate, @NonNull TextView expectedTimeFrom,
      @NonNull TextView expectedTimeTo, @NonNull TextView expectedTotalTime,
      @NonNull TextView fullName, @NonNull ImageView iconTotalTimeWarning,
      @NonNull ImageButton imageButtonFavorite, @NonNull ImageView imageSignature,
      @NonNull LinearLayout layoutDistance, @NonNull LinearLayout layoutQuality,
      @NonNull LinearLayout layoutSignature, @NonNull TextView organizationName,
      @NonNull Spinner positionDropdown, @NonNull LinearLayout positionLayout,
      @NonNull TextView realTimeFrom, @NonNull TextView realTimeTo,
      @NonNull TextView realTotalTime, @NonNull LinearLayout realTotalTimeLayout,
      @NonNull TextView role, @NonNull TextView shiftCode, @NonNull TextView sublocation,
      @NonNull TextView timestampSignature, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.appbar = appbar;
    this.breakTime = breakTime;
    this.buttonSignTimesheet = buttonSignTimesheet;
    this.buttonSubmit = buttonSubmit;
    this.city = city;
    this.distance = distance;
    this.editClientName = editClientName;
    this.editNote = editNote;
    this.eventDate = eventDate;
    this.expectedTimeFrom = expectedTimeFrom;
    this.expectedTimeTo = expectedTimeTo;
    this.expectedTotalTime = expectedTotalTime;
    this.fullName = fullName;
    this.iconTotalTimeWarning = iconTotalTimeWarning;
    this.imageButtonFavorite = imageButtonFavorite;
    this.imageSignature = imageSignature;
    this.layoutDistance = layoutDistance;
    this.layoutQuality = layoutQuality;
    this.layoutSignature = layoutSignature;
    this.organizationName = organizationName;
    this.positionDropdown = positionDropdown;
    this.positionLayout = positionLayout;
    this.realTimeFrom = realTimeFrom;
    this.realTimeTo = realTimeTo;
    this.realTotalTime = realTotalTime;
    this.realTotalTimeLayout = realTotalTimeLayout;
    this.role = role;
    this.shiftCode = shiftCode;
    this.sublocation = sublocation;
    this.timestampSignature = timestampSignature;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout and returns the very root that bind
   * received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout parameters for the root,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityFillTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build the root's layout parameters.
    // LayoutInflater therefore returns the layout's own root rather than parent, and bind always
    // receives that root.
    View root = inflater.inflate(R.layout.activity_fill_timesheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required view is missing, the
    // exception is thrown after the root is already attached.
    return bind(root);
  }

  /**
   * Each id is stored in id just before its lookup, so a break leaves id holding the view that was
   * just found missing. Lookups stop at the first miss, so one call reports only one missing view
   * even when several are absent.
   */
  @NonNull
  public static ActivityFillTimesheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.address;
      // findChildViewById is generic, so its result is cast to the declared type of the local
      // variable. A view of another class under this id throws ClassCastException at this point
      // rather than yielding null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The appbar id comes from com.selleria.worktracker.R, while most ids here come from the
      // frontlinergcom R class; the lookup only compares the integer values.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: if address and appbar are found but break_time is absent, id still equals
      // R.id.break_time when the break runs. The exception then names that entry, and the thirty
      // lookups after it never run.
      id = com.selleria.worktracker.frontlinergcom.R.id.break_time;
      TextView breakTime = ViewBindings.findChildViewById(rootView, id);
      if (breakTime == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.button_sign_timesheet;
      Button buttonSignTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignTimesheet == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.edit_client_name;
      EditText editClientName = ViewBindings.findChildViewById(rootView, id);
      if (editClientName == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.expected_time_from;
      TextView expectedTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (expectedTimeFrom == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.expected_time_to;
      TextView expectedTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (expectedTimeTo == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.expected_total_time;
      TextView expectedTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedTotalTime == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.icon_total_time_warning;
      ImageView iconTotalTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalTimeWarning == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.imageButtonFavorite;
      ImageButton imageButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.image_signature;
      ImageView imageSignature = ViewBindings.findChildViewById(rootView, id);
      if (imageSignature == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.layout_distance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.layout_quality;
      LinearLayout layoutQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuality == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.layout_signature;
      LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.organizationName;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.position_dropdown;
      Spinner positionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (positionDropdown == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.position_layout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.real_time_from;
      TextView realTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (realTimeFrom == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.real_time_to;
      TextView realTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (realTimeTo == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.real_total_time;
      TextView realTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (realTotalTime == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.real_total_time_layout;
      LinearLayout realTotalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realTotalTimeLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.shift_code;
      TextView shiftCode = ViewBindings.findChildViewById(rootView, id);
      if (shiftCode == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.sublocation;
      TextView sublocation = ViewBindings.findChildViewById(rootView, id);
      if (sublocation == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.timestamp_signature;
      TextView timestampSignature = ViewBindings.findChildViewById(rootView, id);
      if (timestampSignature == null) {
        break missingId;
      }

      // The title id is read from androidx.media.R; the view that carries that integer id must
      // still be a TextView.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The root is cast only now, so a root
      // that is not a CoordinatorLayout throws ClassCastException only after every child has been
      // found.
      return new ActivityFillTimesheetBinding((CoordinatorLayout) rootView, address, appbar,
          breakTime, buttonSignTimesheet, buttonSubmit, city, distance, editClientName, editNote,
          eventDate, expectedTimeFrom, expectedTimeTo, expectedTotalTime, fullName,
          iconTotalTimeWarning, imageButtonFavorite, imageSignature, layoutDistance, layoutQuality,
          layoutSignature, organizationName, positionDropdown, positionLayout, realTimeFrom,
          realTimeTo, realTotalTime, realTotalTimeLayout, role, shiftCode, sublocation,
          timestampSignature, title, toolbar);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:type/entry, and an id with no resource entry throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that neither bind nor inflate ever hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
