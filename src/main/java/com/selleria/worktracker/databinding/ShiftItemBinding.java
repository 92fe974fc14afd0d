/*
 * Gives typed, non-null references to the views of the shift_item layout, so list rows can be
 * filled without repeated lookups. Either inflate overload builds the view tree from the layout
 * and passes its root to bind. bind resolves twenty-five child ids in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find. Every field
 * is final and set once by the private constructor, which only bind calls, so a caller never holds
 * a partly populated binding.
 */
package com.selleria.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selleria.worktracker.R;

/**
 * Immutable holder with no state beyond the view references captured at bind time, so one instance
 * stays tied to one inflated row for its lifetime.
 */
public final class ShiftItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final ImageButton btnSwitch;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final Button fillTimesheetButton;

  @NonNull
  public final FrameLayout fillTimesheetContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageViewFavouriteBadge;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * LottieAnimationView is the Lottie library's animation widget; bind fails with
   * ClassCastException if the layout holds a view of another class under this id.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageButton noteButton;

  @NonNull
  public final TextView payrate;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView role;

  @NonNull
  public final FrameLayout statusButtonContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sublocation;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView timesheetTotalTime;

  @NonNull
  public final LinearLayout timesheetTotalTimeLayout;

  /**
   * Parameter order must match the call in bind exactly; swapping two parameters of the same type,
   * such as timeFrom and timeTo, would still compile but wire the wrong views.
   */
  private ShiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnApply, @NonNull Button btnNo, @NonNull ImageButton btnSwitch,
      @NonNull LinearLayout buttonsContainer, @NonNull Button detailButton,
      @NonNull FrameLayout detailContainer, @NonNull Button fillTimesheetButton,
      @NonNull FrameLayout fillTimesheetContainer, @NonNull ImageView icon,
      @NonNull ImageView imageViewFavouriteBadge, @NonNull LinearLayout linearLayout,
      @NonNull LottieAnimationView loading, @NonNull ImageButton noteButton,
      @NonNull TextView payrate, @NonNull LinearLayout progressContainer, @NonNull TextView role,
      @NonNull FrameLayout statusButtonContainer, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusText, @NonNull TextView sublocation, @NonNull TextView timeFrom,
      @NonNull TextView timeTo, @NonNull TextView timesheetTotalTime,
      @NonNull LinearLayout timesheetTotalTimeLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnApply = btnApply;
    this.btnNo = btnNo;
    this.btnSwitch = btnSwitch;
    this.buttonsContainer = buttonsContainer;
    this.detailButton = detailButton;
    this.detailContainer = detailContainer;
    this.fillTimesheetButton = fillTimesheetButton;
    this.fillTimesheetContainer = fillTimesheetContainer;
    this.icon = icon;
    this.imageViewFavouriteBadge = imageViewFavouriteBadge;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.noteButton = noteButton;
    this.payrate = payrate;
    this.progressContainer = progressContainer;
    this.role = role;
    this.statusButtonContainer = statusButtonContainer;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.sublocation = sublocation;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.timesheetTotalTime = timesheetTotalTime;
    this.timesheetTotalTimeLayout = timesheetTotalTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so
    // layout_ attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params of the parent's type, and
    // attaching is always done separately below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Child views are checked in bind, so a layout missing a required id fails here during
    // inflation rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static ShiftItemBinding bind(@NonNull View rootView) {
    // Holds the id last attempted, so after any break it names the missing view; it must be
    // assigned before each lookup for the message to be right.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the exception code
    // after the block; only a run in which every lookup is non-null reaches the constructor.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no descendant of rootView has the id; the result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of breaking.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // This id comes from the com.selleria.worktracker.frontlinergcom R class rather than the
      // imported one; the lookup matches only if the layout uses the identical integer.
      id = com.selleria.worktracker.frontlinergcom.R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.detail_button;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detail_container;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.fill_timesheet_button;
      Button fillTimesheetButton = ViewBindings.findChildViewById(rootView, id);
      if (fillTimesheetButton == null) {
        break missingId;
      }

      id = R.id.fill_timesheet_container;
      FrameLayout fillTimesheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (fillTimesheetContainer == null) {
        break missingId;
      }

      // The id constant here is taken from androidx.media.R; like the others it is just an integer
      // compared against view ids in the tree.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageViewFavouriteBadge;
      ImageView imageViewFavouriteBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavouriteBadge == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noteButton;
      ImageButton noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.payrate;
      TextView payrate = ViewBindings.findChildViewById(rootView, id);
      if (payrate == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.status_button_container;
      FrameLayout statusButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusButtonContainer == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.selleria.worktracker.frontlinergcom.R.id.sublocation;
      TextView sublocation = ViewBindings.findChildViewById(rootView, id);
      if (sublocation == null) {
        break missingId;
      }

      id = R.id.timeFrom;
      TextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.timeTo;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.timesheet_total_time;
      TextView timesheetTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (timesheetTotalTime == null) {
        break missingId;
      }

      id = R.id.timesheet_total_time_layout;
      LinearLayout timesheetTotalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesheetTotalTimeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; the
      // argument order mirrors the constructor's parameters.
      return new ShiftItemBinding((ConstraintLayout) rootView, barrier, btnApply, btnNo, btnSwitch,
          buttonsContainer, detailButton, detailContainer, fillTimesheetButton,
          fillTimesheetContainer, icon, imageViewFavouriteBadge, linearLayout, loading, noteButton,
          payrate, progressContainer, role, statusButtonContainer, statusContainer, statusText,
          sublocation, timeFrom, timeTo, timesheetTotalTime, timesheetTotalTimeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so bind never returns null or a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
