/*
 * Binds the web_view_fragment layout: an included app bar held as its own
 * AppBarIntroductionBinding, a button, its ConstraintLayout container and a WebView. Either
 * inflate overload builds the tree and passes the root to bind. bind checks four ids in order and
 * either returns a complete instance or throws, naming the first missing one.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a View, built by AppBarIntroductionBinding.bind from the
   * app_bar view.
   */
  @NonNull
  public final AppBarIntroductionBinding appBar;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final WebView webView;

  private WebViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarIntroductionBinding appBar, @NonNull Button button,
      @NonNull ConstraintLayout buttonLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Found as a plain View and handed to AppBarIntroductionBinding.bind; anything that call
      // throws passes out of this method before the remaining ids are checked.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarIntroductionBinding binding_appBar = AppBarIntroductionBinding.bind(appBar);

      // The button and web_view ids come from the com.selleria.worktracker.frontlinergcom R class,
      // while app_bar and button_layout come from the imported one.
      id = com.selleria.worktracker.frontlinergcom.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((ConstraintLayout) rootView, binding_appBar, button,
          buttonLayout, webView);
    }
    // id holds the last id assigned, so a missing view, whether app_bar, button, button_layout or
    // web_view, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
