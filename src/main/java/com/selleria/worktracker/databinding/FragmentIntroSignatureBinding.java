/*
 * Binds the fragment_intro_signature layout, whose only required child is an included app bar.
 * inflate builds the tree and calls bind. bind finds the bar, wraps it in its own binding and
 * returns the holder, or throws naming the app_bar id if it is absent.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class FragmentIntroSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included bar; views inside the bar are reached through it, not
   * through this class.
   */
  @NonNull
  public final AppBarIntroductionBinding appBar;

  private FragmentIntroSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarIntroductionBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false picks up parent's layout params without attaching; the
    // manual addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroSignatureBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }
      // The bar binding is built only after the null check above, so the bar view passed to it is
      // non-null.
      AppBarIntroductionBinding binding_appBar = AppBarIntroductionBinding.bind(appBar);
      // The cast expects the layout root to be a ConstraintLayout, or a ClassCastException is
      // raised.
      return new FragmentIntroSignatureBinding((ConstraintLayout) rootView, binding_appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single checked view, this message can only name app_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
