/*
 * Binds the available-shifts filter screen: a ConstraintLayout root with a scrolling filter area,
 * date-from and date-to pickers, favourites, days, periods and roles sections, a filter button, a
 * bottom spacer and an included compliance-expired block. Callers inflate
 * fragment_available_shifts_filter or pass an existing view to bind. bind resolves sixteen
 * children in a fixed order and wraps the included block in its own binding. The periods and roles
 * TableLayouts are the containers that row bindings such as FilterPeriodsTableRowBinding can be
 * added into.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selleria.worktracker.R;

public final class FragmentAvailableShiftsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSpace;

  /**
   * Holds a nested binding rather than a View, so the included block's children are reached
   * through this object, and its root through getRoot.
   */
  @NonNull
  public final ComplianceExpiredAvailableShiftsBinding complianceExpiredLayout;

  /**
   * Declared as a TextView rather than a Button, so any click handling on it is set by the caller.
   */
  @NonNull
  public final TextView dateFromButton;

  @NonNull
  public final FrameLayout dateFromLayout;

  @NonNull
  public final LinearLayout dateRangeLayout;

  @NonNull
  public final TextView dateToButton;

  @NonNull
  public final FrameLayout dateToLayout;

  @NonNull
  public final LinearLayout daysTableLayout;

  @NonNull
  public final Spinner favouritesDropdown;

  @NonNull
  public final LinearLayout favouritesLayout;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final ScrollView filterLayout;

  @NonNull
  public final LinearLayout periodsLayout;

  @NonNull
  public final TableLayout periodsTableLayout;

  @NonNull
  public final LinearLayout rolesLayout;

  @NonNull
  public final TableLayout rolesTableLayout;

  private FragmentAvailableShiftsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSpace,
      @NonNull ComplianceExpiredAvailableShiftsBinding complianceExpiredLayout,
      @NonNull TextView dateFromButton, @NonNull FrameLayout dateFromLayout,
      @NonNull LinearLayout dateRangeLayout, @NonNull TextView dateToButton,
      @NonNull FrameLayout dateToLayout, @NonNull LinearLayout daysTableLayout,
      @NonNull Spinner favouritesDropdown, @NonNull LinearLayout favouritesLayout,
      @NonNull Button filterButton, @NonNull ScrollView filterLayout,
      @NonNull LinearLayout periodsLayout, @NonNull TableLayout periodsTableLayout,
      @NonNull LinearLayout rolesLayout, @NonNull TableLayout rolesTableLayout) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.complianceExpiredLayout = complianceExpiredLayout;
    this.dateFromButton = dateFromButton;
    this.dateFromLayout = dateFromLayout;
    this.dateRangeLayout = dateRangeLayout;
    this.dateToButton = dateToButton;
    this.dateToLayout = dateToLayout;
    this.daysTableLayout = daysTableLayout;
    this.favouritesDropdown = favouritesDropdown;
    this.favouritesLayout = favouritesLayout;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.periodsLayout = periodsLayout;
    this.periodsTableLayout = periodsTableLayout;
    this.rolesLayout = rolesLayout;
    this.rolesTableLayout = rolesTableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableShiftsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableShiftsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit add below runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_available_shifts_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableShiftsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on the failing view. For
    // example, if bottom_space and the compliance block resolve but date_from_button does not, the
    // message names date_from_button and no later view is searched.
    missingId: {
      id = R.id.bottom_space;
      FrameLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.complianceExpiredLayout;
      View complianceExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (complianceExpiredLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups, so anything this call raises surfaces ahead of a later missing-view error.
      ComplianceExpiredAvailableShiftsBinding binding_complianceExpiredLayout = ComplianceExpiredAvailableShiftsBinding.bind(complianceExpiredLayout);

      id = com.selleria.worktracker.frontlinergcom.R.id.date_from_button;
      TextView dateFromButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFromButton == null) {
        break missingId;
      }

      id = R.id.date_from_layout;
      FrameLayout dateFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLayout == null) {
        break missingId;
      }

      id = R.id.date_range_layout;
      LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.date_to_button;
      TextView dateToButton = ViewBindings.findChildViewById(rootView, id);
      if (dateToButton == null) {
        break missingId;
      }

      id = R.id.date_to_layout;
      FrameLayout dateToLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateToLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.days_table_layout;
      LinearLayout daysTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysTableLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.favourites_dropdown;
      Spinner favouritesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (favouritesDropdown == null) {
        break missingId;
      }

      id = R.id.favourites_layout;
      LinearLayout favouritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouritesLayout == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.filter_layout;
      ScrollView filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.periods_layout;
      LinearLayout periodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodsLayout == null) {
        break missingId;
      }

      id = R.id.periods_table_layout;
      TableLayout periodsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodsTableLayout == null) {
        break missingId;
      }

      id = R.id.roles_layout;
      LinearLayout rolesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rolesLayout == null) {
        break missingId;
      }

      id = R.id.roles_table_layout;
      TableLayout rolesTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (rolesTableLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAvailableShiftsFilterBinding((ConstraintLayout) rootView, bottomSpace,
          binding_complianceExpiredLayout, dateFromButton, dateFromLayout, dateRangeLayout,
          dateToButton, dateToLayout, daysTableLayout, favouritesDropdown, favouritesLayout,
          filterButton, filterLayout, periodsLayout, periodsTableLayout, rolesLayout,
          rolesTableLayout);
    }
    // id is the last value assigned before the break, which is the id of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
