/*
 * Inflates the autopay details layout, requires a long list of children by id, and keeps a subset
 * of them as final fields. The three-argument inflate does the work: it inflates without
 * attaching, adds the root to the parent on request, then runs the lookups in a fixed order inside
 * a labeled block. A null result breaks out with id naming that lookup, and that id becomes a
 * NullPointerException carrying its resource name. Only the toolbar is wrapped in a nested
 * binding. The other kept children are stored as plain views, and the root is cast to
 * LinearLayout.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAutopayViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView autopayScheduleValue;

  @NonNull
  public final TextView buttonDisable;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView invoiceScheduleValue;

  /**
   * A LinearLayout nested inside the root, found by R.id.main; it is a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView rentKey;

  @NonNull
  public final TextView rentValue;

  @NonNull
  public final TableRow rowPaymentOrder;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final TextView status;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final View viewEndDate;

  @NonNull
  public final View viewPaymentMethod;

  public FragmentAutopayViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autopayScheduleValue, @NonNull TextView buttonDisable,
      @NonNull TextView endDateValue, @NonNull TextView fee, @NonNull TextView invoiceScheduleValue,
      @NonNull LinearLayout main, @NonNull TextView paymentMethodValue, @NonNull TextView rentKey,
      @NonNull TextView rentValue, @NonNull TableRow rowPaymentOrder,
      @NonNull TextView startDateValue, @NonNull TextView status,
      @NonNull ToolbarOptionAndBackBinding toolbar, @NonNull TextView total,
      @NonNull View viewEndDate, @NonNull View viewPaymentMethod) {
    this.rootView = rootView;
    this.autopayScheduleValue = autopayScheduleValue;
    this.buttonDisable = buttonDisable;
    this.endDateValue = endDateValue;
    this.fee = fee;
    this.invoiceScheduleValue = invoiceScheduleValue;
    this.main = main;
    this.paymentMethodValue = paymentMethodValue;
    this.rentKey = rentKey;
    this.rentValue = rentValue;
    this.rowPaymentOrder = rowPaymentOrder;
    this.startDateValue = startDateValue;
    this.status = status;
    this.toolbar = toolbar;
    this.total = total;
    this.viewEndDate = viewEndDate;
    this.viewPaymentMethod = viewPaymentMethod;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentAutopayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopayViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand rather than through inflate, because inflate with
    // attach set to true returns the parent. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_autopay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.autopay_schedule_value;
      TextView autopayScheduleValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (autopayScheduleValue == null) {
        // Leaving the labeled block here keeps id set to autopay_schedule_value, which the code
        // after the block reports.
        break missingId;
      }

      id = R.id.button_disable;
      TextView buttonDisable = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonDisable == null) {
        break missingId;
      }

      id = R.id.button_holder;
      // button_holder has to be present for inflate to succeed, although the binding keeps only
      // the disable button.
      LinearLayout buttonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      TextView endDateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.invoice_schedule_value;
      TextView invoiceScheduleValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (invoiceScheduleValue == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.payment_method_value;
      TextView paymentMethodValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.rent_key;
      TextView rentKey = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rentKey == null) {
        break missingId;
      }

      id = R.id.rent_value;
      TextView rentValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rentValue == null) {
        break missingId;
      }

      id = R.id.row_autopay_schedule;
      // The schedule, end-date, invoice-schedule, rent and start-date rows are each required here,
      // but only the payment-method row is stored. Removing any of them from the layout makes
      // inflate throw.
      TableRow rowAutopaySchedule = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowAutopaySchedule == null) {
        break missingId;
      }

      id = R.id.row_end_date;
      TableRow rowEndDate = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowEndDate == null) {
        break missingId;
      }

      id = R.id.row_invoice_schedule;
      TableRow rowInvoiceSchedule = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowInvoiceSchedule == null) {
        break missingId;
      }

      id = R.id.row_payment_method;
      // The local and the field are named rowPaymentOrder while the id is row_payment_method; both
      // refer to this one TableRow.
      TableRow rowPaymentOrder = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowPaymentOrder == null) {
        break missingId;
      }

      id = R.id.row_rent;
      TableRow rowRent = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowRent == null) {
        break missingId;
      }

      id = R.id.row_start_date;
      TableRow rowStartDate = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowStartDate == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as its own check passes. Lookups continue afterward, so a
      // later missing view still aborts inflate and this wrapper is discarded.
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      id = R.id.total;
      TextView total = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.view_end_date;
      View viewEndDate = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewEndDate == null) {
        break missingId;
      }

      id = R.id.view_payment_method;
      // No cast is applied, so this succeeds for whatever view type carries the id.
      View viewPaymentMethod = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many are TextViews, so swapping two of
      // them would still compile but would assign the wrong view to each field.
      return new FragmentAutopayViewBinding((LinearLayout) root, autopayScheduleValue,
          buttonDisable, endDateValue, fee, invoiceScheduleValue, main, paymentMethodValue, rentKey,
          rentValue, rowPaymentOrder, startDateValue, status, binding_toolbar, total, viewEndDate,
          viewPaymentMethod);
    }
    // A missing total, for example, produces a message whose resource name ends in id/total.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
