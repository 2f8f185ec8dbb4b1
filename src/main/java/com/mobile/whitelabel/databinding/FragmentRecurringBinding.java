/*
 * Inflates the fragment_recurring layout and exposes its text fields, autopay icons, next-invoice
 * button, holder layouts and autopay row as typed fields, with the toolbar wrapped in its own
 * binding. The three-argument inflate looks up every required id in a fixed order inside a labeled
 * block. The first null lookup breaks out, and the code after the block reports that id in a
 * NullPointerException. Several ids are checked for presence without a matching field, so the
 * layout must still contain them. inflate returns an instance only when every required view is
 * found.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRecurringBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. Because inflate casts it to LinearLayout, the layout's
   * top element must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView addressValue;

  public final TextView autopayValue;

  public final Button nextInvoiceButton;

  public final LinearLayout nextInvoiceButtonHolder;

  public final TextView category;

  public final TextView firstInvoiceValue;

  public final TextView header;

  public final ImageView icAutopay;

  public final ImageView icAutopayArrow;

  public final TextView leaseValue;

  public final LinearLayout main;

  public final TextView nextInvoiceValue;

  public final TextView payeeValue;

  /**
   * Of the table rows that inflate requires, only this one is kept as a field.
   */
  public final TableRow rowAutopay;

  public final TextView status;

  /**
   * Nested binding built from the child with id toolbar, not the raw view.
   */
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Arguments are stored as given with no null checks; inflate is the path that guarantees each
   * one is non-null.
   */
  public FragmentRecurringBinding(LinearLayout rootView, TextView addressValue,
      TextView autopayValue, Button nextInvoiceButton,
      LinearLayout nextInvoiceButtonHolder, TextView category,
      TextView firstInvoiceValue, TextView header,
      ImageView icAutopay, ImageView icAutopayArrow,
      TextView leaseValue, LinearLayout main, TextView nextInvoiceValue,
      TextView payeeValue, TableRow rowAutopay, TextView status,
      ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.addressValue = addressValue;
    this.autopayValue = autopayValue;
    this.nextInvoiceButton = nextInvoiceButton;
    this.nextInvoiceButtonHolder = nextInvoiceButtonHolder;
    this.category = category;
    this.firstInvoiceValue = firstInvoiceValue;
    this.header = header;
    this.icAutopay = icAutopay;
    this.icAutopayArrow = icAutopayArrow;
    this.leaseValue = leaseValue;
    this.main = main;
    this.nextInvoiceValue = nextInvoiceValue;
    this.payeeValue = payeeValue;
    this.rowAutopay = rowAutopay;
    this.status = status;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent,
    // which the LinearLayout cast on return depends on.
    View root = inflater.inflate(R.layout.fragment_recurring, parent, false);
    // When true, parent must be non-null, or addView throws before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so the first missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.address_value;
      TextView addressValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.autopay_value;
      TextView autopayValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (autopayValue == null) {
        break missingId;
      }

      // button_manage must exist in the layout for binding to succeed.
      id = R.id.button_manage;
      LinearLayout buttonManage = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (buttonManage == null) {
        break missingId;
      }

      // The id is button_next_invoice while the field is nextInvoiceButton; renaming either side
      // must keep them paired here.
      id = R.id.button_next_invoice;
      Button nextInvoiceButton = (Button) ViewBindings.findChildViewById(root, id);
      if (nextInvoiceButton == null) {
        break missingId;
      }

      id = R.id.button_next_invoice_holder;
      LinearLayout nextInvoiceButtonHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (nextInvoiceButtonHolder == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) ViewBindings.findChildViewById(root, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.first_invoice_value;
      TextView firstInvoiceValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (firstInvoiceValue == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_autopay;
      ImageView icAutopay = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icAutopay == null) {
        break missingId;
      }

      id = R.id.ic_autopay_arrow;
      ImageView icAutopayArrow = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icAutopayArrow == null) {
        break missingId;
      }

      id = R.id.lease_value;
      TextView leaseValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (leaseValue == null) {
        break missingId;
      }

      // main is a LinearLayout child with id main, separate from the root passed as rootView.
      id = R.id.main;
      LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.next_invoice_value;
      TextView nextInvoiceValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (nextInvoiceValue == null) {
        break missingId;
      }

      id = R.id.payee_value;
      TextView payeeValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (payeeValue == null) {
        break missingId;
      }

      // row_address through row_payee, row_autopay included, are checked in the same way and must
      // all be present.
      id = R.id.row_address;
      TableRow rowAddress = (TableRow) ViewBindings.findChildViewById(root, id);
      if (rowAddress == null) {
        break missingId;
      }

      id = R.id.row_autopay;
      TableRow rowAutopay = (TableRow) ViewBindings.findChildViewById(root, id);
      if (rowAutopay == null) {
        break missingId;
      }

      id = R.id.row_first_invoice;
      TableRow rowFirstInvoice = (TableRow) ViewBindings.findChildViewById(root, id);
      if (rowFirstInvoice == null) {
        break missingId;
      }

      id = R.id.row_lease;
      TableRow rowLease = (TableRow) ViewBindings.findChildViewById(root, id);
      if (rowLease == null) {
        break missingId;
      }

      id = R.id.row_next_invoice;
      TableRow rowNextInvoice = (TableRow) ViewBindings.findChildViewById(root, id);
      if (rowNextInvoice == null) {
        break missingId;
      }

      id = R.id.row_payee;
      TableRow rowPayee = (TableRow) ViewBindings.findChildViewById(root, id);
      if (rowPayee == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      // Checked last, so a layout missing both status and toolbar reports status.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // The seventeen arguments follow the constructor's parameter order exactly. Swapping two
      // TextViews would still compile but would bind the wrong views.
      return new FragmentRecurringBinding((LinearLayout) root, addressValue, autopayValue,
          nextInvoiceButton, nextInvoiceButtonHolder, category, firstInvoiceValue, header,
          icAutopay, icAutopayArrow, leaseValue, main, nextInvoiceValue, payeeValue, rowAutopay,
          status, binding_toolbar);
    }
    // Reached only by a break, so id is the first required id whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
