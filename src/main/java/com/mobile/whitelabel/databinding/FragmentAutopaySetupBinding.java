/*
 * Inflates the autopay setup layout and gathers its required children into one holder whose fields
 * are final and set once. Both inflate overloads end in the three-argument one. That method
 * inflates without attaching, adds the root to the parent on request, then looks up each required
 * id in a fixed order inside a labeled block. On success it builds the binding from plain views
 * plus nested bindings for the two date fields and the toolbar. The first lookup that returns null
 * is turned into its resource name and thrown as a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAutopaySetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText autopaySchedule;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView continuingAuthorize;

  @NonNull
  public final ItemDisabledFieldBinding endDate;

  @NonNull
  public final ItemDisabledFieldBinding startDate;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  public FragmentAutopaySetupBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText autopaySchedule, @NonNull Button buttonContinue,
      @NonNull TextView continuingAuthorize, @NonNull ItemDisabledFieldBinding endDate,
      @NonNull ItemDisabledFieldBinding startDate, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.autopaySchedule = autopaySchedule;
    this.buttonContinue = buttonContinue;
    this.continuingAuthorize = continuingAuthorize;
    this.endDate = endDate;
    this.startDate = startDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same LinearLayout that inflate cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentAutopaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopaySetupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of this layout's root, so
    // the root is added by hand. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_autopay_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.autopay_schedule;
      TextInputEditText autopaySchedule = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (autopaySchedule == null) {
        // The break leaves the labeled block with id still holding this lookup, so the code after
        // the block names exactly the view that was absent.
        break missingId;
      }

      id = R.id.autopay_schedule_holder;
      // The holder must exist for inflate to succeed, but only the edit text inside it is stored.
      TextInputLayout autopayScheduleHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (autopayScheduleHolder == null) {
        break missingId;
      }

      id = R.id.button_continue;
      Button buttonContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.continuing_authorize;
      TextView continuingAuthorize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (continuingAuthorize == null) {
        break missingId;
      }

      id = R.id.end_date;
      View endDate = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (endDate == null) {
        break missingId;
      }
      ItemDisabledFieldBinding binding_endDate = ItemDisabledFieldBinding.bind(endDate);

      id = R.id.start_date;
      View startDate = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (startDate == null) {
        break missingId;
      }
      ItemDisabledFieldBinding binding_startDate = ItemDisabledFieldBinding.bind(startDate);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Reaching this return means every lookup succeeded. A root of any type other than
      // LinearLayout fails this cast with ClassCastException.
      return new FragmentAutopaySetupBinding((LinearLayout) root, autopaySchedule, buttonContinue,
          continuingAuthorize, binding_endDate, binding_startDate, binding_toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar gives a message
    // ending in id/toolbar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
