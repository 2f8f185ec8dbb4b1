/*
 * Wraps the view tree inflated from the fragment_rent_reporting_setup layout: a reporting-type
 * text and its label, plus three included sub-layouts for bottom navigation, a lease item and a
 * toolbar. The inflate methods build the tree and pass its root to bind. bind resolves six ids in
 * order and wraps included views in their own binding types. It returns an instance with final
 * fields or throws with the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTellaRioSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  /**
   * Holds a nested binding, built in bind from the view under R.id.lease_item, so callers reach
   * the lease item's children through it.
   */
  @NonNull
  public final LayoutTellaRioLeaseItemBinding leaseItem;

  @NonNull
  public final TextView reportingType;

  @NonNull
  public final TextView reportingTypeLabel;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Stores its arguments unchecked; bind is the caller that guarantees non-null values.
   */
  public FragmentTellaRioSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomNavigationBinding bottomNavigation,
      @NonNull LayoutTellaRioLeaseItemBinding leaseItem,
      @NonNull TextView reportingType, @NonNull TextView reportingTypeLabel,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.leaseItem = leaseItem;
    this.reportingType = reportingType;
    this.reportingTypeLabel = reportingTypeLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaRioSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the result is unattached and the root has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellaRioSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent only on request. That path
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_rent_reporting_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  private static FragmentTellaRioSetupBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return to the throw, carrying the id of the
    // lookup that failed.
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding bindingBottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.lease_item;
      View leaseItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leaseItem == null) {
        break missingId;
      }
      LayoutTellaRioLeaseItemBinding bindingLeaseItem = LayoutTellaRioLeaseItemBinding.bind(leaseItem);

      id = R.id.reporting_type;
      TextView reportingType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reportingType == null) {
        break missingId;
      }

      // The reporting-type holder is required for bind to succeed but is not passed on to the
      // binding.
      id = R.id.reporting_type_holder;
      LinearLayout reportingTypeHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reportingTypeHolder == null) {
        break missingId;
      }

      id = R.id.reporting_type_label;
      TextView reportingTypeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reportingTypeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view only after its null check, so the nested bind never sees a missing
      // view.
      ToolbarCancelBinding bindingToolbar = ToolbarCancelBinding.bind(toolbar);

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTellaRioSetupBinding((LinearLayout) rootView, bindingBottomNavigation,
          bindingLeaseItem, reportingType, reportingTypeLabel, bindingToolbar);
    }
    // For example, a missing reporting_type_label leaves id at that value and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
