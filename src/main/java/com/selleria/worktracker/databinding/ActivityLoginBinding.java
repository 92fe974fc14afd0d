/*
 * Binds the five required views of the activity_login layout to final fields under a LinearLayout
 * root: a button, two TextInputEditText fields, an image and a text view. inflate always inflates
 * without attaching and may then add the root to parent. Either way the root goes through bind,
 * which looks up each view in a fixed order. bind throws a NullPointerException that names the
 * first missing id, and otherwise casts the root and builds the binding.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selleria.worktracker.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  /**
   * Typed as the Material TextInputEditText, so the layout must use that class or a subclass under
   * this id. A plain EditText would fail the cast in bind.
   */
  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputEditText loginUsername;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView txtForgottenPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull TextInputEditText loginPassword, @NonNull TextInputEditText loginUsername,
      @NonNull ImageView logo, @NonNull TextView txtForgottenPassword) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.logo = logo;
    this.txtForgottenPassword = txtForgottenPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.selleria.worktracker.frontlinergcom.R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.loginUsername;
      TextInputEditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      // The logo id comes from com.selleria.worktracker.R, while the other four come from the
      // frontlinergcom R class; the lookup only compares integer ids.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.txtForgottenPassword;
      TextView txtForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgottenPassword == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, loginButton, loginPassword,
          loginUsername, logo, txtForgottenPassword);
    }
    // Example: if loginButton and loginPassword are present but loginUsername is absent, id holds
    // R.id.loginUsername here, and logo and txtForgottenPassword are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
