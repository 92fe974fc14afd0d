/*
 * Binds the fragment_available_shifts_list layout so callers reach its RecyclerView through a
 * field instead of a lookup. inflate builds the view tree and hands it to bind. bind finds the
 * list and wraps the root and the list in one immutable holder, or throws naming the absent id.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

/**
 * Instances come only from bind, so shiftsList is non-null in any object that exists.
 */
public final class FragmentAvailableShiftsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shiftsList;

  private FragmentAvailableShiftsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shiftsList) {
    this.rootView = rootView;
    this.shiftsList = shiftsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableShiftsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableShiftsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached. The attach, if asked for, happens next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_available_shifts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableShiftsListBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      RecyclerView shiftsList = ViewBindings.findChildViewById(rootView,
          com.selleria.worktracker.frontlinergcom.R.id.shiftsList);
      if (shiftsList == null) {
        id = com.selleria.worktracker.frontlinergcom.R.id.shiftsList;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentAvailableShiftsListBinding((ConstraintLayout) rootView, shiftsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as one ending in id/shiftsList, rather than the
    // raw int, so the broken layout entry can be found by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
