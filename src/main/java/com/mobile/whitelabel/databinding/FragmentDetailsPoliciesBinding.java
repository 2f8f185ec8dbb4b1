/*
 * Inflates a policies details layout whose root is a LinearLayout. Most rows are exposed as nested
 * bindings rather than plain views: seven LayoutDetailsPoliciesRegularRowBinding rows, one
 * LayoutDetailsPoliciesContainerBinding for pets, and a ToolbarBackTitleBinding toolbar; two
 * TextViews are bound directly. inflate looks up each id in a fixed order, and wraps included rows
 * through their binding class's bind. It builds the binding only after every lookup succeeds, and
 * otherwise throws naming the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailsPoliciesBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout root;

    /**
     * Row fields hold the binding of an included layout, so their inner views are reached through
     * that binding's own fields rather than through this class.
     */
    @NonNull
    public final LayoutDetailsPoliciesRegularRowBinding amountRefundable;

    @NonNull
    public final LayoutDetailsPoliciesRegularRowBinding applicationFee;

    @NonNull
    public final TextView leaseDetails;

    @NonNull
    public final LayoutDetailsPoliciesRegularRowBinding leaseLength;

    @NonNull
    public final LayoutDetailsPoliciesRegularRowBinding monthToMonth;

    /**
     * Unlike the other rows, pets is bound with the container binding class, so its inner views
     * differ from those of the regular rows.
     */
    @NonNull
    public final LayoutDetailsPoliciesContainerBinding pets;

    @NonNull
    public final LayoutDetailsPoliciesRegularRowBinding rentStyle;

    @NonNull
    public final TextView requiredValue;

    @NonNull
    public final LayoutDetailsPoliciesRegularRowBinding securityDeposit;

    /**
     * The toolbar is an included layout wrapped in ToolbarBackTitleBinding, not a raw Toolbar
     * view.
     */
    @NonNull
    public final ToolbarBackTitleBinding toolbar;

    /**
     * Five parameters share the type LayoutDetailsPoliciesRegularRowBinding, so swapping their
     * order in a call would still compile but would attach the wrong rows; the return in inflate
     * follows this exact order.
     */
    public FragmentDetailsPoliciesBinding(@NonNull LinearLayout root, @NonNull LayoutDetailsPoliciesRegularRowBinding amountRefundable, @NonNull LayoutDetailsPoliciesRegularRowBinding applicationFee, @NonNull TextView leaseDetails, @NonNull LayoutDetailsPoliciesRegularRowBinding leaseLength, @NonNull LayoutDetailsPoliciesRegularRowBinding monthToMonth, @NonNull LayoutDetailsPoliciesContainerBinding pets, @NonNull LayoutDetailsPoliciesRegularRowBinding rentStyle, @NonNull TextView requiredValue, @NonNull LayoutDetailsPoliciesRegularRowBinding securityDeposit, @NonNull ToolbarBackTitleBinding toolbar) {
        this.root = root;
        this.amountRefundable = amountRefundable;
        this.applicationFee = applicationFee;
        this.leaseDetails = leaseDetails;
        this.leaseLength = leaseLength;
        this.monthToMonth = monthToMonth;
        this.pets = pets;
        this.rentStyle = rentStyle;
        this.requiredValue = requiredValue;
        this.securityDeposit = securityDeposit;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDetailsPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailsPoliciesBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand when attachToParent is true; parent
        // must be non-null in that case, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_details_policies, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }

        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        missingId:
        {
            id = R.id.amount_refundable;
            // Included rows are looked up as plain Views and null-checked before bind is called,
            // so a missing include is reported under its own id instead of failing inside bind.
            View amountRefundable = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( amountRefundable == null )
                break missingId;
            final LayoutDetailsPoliciesRegularRowBinding amountRefundableBinding = LayoutDetailsPoliciesRegularRowBinding.bind( amountRefundable );

            id = R.id.application_fee;
            View applicationFee = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( applicationFee == null )
                break missingId;
            final LayoutDetailsPoliciesRegularRowBinding applicationFeeBinding = LayoutDetailsPoliciesRegularRowBinding.bind( applicationFee );

            id = R.id.content;
            LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( content == null )
                break missingId;

            id = R.id.lease_details;
            TextView leaseDetails = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( leaseDetails == null )
                break missingId;

            id = R.id.lease_length;
            View leaseLength = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( leaseLength == null )
                break missingId;
            final LayoutDetailsPoliciesRegularRowBinding leaseLengthBinding = LayoutDetailsPoliciesRegularRowBinding.bind( leaseLength );

            id = R.id.lease_terms_holder;
            LinearLayout leaseTermsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( leaseTermsHolder == null )
                break missingId;

            id = R.id.month_to_month;
            View monthToMonth = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( monthToMonth == null )
                break missingId;
            final LayoutDetailsPoliciesRegularRowBinding monthToMonthBinding = LayoutDetailsPoliciesRegularRowBinding.bind( monthToMonth );

            id = R.id.pets;
            View pets = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( pets == null )
                break missingId;
            // Same check-then-bind step, but through the container binding class.
            final LayoutDetailsPoliciesContainerBinding petsBinding = LayoutDetailsPoliciesContainerBinding.bind( pets );

            id = R.id.rent_style;
            View rentStyle = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( rentStyle == null )
                break missingId;
            final LayoutDetailsPoliciesRegularRowBinding rentStyleBinding = LayoutDetailsPoliciesRegularRowBinding.bind( rentStyle );

            id = R.id.required_value;
            TextView requiredValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( requiredValue == null )
                break missingId;

            id = R.id.screening_required_info_holder;
            LinearLayout screeningRequiredInfoHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( screeningRequiredInfoHolder == null )
                break missingId;

            id = R.id.security_deposit;
            View securityDeposit = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( securityDeposit == null )
                break missingId;
            final LayoutDetailsPoliciesRegularRowBinding securityDepositBinding = LayoutDetailsPoliciesRegularRowBinding.bind( securityDeposit );

            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( toolbar == null )
                break missingId;
            // The toolbar is the last lookup, so the binding is built only after the toolbar and
            // every earlier id have been found.
            final ToolbarBackTitleBinding toolbarBinding = ToolbarBackTitleBinding.bind( toolbar );

            // The LinearLayout cast requires the layout's top element to be a LinearLayout.
            return new FragmentDetailsPoliciesBinding((LinearLayout) root, amountRefundableBinding, applicationFeeBinding, leaseDetails, leaseLengthBinding, monthToMonthBinding, petsBinding, rentStyleBinding, requiredValue, securityDepositBinding, toolbarBinding);
        }
        // Reached only through a break; if, say, application_fee is found but content is not, id
        // holds content, and the thrown message names it.
        String missingId = root.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
