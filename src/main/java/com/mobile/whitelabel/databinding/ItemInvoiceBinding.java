/*
 * Holds typed references to the views of the item_invoice layout: a title and icon, several value
 * text views, a MaterialButton, a TableRow for leases and two untyped views. The inflate overloads
 * build the tree and delegate to bind. bind looks up twelve ids in a fixed order and returns a
 * populated binding when all exist, or throws naming the first absent id.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView invoicesValue;

  @NonNull
  public final TextView leaseValue;

  @NonNull
  public final TextView overdue;

  /**
   * Typed as MaterialButton, so the pay_now view must be that class or a subclass, or the cast in
   * bind throws.
   */
  @NonNull
  public final MaterialButton payNow;

  @NonNull
  public final TextView payeeValue;

  /**
   * A TableRow lookup, so the layout must declare row_leases as a TableRow or subclass for bind to
   * pass its cast.
   */
  @NonNull
  public final TableRow rowLeases;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  /**
   * Plain View fields need no cast, so any view class under view_leases or view_space satisfies
   * bind as long as the id exists.
   */
  @NonNull
  public final View viewLeases;

  @NonNull
  public final View viewSpace;

  /**
   * Parameters follow the field order and bind passes arguments in the same order; since most are
   * TextView, a swapped pair would compile unnoticed.
   */
  public ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView invoicesValue, @NonNull TextView leaseValue, @NonNull TextView overdue,
      @NonNull MaterialButton payNow, @NonNull TextView payeeValue, @NonNull TableRow rowLeases,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView totalValue,
      @NonNull View viewLeases, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.icon = icon;
    this.invoicesValue = invoicesValue;
    this.leaseValue = leaseValue;
    this.overdue = overdue;
    this.payNow = payNow;
    this.payeeValue = payeeValue;
    this.rowLeases = rowLeases;
    this.title = title;
    this.total = total;
    this.totalValue = totalValue;
    this.viewLeases = viewLeases;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching applies its layout parameters; the later addView
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of checks decides which id is reported; e.g. with both total and view_space
    // missing, the break happens at total and view_space is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoices_value;
      TextView invoicesValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.invoices_value);
      if (invoicesValue == null) {
        break missingId;
      }

      id = R.id.lease_value;
      TextView leaseValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.lease_value);
      if (leaseValue == null) {
        break missingId;
      }

      id = R.id.overdue;
      TextView overdue = (TextView)ViewBindings.findChildViewById(rootView, R.id.overdue);
      if (overdue == null) {
        break missingId;
      }

      id = R.id.pay_now;
      MaterialButton payNow = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.pay_now);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.payee_value;
      TextView payeeValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.payee_value);
      if (payeeValue == null) {
        break missingId;
      }

      id = R.id.row_leases;
      TableRow rowLeases = (TableRow)ViewBindings.findChildViewById(rootView, R.id.row_leases);
      if (rowLeases == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView)ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView)ViewBindings.findChildViewById(rootView, R.id.total);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.total_value);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.view_leases;
      View viewLeases = ViewBindings.findChildViewById(rootView, R.id.view_leases);
      if (viewLeases == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.view_space);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast requires the layout
      // to start with a LinearLayout.
      return new ItemInvoiceBinding((LinearLayout) rootView, icon, invoicesValue, leaseValue,
          overdue, payNow, payeeValue, rowLeases, title, total, totalValue, viewLeases, viewSpace);
    }
    // id still holds the last assigned value, which is the missing view's id because each
    // assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
