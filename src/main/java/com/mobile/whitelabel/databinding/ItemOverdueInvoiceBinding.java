/*
 * Binds the action button, due date, amount and name views of the item_overdue_invoice layout to
 * typed fields. All lookups happen inside inflate, and no separate bind method exists. The layout
 * is inflated, optionally attached, then searched by ID in the order action, due_date,
 * invoice_amount, invoice_name. The first lookup that returns null ends construction with a
 * NullPointerException naming that ID.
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

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOverdueInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A Material Components button. inflate's cast throws ClassCastException if the layout uses a
   * different view class under this ID.
   */
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceName;

  public ItemOverdueInvoiceBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton action, @NonNull TextView dueDate, @NonNull TextView invoiceAmount,
      @NonNull TextView invoiceName) {
    this.root = root;
    this.action = action;
    this.dueDate = dueDate;
    this.invoiceAmount = invoiceAmount;
    this.invoiceName = invoiceName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemOverdueInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself comes back; the parent only decides the
    // layout params type.
    View root = inflater.inflate(R.layout.item_overdue_invoice, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id carries the ID of the current lookup so the throw can report which view was absent.
    int id;
    missingId: {
      id = R.id.action;
      MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = (TextView) ViewBindings.findChildViewById(root, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      TextView invoiceAmount = (TextView) ViewBindings.findChildViewById(root, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_name;
      TextView invoiceName = (TextView) ViewBindings.findChildViewById(root, id);
      if (invoiceName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemOverdueInvoiceBinding((LinearLayout) root, action, dueDate, invoiceAmount, invoiceName);
    }
    // Example: if invoice_amount is absent, action and due_date pass, id becomes
    // R.id.invoice_amount, and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
