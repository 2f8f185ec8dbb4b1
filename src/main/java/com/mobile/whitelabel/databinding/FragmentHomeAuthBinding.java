/*
 * Inflates the fragment_home_auth layout and binds each of its sections through its own binding
 * class, so a fragment can reach them through final fields. Callers use one of the two static
 * inflate methods, and the constructor only stores what inflate has already found and bound.
 * Inflation checks the required child ids in a fixed order and converts each found child with its
 * binding's bind method. It fails fast with the resource name of the first absent id, and getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so a new binding is created for each
 * inflated view rather than re-pointed at another one.
 */
public final class FragmentHomeAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutConnectWithLlBinding connectWithLl;

  @NonNull
  public final LayoutInternetBinding internet;

  /**
   * Filled from the view with id mrs, wrapped in LayoutMaintenanceRequestsBinding.
   */
  @NonNull
  public final LayoutMaintenanceRequestsBinding mrs;

  @NonNull
  public final LayoutOverdueBinding overdue;

  @NonNull
  public final LayoutRentBalanceBinding rentBalance;

  /**
   * Filled from the view with id rent_reporting, not from an id that matches the field name.
   */
  @NonNull
  public final LayoutTellaRioBinding tellaRio;

  @NonNull
  public final LayoutRequestsBinding requests;

  @NonNull
  public final LayoutUpcomingInvoicesBinding upcomingInvoices;

  /**
   * Takes the root and eight section bindings in field declaration order; inflate passes them in
   * this same order, so reordering parameters means changing that call too.
   */
  public FragmentHomeAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutConnectWithLlBinding connectWithLl, @NonNull LayoutInternetBinding internet,
      @NonNull LayoutMaintenanceRequestsBinding mrs, @NonNull LayoutOverdueBinding overdue,
      @NonNull LayoutRentBalanceBinding rentBalance,
      @NonNull LayoutTellaRioBinding tellaRio, @NonNull LayoutRequestsBinding requests,
      @NonNull LayoutUpcomingInvoicesBinding upcomingInvoices) {
    this.rootView = rootView;
    this.connectWithLl = connectWithLl;
    this.internet = internet;
    this.mrs = mrs;
    this.overdue = overdue;
    this.rentBalance = rentBalance;
    this.tellaRio = tellaRio;
    this.requests = requests;
    this.upcomingInvoices = upcomingInvoices;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached view that gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAuthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // only supplies layout params here; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // Leaving this block by break means a lookup failed and id still holds that id; a full pass
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.connect_with_ll;
      View connectWithLl = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (connectWithLl == null) {
        break missingId;
      }
      LayoutConnectWithLlBinding binding_connectWithLl = LayoutConnectWithLlBinding.bind(connectWithLl);

      id = R.id.fragment_container_view;
      // This container is required: if it is absent, inflation stops here with
      // fragment_container_view's name, like any section.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.internet;
      View internet = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (internet == null) {
        break missingId;
      }
      LayoutInternetBinding binding_internet = LayoutInternetBinding.bind(internet);

      id = R.id.mrs;
      View mrs = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mrs == null) {
        break missingId;
      }
      LayoutMaintenanceRequestsBinding binding_mrs = LayoutMaintenanceRequestsBinding.bind(mrs);

      id = R.id.overdue;
      View overdue = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (overdue == null) {
        break missingId;
      }
      LayoutOverdueBinding binding_overdue = LayoutOverdueBinding.bind(overdue);

      id = R.id.rent_balance;
      View rentBalance = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rentBalance == null) {
        break missingId;
      }
      LayoutRentBalanceBinding binding_rentBalance = LayoutRentBalanceBinding.bind(rentBalance);

      id = R.id.rent_reporting;
      View tellaRio = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tellaRio == null) {
        break missingId;
      }
      LayoutTellaRioBinding binding_tellaRio = LayoutTellaRioBinding.bind(tellaRio);

      id = R.id.requests;
      View requests = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (requests == null) {
        break missingId;
      }
      LayoutRequestsBinding binding_requests = LayoutRequestsBinding.bind(requests);

      id = R.id.upcoming_invoices;
      View upcomingInvoices = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (upcomingInvoices == null) {
        break missingId;
      }
      LayoutUpcomingInvoicesBinding binding_upcomingInvoices = LayoutUpcomingInvoicesBinding.bind(upcomingInvoices);

      // The root is cast to LinearLayout, so the layout's top element must be one, or this throws
      // ClassCastException instead of the missing-id error.
      return new FragmentHomeAuthBinding((LinearLayout) root, binding_connectWithLl,
          binding_internet, binding_mrs, binding_overdue, binding_rentBalance, binding_tellaRio,
          binding_requests, binding_upcomingInvoices);
    }
    // For example, if overdue is the first id not found, id holds R.id.overdue and the message
    // becomes "Missing required view with ID: " followed by its package:id/overdue resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
