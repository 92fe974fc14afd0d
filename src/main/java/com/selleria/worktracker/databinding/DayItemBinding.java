/*
 * Binds the day_item layout into eight typed fields. Its FrameLayout root holds a badge and a day
 * text, paired large and normal border and fill views, a white-space view and a loading
 * FrameLayout. inflate hands the new view to bind, which finds each child by ID in a fixed order
 * and throws for the first absent one, so a returned binding has every field set.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class DayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dayBadgeIcon;

  @NonNull
  public final TextView dayLabel;

  /**
   * The border, fill and white-space fields are plain View, so bind accepts any view class under
   * these IDs.
   */
  @NonNull
  public final View largeBorder;

  @NonNull
  public final View largeFill;

  @NonNull
  public final View largeWhiteSpace;

  /**
   * Typed as FrameLayout, so the layout must declare a FrameLayout or a subclass under this ID, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final View normalBorder;

  @NonNull
  public final View normalFill;

  private DayItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dayBadgeIcon,
      @NonNull TextView dayLabel, @NonNull View largeBorder, @NonNull View largeFill,
      @NonNull View largeWhiteSpace, @NonNull FrameLayout loading, @NonNull View normalBorder,
      @NonNull View normalFill) {
    this.rootView = rootView;
    this.dayBadgeIcon = dayBadgeIcon;
    this.dayLabel = dayLabel;
    this.largeBorder = largeBorder;
    this.largeFill = largeFill;
    this.largeWhiteSpace = largeWhiteSpace;
    this.loading = loading;
    this.normalBorder = normalBorder;
    this.normalFill = normalFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, so layout params come from parent. When attachToParent is true it is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayItemBinding bind(@NonNull View rootView) {
    // Starts unset and is overwritten before each lookup, so when a break leaves the block it
    // holds the ID just searched.
    int id;
    missingId: {
      id = R.id.dayBadgeIcon;
      TextView dayBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayBadgeIcon == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.largeBorder;
      View largeBorder = ViewBindings.findChildViewById(rootView, id);
      if (largeBorder == null) {
        break missingId;
      }

      id = R.id.largeFill;
      View largeFill = ViewBindings.findChildViewById(rootView, id);
      if (largeFill == null) {
        break missingId;
      }

      id = R.id.largeWhiteSpace;
      View largeWhiteSpace = ViewBindings.findChildViewById(rootView, id);
      if (largeWhiteSpace == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.normalBorder;
      View normalBorder = ViewBindings.findChildViewById(rootView, id);
      if (normalBorder == null) {
        break missingId;
      }

      id = R.id.normalFill;
      View normalFill = ViewBindings.findChildViewById(rootView, id);
      if (normalFill == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DayItemBinding((FrameLayout) rootView, dayBadgeIcon, dayLabel, largeBorder,
          largeFill, largeWhiteSpace, loading, normalBorder, normalFill);
    }
    // For a layout missing normalBorder, the first six checks pass, the seventh breaks, and the
    // message names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
