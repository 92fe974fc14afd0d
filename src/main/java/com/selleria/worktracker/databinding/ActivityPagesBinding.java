/*
 * Binds the activity_pages layout, which holds a RecyclerView, a WebView and an included app bar
 * under a ConstraintLayout root. The app bar is not kept as a raw view. bind finds its root and
 * hands it to AppBarDefaultBinding.bind, so callers reach the app bar's children through the
 * nested binding stored in appBar. Lookups run in order, and the first missing id ends the search
 * with a NullPointerException.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class ActivityPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarDefaultBinding appBar;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final WebView pageWebView;

  private ActivityPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarDefaultBinding appBar, @NonNull RecyclerView pageList,
      @NonNull WebView pageWebView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pageList = pageList;
    this.pageWebView = pageWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Found as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built before page_list and page_web_view are checked. It is
      // therefore created even when a later lookup fails and the whole bind throws.
      AppBarDefaultBinding binding_appBar = AppBarDefaultBinding.bind(appBar);

      id = com.selleria.worktracker.frontlinergcom.R.id.page_list;
      RecyclerView pageList = ViewBindings.findChildViewById(rootView, id);
      if (pageList == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.page_web_view;
      WebView pageWebView = ViewBindings.findChildViewById(rootView, id);
      if (pageWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new ActivityPagesBinding((ConstraintLayout) rootView, binding_appBar, pageList,
          pageWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
