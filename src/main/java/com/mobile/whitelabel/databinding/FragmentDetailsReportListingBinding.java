/*
 * Inflates a report form layout whose root must be a ScrollView. It binds three SmoothCheckBox
 * choices, each with its LinearLayout holder, plus a message input with its TextInputLayout, a
 * nested recaptcha binding, a send button and a cancel view. inflate looks up every required id in
 * a fixed order and constructs the binding only once all lookups succeed. The first id that is not
 * found aborts with a NullPointerException that names it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailsReportListingBinding implements ViewBinding
{
    @NonNull
    public final ScrollView root;

    @NonNull
    public final MaterialButton buttonSendReport;

    @NonNull
    public final TextView cancel;

    /**
     * Each checkbox is paired with a holder LinearLayout looked up under a separate id; the
     * checkbox is cast to the project's SmoothCheckBox type, not a platform CheckBox.
     */
    @NonNull
    public final SmoothCheckBox fraudulentCheckbox;

    @NonNull
    public final LinearLayout fraudulentHolder;

    @NonNull
    public final TextInputEditText message;

    @NonNull
    public final TextInputLayout messageHolder;

    /**
     * Built by LayoutRecaptchaMessageBinding.bind from the view found under message_recaptcha, so
     * its inner views are reached through that binding.
     */
    @NonNull
    public final LayoutRecaptchaMessageBinding messageRecaptcha;

    @NonNull
    public final SmoothCheckBox noAvailableCheckbox;

    @NonNull
    public final LinearLayout noAvailableHolder;

    @NonNull
    public final SmoothCheckBox otherCheckbox;

    @NonNull
    public final LinearLayout otherHolder;

    /**
     * Three parameters are SmoothCheckBox and three are LinearLayout, so swapping them would still
     * compile but would bind the wrong choice; the return in inflate passes them in this exact
     * order.
     */
    public FragmentDetailsReportListingBinding( @NonNull ScrollView root, @NonNull MaterialButton buttonSendReport, @NonNull TextView cancel, @NonNull SmoothCheckBox fraudulentCheckbox, @NonNull LinearLayout fraudulentHolder, @NonNull TextInputEditText message, @NonNull TextInputLayout messageHolder, @NonNull LayoutRecaptchaMessageBinding messageRecaptcha, @NonNull SmoothCheckBox noAvailableCheckbox, @NonNull LinearLayout noAvailableHolder, @NonNull SmoothCheckBox otherCheckbox, @NonNull LinearLayout otherHolder )
    {
        this.root = root;
        this.buttonSendReport = buttonSendReport;
        this.cancel = cancel;
        this.fraudulentCheckbox = fraudulentCheckbox;
        this.fraudulentHolder = fraudulentHolder;
        this.message = message;
        this.messageHolder = messageHolder;
        this.messageRecaptcha = messageRecaptcha;
        this.noAvailableCheckbox = noAvailableCheckbox;
        this.noAvailableHolder = noAvailableHolder;
        this.otherCheckbox = otherCheckbox;
        this.otherHolder = otherHolder;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }

    @NonNull
    public static FragmentDetailsReportListingBinding inflate( @NonNull LayoutInflater inflater )
    {
        // A null parent and false leave the view detached and without parent layout params.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static FragmentDetailsReportListingBinding inflate( @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent )
    {
        // The view is inflated detached and added by hand when attachToParent is true; parent must
        // then be non-null, since addView is called on it.
        View root = inflater.inflate( R.layout.fragment_details_report_listing, parent, false );
        if( attachToParent )
        {
            parent.addView( root );
        }

        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        missingId:
        {
            id = R.id.button_send_report;
            MaterialButton buttonSendReport = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( buttonSendReport == null )
                break missingId;

            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( cancel == null )
                break missingId;

            id = R.id.checkbox_holder;
            LinearLayout checkboxHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( checkboxHolder == null )
                break missingId;

            id = R.id.fraudulent_checkbox;
            // If the view under this id exists but is not a SmoothCheckBox, the cast throws a
            // ClassCastException rather than the missing-view exception below.
            SmoothCheckBox fraudulentCheckbox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( fraudulentCheckbox == null )
                break missingId;

            id = R.id.fraudulent_holder;
            LinearLayout fraudulentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( fraudulentHolder == null )
                break missingId;

            id = R.id.message;
            TextInputEditText message = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( message == null )
                break missingId;

            id = R.id.message_holder;
            TextInputLayout messageHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( messageHolder == null )
                break missingId;

            id = R.id.message_recaptcha;
            // The include is kept as a plain View and null-checked before bind, so a missing
            // include is reported under its own id.
            View messageRecaptchaView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( messageRecaptchaView == null )
                break missingId;
            LayoutRecaptchaMessageBinding messageRecaptcha = LayoutRecaptchaMessageBinding.bind( messageRecaptchaView );

            id = R.id.no_available_checkbox;
            SmoothCheckBox noAvailableCheckbox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( noAvailableCheckbox == null )
                break missingId;

            id = R.id.no_available_holder;
            LinearLayout noAvailableHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( noAvailableHolder == null )
                break missingId;

            id = R.id.other_checkbox;
            SmoothCheckBox otherCheckbox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( otherCheckbox == null )
                break missingId;

            id = R.id.other_holder;
            LinearLayout otherHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( otherHolder == null )
                break missingId;

            id = R.id.top_toolbar;
            FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( topToolbar == null )
                break missingId;

            // The ScrollView cast requires the layout's top element to be a ScrollView.
            return new FragmentDetailsReportListingBinding( (ScrollView) root, buttonSendReport, cancel, fraudulentCheckbox, fraudulentHolder, message, messageHolder, messageRecaptcha, noAvailableCheckbox, noAvailableHolder, otherCheckbox, otherHolder );
        }
        // Reached only through a break; if, say, cancel is found but checkbox_holder is not, id
        // holds checkbox_holder, and the message names that resource.
        String missingId = root.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
