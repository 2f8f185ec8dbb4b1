/*
 * Wraps the rent_reporting_lease_item layout: a LinearLayout root with three TextViews, found
 * under lease_name, lease_title and property_address and exposed as fields. Either inflate
 * overload inflates detached, optionally attaches to the parent, and delegates to bind. bind
 * checks each child and names the first missing id in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioLeaseItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leaseName;

  @NonNull
  public final TextView leaseTitle;

  @NonNull
  public final TextView propertyAddress;

  public LayoutTellaRioLeaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leaseName, @NonNull TextView leaseTitle,
      @NonNull TextView propertyAddress) {
    this.rootView = rootView;
    this.leaseName = leaseName;
    this.leaseTitle = leaseTitle;
    this.propertyAddress = propertyAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioLeaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioLeaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind gets the item root. A parent passed with attachToParent false is used
    // only for layout params.
    View root = inflater.inflate(R.layout.layout_rent_reporting_lease_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTellaRioLeaseItemBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id still set. For example, if only property_address is
    // missing, lease_name and lease_title pass and the message names property_address.
    missingId: {
      id = R.id.lease_name;
      TextView leaseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaseName == null) {
        break missingId;
      }

      id = R.id.lease_title;
      TextView leaseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaseTitle == null) {
        break missingId;
      }

      id = R.id.property_address;
      TextView propertyAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyAddress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutTellaRioLeaseItemBinding((LinearLayout) rootView, leaseName, leaseTitle,
          propertyAddress);
    }
    // getResourceName maps the int id back to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
