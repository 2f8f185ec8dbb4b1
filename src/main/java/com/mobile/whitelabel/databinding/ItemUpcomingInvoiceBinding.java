/*
 * Inflates the item_upcoming_invoice layout, rooted in a TableLayout, and binds four TextViews:
 * autopay_value, next_invoice_value, schedule_value and title. inflate walks seven ids in order
 * under the root with one shared id variable, so the NullPointerException names whichever id is
 * absent first. The three TableRows row_autopay, row_due_date and row_invoice_date are part of
 * that walk and must exist, but the binding keeps no reference to them.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUpcomingInvoiceBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  @NonNull
  public final TextView autopayValue;

  @NonNull
  public final TextView nextInvoiceValue;

  @NonNull
  public final TextView scheduleValue;

  @NonNull
  public final TextView title;

  /**
   * The four TextView parameters after rootView share one type, so swapped arguments would
   * compile. inflate passes them in the alphabetical order of their ids, matching this list.
   */
  public ItemUpcomingInvoiceBinding(@NonNull TableLayout rootView, @NonNull TextView autopayValue,
      @NonNull TextView nextInvoiceValue, @NonNull TextView scheduleValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.autopayValue = autopayValue;
    this.nextInvoiceValue = nextInvoiceValue;
    this.scheduleValue = scheduleValue;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, as addView is called on it after inflation.
    View root = inflater.inflate(R.layout.item_upcoming_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.autopay_value;
      TextView autopayValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (autopayValue == null) {
        break missingId;
      }

      id = R.id.next_invoice_value;
      TextView nextInvoiceValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nextInvoiceValue == null) {
        break missingId;
      }

      // Because the rows are checked, a layout without row_autopay fails with the message "Missing
      // required view with ID: " followed by that row's package:type/entry name, even though no
      // field receives the row.
      id = R.id.row_autopay;
      TableRow rowAutopay = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowAutopay == null) {
        break missingId;
      }

      id = R.id.row_due_date;
      TableRow rowDueDate = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowDueDate == null) {
        break missingId;
      }

      id = R.id.row_invoice_date;
      TableRow rowInvoiceDate = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rowInvoiceDate == null) {
        break missingId;
      }

      id = R.id.schedule_value;
      TextView scheduleValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (scheduleValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The TableLayout cast runs only after all seven lookups have succeeded.
      return new ItemUpcomingInvoiceBinding((TableLayout) root, autopayValue, nextInvoiceValue,
          scheduleValue, title);
    }
    // getResourceName is consulted only on this failure path, to turn id into a readable name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
