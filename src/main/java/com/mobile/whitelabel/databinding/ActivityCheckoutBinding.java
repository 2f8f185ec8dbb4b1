/*
 * View binding for the activity_checkout layout. Inflate builds the layout, attaches it to a
 * parent if asked, then looks up each required child by id in a fixed order and builds the binding
 * only if every one is found. Plain views are cast to their widget types, while the included
 * layouts (address, coupon, payment chooser, rr layout, toolbar) are wrapped by their own binding
 * classes' bind method. Two children, amount_holder and total_holder, must exist but are not kept.
 * The first missing child stops the chain and is reported by resource name.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ActivityCheckoutBinding implements ViewBinding {
    public final TextView additionalInfo;
    /**
     * Included layouts are stored as their nested bindings, made by bind on the found child view,
     * not as raw views.
     */
    public final ItemBillingAddressBinding addressLayout;
    public final LinearLayout addressLayoutHolder;
    public final RecyclerView checkoutList;
    public final LayoutCouponBinding coupon;
    public final TextView fee;
    public final LinearLayout holder;
    public final Button payNow;
    public final ItemPaymentChooserBinding paymentChooser;
    public final LayoutCheckoutRrBinding rrLayout;
    /**
     * The inflated root itself, which must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    public final NestedScrollView scroll;
    public final ToolbarOptionAndBackBinding toolbar;
    public final TextView totalValue;
    public final TextView warningMessage;
    public final TextView warningTitle;

    /**
     * Parameters follow the root in the same order that inflate looks them up, without
     * amount_holder and total_holder, which have no field.
     */
    public ActivityCheckoutBinding(@NonNull LinearLayout root, TextView additionalInfo, ItemBillingAddressBinding addressLayout, LinearLayout addressLayoutHolder, RecyclerView checkoutList, LayoutCouponBinding coupon, TextView fee, LinearLayout holder, Button payNow, ItemPaymentChooserBinding paymentChooser, LayoutCheckoutRrBinding rrLayout, NestedScrollView scroll, ToolbarOptionAndBackBinding toolbar, TextView totalValue, TextView warningMessage, TextView warningTitle) {
        this.root = root;
        this.additionalInfo = additionalInfo;
        this.addressLayout = addressLayout;
        this.addressLayoutHolder = addressLayoutHolder;
        this.checkoutList = checkoutList;
        this.coupon = coupon;
        this.fee = fee;
        this.holder = holder;
        this.payNow = payNow;
        this.paymentChooser = paymentChooser;
        this.rrLayout = rrLayout;
        this.scroll = scroll;
        this.toolbar = toolbar;
        this.totalValue = totalValue;
        this.warningMessage = warningMessage;
        this.warningTitle = warningTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Id of the child view being looked up, reported if it is missing.
        int missingId;
        // Inflation uses parent without attaching, so the parent can still size the root; the
        // manual addView below needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_checkout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Before each lookup missingId is set to that lookup's id, so when a lookup returns null
        // the id left in missingId is the one reported at the end. For example, if coupon is
        // absent, missingId was last set to R.id.coupon, and the message names that resource.
        missingId = R.id.additional_info;
        // findChildViewById searches under the root, and each cast assumes the layout declares the
        // matching widget type; a different type throws ClassCastException instead of the
        // missing-view error.
        TextView additionalInfo = (TextView) ViewBindings.findChildViewById(view, R.id.additional_info);
        // Each if nests the next lookup, so a later lookup runs only after every earlier one has
        // succeeded.
        if (additionalInfo != null) {
            missingId = R.id.address_layout;
            View addressLayoutView = ViewBindings.findChildViewById(view, R.id.address_layout);
            if (addressLayoutView != null) {
                // An included layout is wrapped by its binding class as soon as its view is found,
                // so the constructor receives the nested binding and not the raw view.
                ItemBillingAddressBinding addressLayout = ItemBillingAddressBinding.bind(addressLayoutView);
                missingId = R.id.address_layout_holder;
                LinearLayout addressLayoutHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.address_layout_holder);
                if (addressLayoutHolder != null) {
                    missingId = R.id.amount_holder;
                    // amount_holder is only checked for presence; the found view is not passed on,
                    // yet its absence still stops the binding.
                    LinearLayout amountHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.amount_holder);
                    if (amountHolder != null) {
                        missingId = R.id.checkout_list;
                        RecyclerView checkoutList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.checkout_list);
                        if (checkoutList != null) {
                            missingId = R.id.coupon;
                            View couponView = ViewBindings.findChildViewById(view, R.id.coupon);
                            if (couponView != null) {
                                LayoutCouponBinding coupon = LayoutCouponBinding.bind(couponView);
                                missingId = R.id.fee;
                                TextView fee = (TextView) ViewBindings.findChildViewById(view, R.id.fee);
                                if (fee != null) {
                                    missingId = R.id.holder;
                                    LinearLayout holder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.holder);
                                    if (holder != null) {
                                        missingId = R.id.pay_now;
                                        Button payNow = (Button) ViewBindings.findChildViewById(view, R.id.pay_now);
                                        if (payNow != null) {
                                            missingId = R.id.payment_chooser;
                                            View paymentChooserView = ViewBindings.findChildViewById(view, R.id.payment_chooser);
                                            if (paymentChooserView != null) {
                                                ItemPaymentChooserBinding paymentChooser = ItemPaymentChooserBinding.bind(paymentChooserView);
                                                missingId = R.id.rr_layout;
                                                View rrLayoutView = ViewBindings.findChildViewById(view, R.id.rr_layout);
                                                if (rrLayoutView != null) {
                                                    LayoutCheckoutRrBinding rrLayout = LayoutCheckoutRrBinding.bind(rrLayoutView);
                                                    missingId = R.id.scroll;
                                                    NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll);
                                                    if (scroll != null) {
                                                        missingId = R.id.toolbar;
                                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbarView != null) {
                                                            ToolbarOptionAndBackBinding toolbar = ToolbarOptionAndBackBinding.bind(toolbarView);
                                                            missingId = R.id.total_holder;
                                                            // total_holder is checked the same way, inline and
                                                            // without a local variable.
                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.total_holder)) != null) {
                                                                missingId = R.id.total_value;
                                                                TextView totalValue = (TextView) ViewBindings.findChildViewById(view, R.id.total_value);
                                                                if (totalValue != null) {
                                                                    missingId = R.id.warning_message;
                                                                    TextView warningMessage = (TextView) ViewBindings.findChildViewById(view, R.id.warning_message);
                                                                    if (warningMessage != null) {
                                                                        missingId = R.id.warning_title;
                                                                        TextView warningTitle = (TextView) ViewBindings.findChildViewById(view, R.id.warning_title);
                                                                        if (warningTitle != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null; the root is cast to LinearLayout here,
                                                                            // so a different root type throws
                                                                            // ClassCastException.
                                                                            return new ActivityCheckoutBinding((LinearLayout) view, additionalInfo, addressLayout, addressLayoutHolder, checkoutList, coupon, fee, holder, payNow, paymentChooser, rrLayout, scroll, toolbar, totalValue, warningMessage, warningTitle);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls out of its if-chain to this line, and getResourceName turns
        // the saved id into a full resource name; a missing fee view, for example, is reported
        // with the name resolved from R.id.fee. The exception type is NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
