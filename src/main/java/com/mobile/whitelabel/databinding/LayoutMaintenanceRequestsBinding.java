/*
 * Binds the maintenance requests layout, which has a LinearLayout root, to its add-new and header
 * text views, its RecyclerView of requests and a nested binding for the no-requests section.
 * inflate hands the root to bind. bind resolves the four children in order and stops at the first
 * missing one, throwing a NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMaintenanceRequestsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addNew;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView maintenancesRecyclerView;

  @NonNull
  public final NoMaintenanceRequestsBinding noMaintenanceRequests;

  public LayoutMaintenanceRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNew, @NonNull TextView header,
      @NonNull RecyclerView maintenancesRecyclerView,
      @NonNull NoMaintenanceRequestsBinding noMaintenanceRequests) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.header = header;
    this.maintenancesRecyclerView = maintenancesRecyclerView;
    this.noMaintenanceRequests = noMaintenanceRequests;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenanceRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenanceRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_maintenance_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenanceRequestsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed, so the resource name built
    // after the block matches the absent view.
    missingId: {
      id = R.id.add_new;
      TextView addNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.maintenances_recycler_view;
      RecyclerView maintenancesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (maintenancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_maintenance_requests;
      // This child is fetched as a plain View because it is wrapped in its own binding below
      // instead of being cast to a widget type.
      View noMaintenanceRequests = ViewBindings.findChildViewById(rootView, id);
      if (noMaintenanceRequests == null) {
        break missingId;
      }
      // Any exception thrown by NoMaintenanceRequestsBinding.bind propagates straight out of this
      // method and does not pass through the missing-ID report below.
      NoMaintenanceRequestsBinding binding_noMaintenanceRequests = NoMaintenanceRequestsBinding.bind(noMaintenanceRequests);

      return new LayoutMaintenanceRequestsBinding((LinearLayout) rootView, addNew, header,
          maintenancesRecyclerView, binding_noMaintenanceRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
