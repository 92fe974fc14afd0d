/*
 * Binds the fragment_settings layout: an included action bar, distance and favourites containers,
 * a Lottie animation view, a map container, a separator, a SeekBar and two text views. inflate
 * builds the tree and passes it to bind. bind checks nine children in a fixed order, wraps the
 * action bar in its own binding, and returns a holder with every field set. If any child is
 * absent, it throws naming the first missing one. Callers read the public final fields, such as
 * sliderDistance and txtDistance, directly.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selleria.worktracker.R;

/**
 * Every instance is built by bind after all nine lookups succeed, so no field is ever null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the bar's inner views are reached through it.
   */
  @NonNull
  public final AppBarDefaultBinding actionBar;

  @NonNull
  public final LinearLayout containerDistance;

  @NonNull
  public final LinearLayoutCompat containerFavourites;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LinearLayout map;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SeekBar sliderDistance;

  @NonNull
  public final TextView textViewFavouriteItems;

  @NonNull
  public final TextView txtDistance;

  /**
   * Private: the only path in is bind, which has already rejected null views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarDefaultBinding actionBar, @NonNull LinearLayout containerDistance,
      @NonNull LinearLayoutCompat containerFavourites, @NonNull LottieAnimationView loading,
      @NonNull LinearLayout map, @NonNull View separator, @NonNull SeekBar sliderDistance,
      @NonNull TextView textViewFavouriteItems, @NonNull TextView txtDistance) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerDistance = containerDistance;
    this.containerFavourites = containerFavourites;
    this.loading = loading;
    this.map = map;
    this.separator = separator;
    this.sliderDistance = sliderDistance;
    this.textViewFavouriteItems = textViewFavouriteItems;
    this.txtDistance = txtDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies parent's layout params while leaving the root detached.
    // The addView below then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // Lookups stop at the first null, so the order below sets which id is reported. For example,
    // with map and sliderDistance both absent, the error names map.
    missingId: {
      View actionBar = ViewBindings.findChildViewById(rootView, R.id.actionBar);
      if (actionBar == null) {
        id = R.id.actionBar;
        break missingId;
      }
      // The action bar is bound before the other lookups; if a later view is absent, that binding
      // is dropped with the exception.
      AppBarDefaultBinding binding_actionBar = AppBarDefaultBinding.bind(actionBar);
      LinearLayout containerDistance = ViewBindings.findChildViewById(rootView,
          R.id.containerDistance);
      if (containerDistance == null) {
        id = R.id.containerDistance;
        break missingId;
      }

      LinearLayoutCompat containerFavourites = ViewBindings.findChildViewById(rootView,
          R.id.containerFavourites);
      if (containerFavourites == null) {
        id = R.id.containerFavourites;
        break missingId;
      }

      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      LinearLayout map = ViewBindings.findChildViewById(rootView, R.id.map);
      if (map == null) {
        id = R.id.map;
        break missingId;
      }

      // separator and txtDistance ids are taken from com.selleria.worktracker.frontlinergcom.R,
      // while the other ids here use the imported R; the reported id comes from the same class as
      // the lookup.
      View separator = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.separator);
      if (separator == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.separator;
        break missingId;
      }

      SeekBar sliderDistance = ViewBindings.findChildViewById(rootView, R.id.sliderDistance);
      if (sliderDistance == null) {
        id = R.id.sliderDistance;
        break missingId;
      }

      TextView textViewFavouriteItems = ViewBindings.findChildViewById(rootView,
          R.id.textViewFavouriteItems);
      if (textViewFavouriteItems == null) {
        id = R.id.textViewFavouriteItems;
        break missingId;
      }

      TextView txtDistance = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.txtDistance);
      if (txtDistance == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.txtDistance;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_actionBar,
          containerDistance, containerFavourites, loading, map, separator, sliderDistance,
          textViewFavouriteItems, txtDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the int id to its package:id/name form, so the message points at
    // the layout entry by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
