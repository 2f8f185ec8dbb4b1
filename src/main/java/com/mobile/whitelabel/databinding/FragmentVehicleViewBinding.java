/*
 * Inflates the vehicle view layout and exposes its root, the vehicles RecyclerView and two
 * included sub-layouts wrapped in their own bindings. inflate looks up the request block, then the
 * toolbar, then the list. Each include is wrapped by its binding's bind as soon as it is found. A
 * null lookup aborts with a NullPointerException naming the missing resource.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentVehicleViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutRequestToEditBinding landlordRequest;

  public final ToolbarOptionAndBackBinding toolbar;

  public final RecyclerView vehiclesList;

  /**
   * Arguments come in the order root, list, request, toolbar, which differs from the field order,
   * so callers must follow this signature.
   */
  public FragmentVehicleViewBinding(LinearLayout rootView,
      RecyclerView vehiclesList, LayoutRequestToEditBinding landlordRequest,
      ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.landlordRequest = landlordRequest;
    this.toolbar = toolbar;
    this.vehiclesList = vehiclesList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself, which is later
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_vehicle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.landlord_request;
      View landlordRequest = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (landlordRequest == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to LayoutRequestToEditBinding.bind, so its
      // children are reached through the nested binding.
      LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      id = R.id.vehicles_list;
      RecyclerView vehiclesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehiclesList == null) {
        break missingId;
      }

      // The request and toolbar fields hold nested bindings rather than raw views; reach their
      // children through those bindings.
      return new FragmentVehicleViewBinding((LinearLayout) root, vehiclesList,
          binding_landlordRequest, binding_toolbar);
    }
    // If the toolbar is missing, id holds R.id.toolbar and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
