/*
 * Wraps the lease responsibilities layout: two text views, for landlord and tenant
 * responsibilities, plus a nested toolbar binding under a LinearLayout root. The three-argument
 * inflate looks them up in the order landlord, tenant, toolbar. It stops at the first one that is
 * absent and throws with that view's resource name. The one-argument form inflates with no parent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaseResponsibilitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView landlordResponsibilities;

  @NonNull
  public final TextView tenantResponsibilities;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Fields are assigned without checks; inflate passes values here only after every lookup has
   * succeeded.
   */
  public FragmentLeaseResponsibilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landlordResponsibilities, @NonNull TextView tenantResponsibilities,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.landlordResponsibilities = landlordResponsibilities;
    this.tenantResponsibilities = tenantResponsibilities;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseResponsibilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseResponsibilitiesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which the final cast to LinearLayout
    // depends on; the attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lease_responsibilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.landlord_responsibilities;
      // A view with this id that is not a TextView throws ClassCastException here, before the null
      // check.
      TextView landlordResponsibilities = (TextView) ViewBindings.findChildViewById(root, id);
      if (landlordResponsibilities == null) {
        break missingId;
      }

      id = R.id.tenant_responsibilities;
      TextView tenantResponsibilities = (TextView) ViewBindings.findChildViewById(root, id);
      if (tenantResponsibilities == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentLeaseResponsibilitiesBinding((LinearLayout) root,
          landlordResponsibilities, tenantResponsibilities, binding_toolbar);
    }
    // Example: if both text views are present but the toolbar is not, id last held R.id.toolbar,
    // so the exception names the toolbar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
