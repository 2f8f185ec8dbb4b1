/*
 * Binds the enabled-details table layout to typed view references in one pass: inflate loads the
 * layout and hands its root to bind, which looks up each required child by id in a fixed order and
 * either builds the binding or throws. The binding object only stores references; setting text,
 * images or visibility on them is left to the caller. Fields are assigned once in the constructor
 * and never change, so a binding stays tied to the view tree it was built from.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRrDetailsEnabledBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the passed view to TableLayout, so binding a view whose root
     * is any other type throws ClassCastException.
     */
    public final TableLayout rootView;

    public final TextView delimiter;

    public final ImageView imagePaymentMethod;

    public final TextView keyPastReporting;

    public final TextView paymentName;

    public final TextView paymentValue;

    /**
     * Row looked up under row_payment_method; it is the only TableRow the binding keeps.
     */
    public final TableRow rowPaymentMethod;

    @NonNull
    public final TextView valueNextPayment;

    @NonNull
    public final TextView valueOngoing;

    @NonNull
    public final TextView valuePastReporting;

    public ItemRrDetailsEnabledBinding(
            TableLayout rootView, TextView delimiter, ImageView imagePaymentMethod,
            TextView keyPastReporting, TextView paymentName, TextView paymentValue,
            TableRow rowPaymentMethod, @NonNull TextView valueNextPayment,
            @NonNull TextView valueOngoing, @NonNull TextView valuePastReporting) {
        this.rootView = rootView;
        this.delimiter = delimiter;
        this.imagePaymentMethod = imagePaymentMethod;
        this.keyPastReporting = keyPastReporting;
        this.paymentName = paymentName;
        this.paymentValue = paymentValue;
        this.rowPaymentMethod = rowPaymentMethod;
        this.valueNextPayment = valueNextPayment;
        this.valueOngoing = valueOngoing;
        this.valuePastReporting = valuePastReporting;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRrDetailsEnabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. The
     * inflater itself is always told not to attach, so the returned view is the layout root rather
     * than the parent.
     */
    @NonNull
    public static ItemRrDetailsEnabledBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rr_details_enabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called directly on an already inflated view to rebuild the references without
     * inflating again.
     */
    @NonNull
    public static ItemRrDetailsEnabledBinding bind(@NonNull View rootView) {

        // id holds the id of the lookup in progress, so when a lookup fails and the labelled block
        // is left, the code after it knows which view was missing.
        int id;
        // Each lookup that returns null breaks out of this block; reaching the return inside it
        // means all thirteen ids were found.
        missingId:
        {
            id = R.id.delimiter;
            TextView delimiter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.image_payment_method;
            ImageView imagePaymentMethod = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethod == null) {
                break missingId;
            }

            id = R.id.key_past_reporting;
            TextView keyPastReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (keyPastReporting == null) {
                break missingId;
            }

            id = R.id.payment_name;
            TextView paymentName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentName == null) {
                break missingId;
            }

            id = R.id.payment_value;
            TextView paymentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentValue == null) {
                break missingId;
            }

            // The four rows from here through row_past_reporting are checked for presence like the
            // other views, so a layout lacking any of them fails here too.
            id = R.id.row_invoice_date;
            TableRow rowInvoiceDate = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (rowInvoiceDate == null) {
                break missingId;
            }

            id = R.id.row_next_payment;
            TableRow rowNextPayment = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (rowNextPayment == null) {
                break missingId;
            }

            id = R.id.row_ongoing;
            TableRow rowOngoing = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (rowOngoing == null) {
                break missingId;
            }

            id = R.id.row_past_reporting;
            TableRow rowPastReporting = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (rowPastReporting == null) {
                break missingId;
            }

            id = R.id.row_payment_method;
            TableRow rowPaymentMethod = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (rowPaymentMethod == null) {
                break missingId;
            }

            id = R.id.value_next_payment;
            TextView valueNextPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueNextPayment == null) {
                break missingId;
            }

            id = R.id.value_ongoing;
            TextView valueOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueOngoing == null) {
                break missingId;
            }

            id = R.id.value_past_reporting;
            TextView valuePastReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valuePastReporting == null) {
                break missingId;
            }

            return new ItemRrDetailsEnabledBinding((TableLayout) rootView, delimiter,
                    imagePaymentMethod, keyPastReporting, paymentName, paymentValue, rowPaymentMethod,
                    valueNextPayment, valueOngoing, valuePastReporting);
        }
        // getResourceName turns the stored numeric id into its package-qualified resource name;
        // for example, a layout without value_ongoing yields a message ending in id/value_ongoing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
