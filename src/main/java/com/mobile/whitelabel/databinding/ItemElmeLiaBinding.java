/*
 * Wraps the item_payment_activities layout so callers reach its views through typed fields instead
 * of repeated ID lookups. The only path to an instance here is inflate: it inflates the layout,
 * optionally adds it to a parent, then looks up each required child by ID in a fixed order and
 * passes the results to the constructor. If any lookup returns null, construction stops with a
 * NullPointerException that names the resource ID that failed. An instance that inflate returns
 * therefore has every field set. getRoot hands back the layout's top LinearLayout.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemElmeLiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TableRow payerHolder;

  @NonNull
  public final TextView paymentId;

  @NonNull
  public final TableRow paymentIdHolder;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TableRow paymentMethodHolder;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stripeId;

  @NonNull
  public final TableRow stripeIdHolder;

  @NonNull
  public final TableRow timeHolder;

  @NonNull
  public final TextView timeOfPayment;

  @NonNull
  public final TextView viewReceipt;

  @NonNull
  public final RelativeLayout viewReceiptLayout;

  public ItemElmeLiaBinding(@NonNull LinearLayout root, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView details, @NonNull TextView nameValue,
      @NonNull TableRow payerHolder, @NonNull TextView paymentId,
      @NonNull TableRow paymentIdHolder, @NonNull TextView paymentMethod,
      @NonNull TableRow paymentMethodHolder, @NonNull TextView status, @NonNull TextView stripeId,
      @NonNull TableRow stripeIdHolder, @NonNull TableRow timeHolder, @NonNull TextView timeOfPayment,
      @NonNull TextView viewReceipt, @NonNull RelativeLayout viewReceiptLayout) {
    this.root = root;
    this.amount = amount;
    this.date = date;
    this.details = details;
    this.nameValue = nameValue;
    this.payerHolder = payerHolder;
    this.paymentId = paymentId;
    this.paymentIdHolder = paymentIdHolder;
    this.paymentMethod = paymentMethod;
    this.paymentMethodHolder = paymentMethodHolder;
    this.status = status;
    this.stripeId = stripeId;
    this.stripeIdHolder = stripeIdHolder;
    this.timeHolder = timeHolder;
    this.timeOfPayment = timeOfPayment;
    this.viewReceipt = viewReceipt;
    this.viewReceiptLayout = viewReceiptLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build layout params from. The
   * root's layout_ attributes from the XML are then not applied until some parent sets params.
   */
  @NonNull
  public static ItemElmeLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElmeLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so its LayoutParams type is
    // used for the root. With false, LayoutInflater returns the inflated view itself rather than
    // the parent, which is what the lookups below need.
    View root = inflater.inflate(R.layout.item_payment_activities, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the ID of the lookup in progress. A failed check breaks out before id is reassigned,
    // so id still names the failing view when the throw below runs.
    int id;
    // Every break out of this labeled block skips the return and falls through to the throw.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the root's descendants for the ID. The cast throws
      // ClassCastException if the layout declares a different view type under that ID.
      TextView amount = (TextView) ViewBindings.findChildViewById(root, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(root, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.payer_holder;
      TableRow payerHolder = (TableRow) ViewBindings.findChildViewById(root, id);
      if (payerHolder == null) {
        break missingId;
      }

      id = R.id.payment_id;
      TextView paymentId = (TextView) ViewBindings.findChildViewById(root, id);
      if (paymentId == null) {
        break missingId;
      }

      id = R.id.payment_id_holder;
      TableRow paymentIdHolder = (TableRow) ViewBindings.findChildViewById(root, id);
      if (paymentIdHolder == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = (TextView) ViewBindings.findChildViewById(root, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_holder;
      TableRow paymentMethodHolder = (TableRow) ViewBindings.findChildViewById(root, id);
      if (paymentMethodHolder == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stripe_id;
      TextView stripeId = (TextView) ViewBindings.findChildViewById(root, id);
      if (stripeId == null) {
        break missingId;
      }

      id = R.id.stripe_id_holder;
      TableRow stripeIdHolder = (TableRow) ViewBindings.findChildViewById(root, id);
      if (stripeIdHolder == null) {
        break missingId;
      }

      id = R.id.time_holder;
      TableRow timeHolder = (TableRow) ViewBindings.findChildViewById(root, id);
      if (timeHolder == null) {
        break missingId;
      }

      id = R.id.time_of_payment;
      TextView timeOfPayment = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeOfPayment == null) {
        break missingId;
      }

      id = R.id.view_receipt;
      TextView viewReceipt = (TextView) ViewBindings.findChildViewById(root, id);
      if (viewReceipt == null) {
        break missingId;
      }

      id = R.id.view_receipt_layout;
      RelativeLayout viewReceiptLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (viewReceiptLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type gives
      // a ClassCastException here.
      return new ItemElmeLiaBinding((LinearLayout) root, amount, date, details, nameValue,
          payerHolder, paymentId, paymentIdHolder, paymentMethod, paymentMethodHolder, status,
          stripeId, stripeIdHolder, timeHolder, timeOfPayment, viewReceipt, viewReceiptLayout);
    }
    // Example: if R.id.status is absent, the checks from amount through payment_method_holder
    // pass, id becomes R.id.status, and the break lands here. getResourceName then supplies the
    // package:id/status form used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
