/*
 * Wraps the view tree inflated from the fragment_rent_reporting_setup_past layout: two lists, a
 * past-history switch and its containers, a months label, a ShimmerFrameLayout holder, and
 * included bottom navigation, lease item and toolbar layouts. Both inflate methods build the tree
 * and hand its root to bind. bind resolves ten ids in order and wraps the included views in nested
 * bindings. It returns an instance with final fields or throws with the first id it could not
 * find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTellaRioSetupPastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  /**
   * This list, found under R.id.history, is separate from pastHistory below under
   * R.id.past_history, and both are kept.
   */
  @NonNull
  public final RecyclerView history;

  /**
   * Holds a nested binding over the included lease item view, not the raw view.
   */
  @NonNull
  public final LayoutTellaRioLeaseItemBinding leaseItem;

  @NonNull
  public final RecyclerView pastHistory;

  /**
   * Unlike the holders dropped in the other bindings, both this holder and pastHistorySwitchHolder
   * are kept as fields.
   */
  @NonNull
  public final LinearLayout pastHistoryHolder;

  @NonNull
  public final SwitchMaterial pastHistorySwitch;

  @NonNull
  public final LinearLayout pastHistorySwitchHolder;

  @NonNull
  public final TextView pastMonthsLabel;

  /**
   * Kept as the library type ShimmerFrameLayout, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPastHistoryHolder;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Assigns each argument without checks. The parameter order differs from the field order, with
   * history placed before leaseItem, so callers must match it exactly.
   */
  public FragmentTellaRioSetupPastBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomNavigationBinding bottomNavigation, @NonNull RecyclerView history,
      @NonNull LayoutTellaRioLeaseItemBinding leaseItem,
      @NonNull RecyclerView pastHistory, @NonNull LinearLayout pastHistoryHolder,
      @NonNull SwitchMaterial pastHistorySwitch, @NonNull LinearLayout pastHistorySwitchHolder,
      @NonNull TextView pastMonthsLabel,
      @NonNull ShimmerFrameLayout shimmerPastHistoryHolder, @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.history = history;
    this.leaseItem = leaseItem;
    this.pastHistory = pastHistory;
    this.pastHistoryHolder = pastHistoryHolder;
    this.pastHistorySwitch = pastHistorySwitch;
    this.pastHistorySwitchHolder = pastHistorySwitchHolder;
    this.pastMonthsLabel = pastMonthsLabel;
    this.shimmerPastHistoryHolder = shimmerPastHistoryHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaRioSetupPastBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a null parent, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellaRioSetupPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView below runs only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_rent_reporting_setup_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  private static FragmentTellaRioSetupPastBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, and id keeps the id whose lookup
    // returned null.
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding bindingBottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      // Lookups run in this order, so when several views are absent only the first, starting from
      // bottom_navigation, is named.
      id = R.id.history;
      RecyclerView history = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.lease_item;
      // The included layout is fetched as a plain View and then wrapped by its own binding type on
      // the next line.
      View leaseItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leaseItem == null) {
        break missingId;
      }
      LayoutTellaRioLeaseItemBinding bindingLeaseItem = LayoutTellaRioLeaseItemBinding.bind(leaseItem);

      id = R.id.past_history;
      RecyclerView pastHistory = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pastHistory == null) {
        break missingId;
      }

      id = R.id.past_history_holder;
      LinearLayout pastHistoryHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pastHistoryHolder == null) {
        break missingId;
      }

      id = R.id.past_history_switch;
      SwitchMaterial pastHistorySwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pastHistorySwitch == null) {
        break missingId;
      }

      id = R.id.past_history_switch_holder;
      LinearLayout pastHistorySwitchHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pastHistorySwitchHolder == null) {
        break missingId;
      }

      id = R.id.past_months_label;
      TextView pastMonthsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pastMonthsLabel == null) {
        break missingId;
      }

      // Cast to ShimmerFrameLayout; a view of another type under this id throws a
      // ClassCastException here rather than a missing-view error.
      id = R.id.shimmer_past_history_holder;
      ShimmerFrameLayout shimmerPastHistoryHolder = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerPastHistoryHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding bindingToolbar = ToolbarCancelBinding.bind(toolbar);

      // Throws a ClassCastException if the layout's root is not a LinearLayout. Arguments follow
      // the constructor's order, with history before bindingLeaseItem.
      return new FragmentTellaRioSetupPastBinding((LinearLayout) rootView, bindingBottomNavigation,
          history, bindingLeaseItem, pastHistory, pastHistoryHolder, pastHistorySwitch,
          pastHistorySwitchHolder, pastMonthsLabel, shimmerPastHistoryHolder, bindingToolbar);
    }
    // For example, a missing past_months_label means the shimmer and toolbar lookups never run and
    // the message names past_months_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
