/*
 * Wraps the inflated invoice shimmer row, whose root is a LinearLayout, and exposes the root plus
 * two child views. The two-argument inflate inflates R.layout.item_invoice_shimmer and adds it to
 * the parent when asked. It then looks up eleven children by id in a fixed order, and each one
 * must be present. The first absent child ends the lookups and raises a NullPointerException that
 * names its id. Only rootView, viewLeases and viewSpace are kept; the other lookups serve as
 * presence checks.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemInvoiceShimmerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View viewLeases;

  public final View viewSpace;

  /**
   * Stores the given views as they are; inflate passes the root cast to LinearLayout together with
   * the children found for R.id.view_leases and R.id.view_space.
   */
  public ItemInvoiceShimmerBinding(LinearLayout rootView, View viewLeases, View viewSpace) {
    this.rootView = rootView;
    this.viewLeases = viewLeases;
    this.viewSpace = viewSpace;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemInvoiceShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the parent only supplies layout params;
    // the view is added once, by the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the resource id currently being looked up, so after any break it still names the
    // view that was not found.
    int id;
    // Leaves the block with id set to the first required child that is missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoices_value;
      TextView invoicesValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (invoicesValue == null) {
        break missingId;
      }

      id = R.id.lease_value;
      TextView leaseValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (leaseValue == null) {
        break missingId;
      }

      id = R.id.pay_now;
      MaterialButton payNow = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.payee_value;
      TextView payeeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (payeeValue == null) {
        break missingId;
      }

      id = R.id.row_leases;
      TableRow rowLeases = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowLeases == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.view_leases;
      View viewLeases = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewLeases == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemInvoiceShimmerBinding((LinearLayout) root, viewLeases, viewSpace);
    }
    // Example: if icon is found but invoices_value is not, id is still R.id.invoices_value here,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
