/*
 * Inflates the vehicles edit layout and exposes its root, the vehicles RecyclerView, a bottom
 * navigation include and a toolbar include, each include wrapped in its own binding. Lookups run
 * in the order bottom navigation, toolbar, list. Each include is bound right after it is found.
 * The first missing view ends the block and becomes a NullPointerException with its resource name.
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

public final class FragmentVehiclesEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  public final ToolbarCancelBinding toolbar;

  public final RecyclerView vehiclesList;

  /**
   * Takes the list before the two nested bindings, unlike the field order, so argument order must
   * follow this signature.
   */
  public FragmentVehiclesEditBinding(LinearLayout rootView,
      RecyclerView vehiclesList,
      LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.vehiclesList = vehiclesList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view and can be cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_vehicles_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The bottom navigation include is wrapped by its own binding's bind before the toolbar is
      // looked up.
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar here uses ToolbarCancelBinding, so callers reach the toolbar's children
      // through that nested binding.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      id = R.id.vehicles_list;
      RecyclerView vehiclesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehiclesList == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentVehiclesEditBinding((LinearLayout) root, vehiclesList,
          binding_bottomNavigation, binding_toolbar);
    }
    // id names the first view that was not found, since each assignment precedes its own lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
