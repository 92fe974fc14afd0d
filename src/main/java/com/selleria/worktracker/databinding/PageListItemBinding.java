/*
 * Binds an inflated page_list_item whose ConstraintLayout root must contain a FrameLayout badge,
 * an ImageView icon and a TextView title. The inflate overloads load the layout unattached, add it
 * to the parent when asked and pass it to bind. bind looks the three views up in order and stops
 * at the first that is missing, turning its id into the error message.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class PageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private PageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout badge,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only shapes layout parameters, and the optional
    // addView does the attaching.
    View root = inflater.inflate(R.layout.page_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for the message: if badge is found but icon is not, id holds the icon id when
    // the block breaks, title is never searched, and the exception names the icon resource.
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.badge;
      // Null here means no descendant of rootView has this id.
      FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new PageListItemBinding((ConstraintLayout) rootView, badge, icon, title);
    }
    // Only the break paths reach this point, so id is always the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
