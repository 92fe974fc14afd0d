/*
 * Binds the favourites layout: an included action bar, its container, an image button, a
 * RecyclerView and an empty-list text. inflate creates the tree and passes it to bind. bind looks
 * up each view in a fixed order, wraps the action bar in its own binding, and then either builds
 * the holder or throws for the first missing id. All view fields are public and final, so callers
 * read them directly without querying the tree again.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

/**
 * Every field is set once, by bind, and the private constructor is the only way an instance is
 * made.
 */
public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a child binding for the included bar, not a bare view, so the bar's own views are
   * reached through it.
   */
  @NonNull
  public final AppBarDefaultBinding actionBar;

  @NonNull
  public final ConstraintLayout containerActionBar;

  @NonNull
  public final ImageButton imageButtonCreateNew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmptyList;

  /**
   * Private, so every instance passes the null checks in bind before its fields are set.
   */
  private FragmentFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarDefaultBinding actionBar, @NonNull ConstraintLayout containerActionBar,
      @NonNull ImageButton imageButtonCreateNew, @NonNull RecyclerView recyclerView,
      @NonNull TextView textEmptyList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerActionBar = containerActionBar;
    this.imageButtonCreateNew = imageButtonCreateNew;
    this.recyclerView = recyclerView;
    this.textEmptyList = textEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the next step, which
    // calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // Lookups run in field order and stop at the first null. If both recyclerView and
    // text_empty_list are absent, only recyclerView is reported.
    missingId: {
      View actionBar = ViewBindings.findChildViewById(rootView, R.id.actionBar);
      if (actionBar == null) {
        id = R.id.actionBar;
        break missingId;
      }
      // The bar is bound before the remaining lookups, so a missing later view still throws after
      // this call has run.
      AppBarDefaultBinding binding_actionBar = AppBarDefaultBinding.bind(actionBar);
      ConstraintLayout containerActionBar = ViewBindings.findChildViewById(rootView,
          R.id.containerActionBar);
      if (containerActionBar == null) {
        id = R.id.containerActionBar;
        break missingId;
      }

      ImageButton imageButtonCreateNew = ViewBindings.findChildViewById(rootView,
          R.id.imageButtonCreateNew);
      if (imageButtonCreateNew == null) {
        id = R.id.imageButtonCreateNew;
        break missingId;
      }

      // These two ids are read from com.selleria.worktracker.frontlinergcom.R rather than the
      // imported R, and the reported id comes from the same class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.recyclerView);
      if (recyclerView == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.recyclerView;
        break missingId;
      }

      TextView textEmptyList = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.text_empty_list);
      if (textEmptyList == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.text_empty_list;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new FragmentFavouritesBinding((ConstraintLayout) rootView, binding_actionBar,
          containerActionBar, imageButtonCreateNew, recyclerView, textEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever named, the first that failed, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
