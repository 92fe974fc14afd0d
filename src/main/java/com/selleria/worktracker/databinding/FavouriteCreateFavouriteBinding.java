/*
 * Binds the form for creating a favourite, whose LinearLayout root holds an app bar with a toolbar
 * and title, organization, location and sublocation dropdowns in their own layouts, a
 * no-sublocation message and a submit button. Callers inflate favourite_create_favourite or pass
 * an existing view, and both routes end in bind. bind resolves all twelve children in a fixed
 * order and fails on the first one absent. The instance only holds references, so showing or
 * hiding a layout or filling a spinner is left to the caller through these fields.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selleria.worktracker.R;

/**
 * Each dropdown is paired with the LinearLayout that contains it, so a caller can hide a whole row
 * while still reaching the Spinner inside it.
 */
public final class FavouriteCreateFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout layoutNormalToolbar;

  @NonNull
  public final Spinner locationDropdown;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final Spinner organizationDropdown;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final Spinner sublocationDropdown;

  @NonNull
  public final LinearLayout sublocationLayout;

  @NonNull
  public final TextView textViewNoSubLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FavouriteCreateFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button buttonSubmit,
      @NonNull LinearLayout layoutNormalToolbar, @NonNull Spinner locationDropdown,
      @NonNull LinearLayout locationLayout, @NonNull Spinner organizationDropdown,
      @NonNull LinearLayout organizationLayout, @NonNull Spinner sublocationDropdown,
      @NonNull LinearLayout sublocationLayout, @NonNull TextView textViewNoSubLocation,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonSubmit = buttonSubmit;
    this.layoutNormalToolbar = layoutNormalToolbar;
    this.locationDropdown = locationDropdown;
    this.locationLayout = locationLayout;
    this.organizationDropdown = organizationDropdown;
    this.organizationLayout = organizationLayout;
    this.sublocationDropdown = sublocationDropdown;
    this.sublocationLayout = sublocationLayout;
    this.textViewNoSubLocation = textViewNoSubLocation;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteCreateFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root comes back
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteCreateFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here even when a parent is given, which lets it size the root
    // from the parent's layout params; the explicit addView below does the attaching, and a null
    // parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.favourite_create_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteCreateFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // The ids come from more than one R class, but every lookup runs against the same rootView.
    // The first null jumps past the constructor with id still set to the failing id. For example,
    // if the app bar, submit button and toolbar layout are found but location_dropdown is not, the
    // lookups stop there and the message names location_dropdown, so later views are never looked
    // up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.layoutNormalToolbar;
      LinearLayout layoutNormalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalToolbar == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.location_dropdown;
      Spinner locationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (locationDropdown == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.organization_dropdown;
      Spinner organizationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (organizationDropdown == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.organization_layout;
      LinearLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.sublocation_dropdown;
      Spinner sublocationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sublocationDropdown == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.sublocation_layout;
      LinearLayout sublocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sublocationLayout == null) {
        break missingId;
      }

      // The no-sublocation TextView is required like the rest, so the layout must contain it even
      // when it is normally hidden.
      id = com.selleria.worktracker.frontlinergcom.R.id.textViewNoSubLocation;
      TextView textViewNoSubLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoSubLocation == null) {
        break missingId;
      }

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

      // Runs only after all twelve lookups return views; it throws ClassCastException if the root
      // is not a LinearLayout.
      return new FavouriteCreateFavouriteBinding((LinearLayout) rootView, appBar, buttonSubmit,
          layoutNormalToolbar, locationDropdown, locationLayout, organizationDropdown,
          organizationLayout, sublocationDropdown, sublocationLayout, textViewNoSubLocation, title,
          toolbar);
    }
    // Reached only by a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
