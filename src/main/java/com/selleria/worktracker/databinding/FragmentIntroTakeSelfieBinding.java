/*
 * Binds the fragment_intro_take_selfie layout: an included app bar, a close button, a
 * camera-not-available layout, an error text and a FragmentContainerView. inflate builds the tree
 * and calls bind, which checks the views in a fixed order and stops at the first one absent. A
 * complete set yields an immutable holder whose public fields callers use directly. Otherwise a
 * NullPointerException names the missing id.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

/**
 * Instances exist only after bind has found all five children, so no field needs a null check at
 * use.
 */
public final class FragmentIntroTakeSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarIntroductionBinding appBar;

  @NonNull
  public final Button buttonCloseApp;

  @NonNull
  public final ConstraintLayout cameraNotAvailableLayout;

  @NonNull
  public final TextView errorMessage;

  /**
   * The container view that the layout provides for hosting a child fragment; this class only
   * holds the reference.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Private, so every holder is built through bind and its checks.
   */
  private FragmentIntroTakeSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarIntroductionBinding appBar, @NonNull Button buttonCloseApp,
      @NonNull ConstraintLayout cameraNotAvailableLayout, @NonNull TextView errorMessage,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCloseApp = buttonCloseApp;
    this.cameraNotAvailableLayout = cameraNotAvailableLayout;
    this.errorMessage = errorMessage;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroTakeSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroTakeSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but unattached; attaching happens below
    // through parent.addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro_take_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroTakeSelfieBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // The order here decides the report. If button_close_app and error_message are both absent,
    // button_close_app is named because it is checked first.
    missingId: {
      View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }
      // The app bar is wrapped before the other lookups; its binding is discarded if a later view
      // is missing.
      AppBarIntroductionBinding binding_appBar = AppBarIntroductionBinding.bind(appBar);
      // The ids for button_close_app, camera_not_available_layout and fragment_container come from
      // com.selleria.worktracker.frontlinergcom.R, while app_bar and error_message come from the
      // imported R.
      Button buttonCloseApp = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.button_close_app);
      if (buttonCloseApp == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.button_close_app;
        break missingId;
      }

      ConstraintLayout cameraNotAvailableLayout = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.camera_not_available_layout);
      if (cameraNotAvailableLayout == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.camera_not_available_layout;
        break missingId;
      }

      TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.error_message);
      if (errorMessage == null) {
        id = R.id.error_message;
        break missingId;
      }

      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.fragment_container);
      if (fragmentContainer == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.fragment_container;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentIntroTakeSelfieBinding((ConstraintLayout) rootView, binding_appBar,
          buttonCloseApp, cameraNotAvailableLayout, errorMessage, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
