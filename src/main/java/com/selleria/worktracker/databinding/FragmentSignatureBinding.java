/*
 * Binds the fragment_signature layout: clear and sign buttons, a label, a message text, an InkView
 * drawing surface and the CardView around it. inflate builds the tree and hands it to bind, which
 * looks up the six views in order. If all are found, bind returns an immutable holder; if not, it
 * throws naming the first missing id. Callers then use the public fields, for example signature
 * for the ink surface, without further lookups.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplify.ink.InkView;
import com.selleria.worktracker.R;

/**
 * An instance exists only after bind has found all six children, so its fields are never null.
 */
public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonSign;

  @NonNull
  public final TextView labelSignHere;

  @NonNull
  public final TextView message;

  /**
   * Typed as InkView, so callers get that library's drawing API on it directly.
   */
  @NonNull
  public final InkView signature;

  @NonNull
  public final CardView signatureLayout;

  /**
   * Private, so construction always goes through the checks in bind.
   */
  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClear,
      @NonNull Button buttonSign, @NonNull TextView labelSignHere, @NonNull TextView message,
      @NonNull InkView signature, @NonNull CardView signatureLayout) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSign = buttonSign;
    this.labelSignHere = labelSignHere;
    this.message = message;
    this.signature = signature;
    this.signatureLayout = signatureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached; the addView below
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // Checks run top to bottom. With button_sign and signature both absent, button_sign is named
    // because it comes first.
    missingId: {
      Button buttonClear = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.button_clear);
      if (buttonClear == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.button_clear;
        break missingId;
      }

      Button buttonSign = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.button_sign);
      if (buttonSign == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.button_sign;
        break missingId;
      }

      TextView labelSignHere = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.label_sign_here);
      if (labelSignHere == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.label_sign_here;
        break missingId;
      }

      // This id is taken from com.airbnb.lottie.R, and the same id is the one reported if the view
      // is absent.
      TextView message = ViewBindings.findChildViewById(rootView, com.airbnb.lottie.R.id.message);
      if (message == null) {
        id = com.airbnb.lottie.R.id.message;
        break missingId;
      }

      InkView signature = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.signature);
      if (signature == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.signature;
        break missingId;
      }

      // signature_layout is looked up through the imported R, while the other ids except message
      // come from com.selleria.worktracker.frontlinergcom.R.
      CardView signatureLayout = ViewBindings.findChildViewById(rootView, R.id.signature_layout);
      if (signatureLayout == null) {
        id = R.id.signature_layout;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentSignatureBinding((ConstraintLayout) rootView, buttonClear, buttonSign,
          labelSignHere, message, signature, signatureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
