/*
 * Binds the lease notification-settings layout, exposing three day-option rows, an
 * ExpandableLayout frequency section, four setting rows and a toolbar, most as nested bindings.
 * bind walks nine child ids in a fixed order and wraps each included row with its own binding
 * class. It throws a NullPointerException naming the first id not found, and builds the binding
 * only when all nine are present. inflate always routes through bind, so the same checks apply to
 * freshly inflated views.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationSettingsLeaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view with id checkbox_15_days. The thirty- and five-day fields come likewise
   * from checkbox_30_days and checkbox_5_days.
   */
  @NonNull
  public final ItemNotificationsDaysBinding fifteenDaysItem;

  @NonNull
  public final ItemNotificationsDaysBinding thirtyDaysItem;

  @NonNull
  public final ItemNotificationsDaysBinding fiveDaysItem;

  /**
   * Held as the view itself, not a nested binding, because the frequency_section child is cast
   * directly to ExpandableLayout.
   */
  @NonNull
  public final ExpandableLayout frequencySection;

  /**
   * This and the next three fields wrap item_insurance_expired, item_insurance_requested,
   * item_lease_shared and item_signature_insurance with ItemNotificationSettingBinding.
   */
  @NonNull
  public final ItemNotificationSettingBinding insuranceExpiredItem;

  @NonNull
  public final ItemNotificationSettingBinding insuranceRequestedItem;

  @NonNull
  public final ItemNotificationSettingBinding leaseSharedItem;

  @NonNull
  public final ItemNotificationSettingBinding signatureInsuranceItem;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  public FragmentNotificationSettingsLeaseBinding(@NonNull LinearLayout rootView,
      @NonNull ItemNotificationsDaysBinding fifteenDaysItem,
      @NonNull ItemNotificationsDaysBinding thirtyDaysItem,
      @NonNull ItemNotificationsDaysBinding fiveDaysItem,
      @NonNull ExpandableLayout frequencySection,
      @NonNull ItemNotificationSettingBinding insuranceExpiredItem,
      @NonNull ItemNotificationSettingBinding insuranceRequestedItem,
      @NonNull ItemNotificationSettingBinding leaseSharedItem,
      @NonNull ItemNotificationSettingBinding signatureInsuranceItem,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.fifteenDaysItem = fifteenDaysItem;
    this.thirtyDaysItem = thirtyDaysItem;
    this.fiveDaysItem = fiveDaysItem;
    this.frequencySection = frequencySection;
    this.insuranceExpiredItem = insuranceExpiredItem;
    this.insuranceRequestedItem = insuranceRequestedItem;
    this.leaseSharedItem = leaseSharedItem;
    this.signatureInsuranceItem = signatureInsuranceItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsLeaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsLeaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView below does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_settings_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsLeaseBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = R.id.checkbox_15_days;
      View checkbox15Days = ViewBindings.findChildViewById(rootView, id);
      if (checkbox15Days == null) {
        break missingId;
      }
      // Order decides the error. If checkbox_15_days is present but checkbox_30_days is missing,
      // the break leaves id at R.id.checkbox_30_days, and the message names that id rather than
      // any later missing one.
      ItemNotificationsDaysBinding binding_fifteenDaysItem = ItemNotificationsDaysBinding.bind(checkbox15Days);

      id = R.id.checkbox_30_days;
      View checkbox30Days = ViewBindings.findChildViewById(rootView, id);
      if (checkbox30Days == null) {
        break missingId;
      }
      ItemNotificationsDaysBinding binding_thirtyDaysItem = ItemNotificationsDaysBinding.bind(checkbox30Days);

      id = R.id.checkbox_5_days;
      View checkbox5Days = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5Days == null) {
        break missingId;
      }
      ItemNotificationsDaysBinding binding_fiveDaysItem = ItemNotificationsDaysBinding.bind(checkbox5Days);

      id = R.id.frequency_section;
      // Unlike the rows, this child is cast to ExpandableLayout directly. A view of another type
      // with this id throws ClassCastException instead of the missing-view error.
      ExpandableLayout frequencySection = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (frequencySection == null) {
        break missingId;
      }

      id = R.id.item_insurance_expired;
      View itemInsuranceExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemInsuranceExpired == null) {
        break missingId;
      }
      ItemNotificationSettingBinding binding_insuranceExpiredItem = ItemNotificationSettingBinding.bind(itemInsuranceExpired);

      id = R.id.item_insurance_requested;
      View itemInsuranceRequested = ViewBindings.findChildViewById(rootView, id);
      if (itemInsuranceRequested == null) {
        break missingId;
      }
      ItemNotificationSettingBinding binding_insuranceRequestedItem = ItemNotificationSettingBinding.bind(itemInsuranceRequested);

      id = R.id.item_lease_shared;
      View itemLeaseShared = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaseShared == null) {
        break missingId;
      }
      ItemNotificationSettingBinding binding_leaseSharedItem = ItemNotificationSettingBinding.bind(itemLeaseShared);

      id = R.id.item_signature_insurance;
      View itemSignatureInsurance = ViewBindings.findChildViewById(rootView, id);
      if (itemSignatureInsurance == null) {
        break missingId;
      }
      ItemNotificationSettingBinding binding_signatureInsuranceItem = ItemNotificationSettingBinding.bind(itemSignatureInsurance);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Arguments follow the lookup order, with the root first. Swapping two same-typed arguments
      // would still compile but would put the wrong rows in the fields.
      return new FragmentNotificationSettingsLeaseBinding((LinearLayout) rootView,
          binding_fifteenDaysItem, binding_thirtyDaysItem, binding_fiveDaysItem, frequencySection,
          binding_insuranceExpiredItem, binding_insuranceRequestedItem, binding_leaseSharedItem,
          binding_signatureInsuranceItem, binding_toolbar);
    }
    // Reached only through a break, with id naming the first absent child. getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
