/*
 * Inflates a request form layout whose root must be a ScrollView, and binds its children as final
 * fields. These include text inputs with their TextInputLayout holders, two date labels each
 * followed by morning, afternoon and evening rows wrapped in ItemTypeOfDateBinding, and a nested
 * LayoutRecaptchaMessageBinding inside its own frame. The send button, cancel, terms, recipient
 * and phone icon views are bound as well. inflate checks every required id in one fixed order
 * before it constructs anything, so a binding exists only when all lookups have succeeded. The
 * first failed lookup aborts with a NullPointerException that names that id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailsBradeNixBinding implements ViewBinding
{
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView appMainTerms;

    @NonNull
    public final MaterialButton buttonSendRequest;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView dateOne;

    /**
     * Each of the six date rows is a nested binding built by ItemTypeOfDateBinding.bind from the
     * view found under its own id, not a cast view.
     */
    @NonNull
    public final ItemTypeOfDateBinding dateOneAfternoon;

    @NonNull
    public final ItemTypeOfDateBinding dateOneEvening;

    @NonNull
    public final ItemTypeOfDateBinding dateOneMorning;

    @NonNull
    public final TextView dateTwo;

    @NonNull
    public final ItemTypeOfDateBinding dateTwoAfternoon;

    @NonNull
    public final ItemTypeOfDateBinding dateTwoEvening;

    @NonNull
    public final ItemTypeOfDateBinding dateTwoMorning;

    @NonNull
    public final TextInputEditText email;

    /**
     * Each TextInputEditText field is paired with a TextInputLayout holder bound from a separate
     * id, so email and emailHolder are two distinct views.
     */
    @NonNull
    public final TextInputLayout emailHolder;

    /**
     * A FrameLayout looked up by holder_message_recaptcha, separate from messageRecaptcha, which
     * wraps the view with id message_recaptcha.
     */
    @NonNull
    public final FrameLayout holderMessageRecaptcha;

    @NonNull
    public final TextInputEditText message;

    @NonNull
    public final TextInputLayout messageHolder;

    /**
     * Built by LayoutRecaptchaMessageBinding.bind from the found view, so its own child fields
     * come from that nested binding class.
     */
    @NonNull
    public final LayoutRecaptchaMessageBinding messageRecaptcha;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextInputLayout nameHolder;

    @NonNull
    public final TextInputEditText phone;

    @NonNull
    public final TextInputLayout phoneHolder;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView recipient;

    /**
     * Parameter order matches the argument order in inflate's return statement. Many parameters
     * share a type: six ItemTypeOfDateBinding, four TextInputEditText and four TextInputLayout.
     * Swapping two of them would still compile but would bind the wrong views.
     */
    public FragmentDetailsBradeNixBinding( @NonNull ScrollView root, @NonNull TextView appMainTerms, @NonNull MaterialButton buttonSendRequest, @NonNull TextView cancel, @NonNull TextView dateOne, @NonNull ItemTypeOfDateBinding dateOneAfternoon, @NonNull ItemTypeOfDateBinding dateOneEvening, @NonNull ItemTypeOfDateBinding dateOneMorning, @NonNull TextView dateTwo, @NonNull ItemTypeOfDateBinding dateTwoAfternoon, @NonNull ItemTypeOfDateBinding dateTwoEvening, @NonNull ItemTypeOfDateBinding dateTwoMorning, @NonNull TextInputEditText email, @NonNull TextInputLayout emailHolder, @NonNull FrameLayout holderMessageRecaptcha, @NonNull TextInputEditText message, @NonNull TextInputLayout messageHolder, @NonNull LayoutRecaptchaMessageBinding messageRecaptcha, @NonNull TextInputEditText name, @NonNull TextInputLayout nameHolder, @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneHolder, @NonNull ImageView phoneIcon, @NonNull TextView recipient )
    {
        this.root = root;
        this.appMainTerms = appMainTerms;
        this.buttonSendRequest = buttonSendRequest;
        this.cancel = cancel;
        this.dateOne = dateOne;
        this.dateOneAfternoon = dateOneAfternoon;
        this.dateOneEvening = dateOneEvening;
        this.dateOneMorning = dateOneMorning;
        this.dateTwo = dateTwo;
        this.dateTwoAfternoon = dateTwoAfternoon;
        this.dateTwoEvening = dateTwoEvening;
        this.dateTwoMorning = dateTwoMorning;
        this.email = email;
        this.emailHolder = emailHolder;
        this.holderMessageRecaptcha = holderMessageRecaptcha;
        this.message = message;
        this.messageHolder = messageHolder;
        this.messageRecaptcha = messageRecaptcha;
        this.name = name;
        this.nameHolder = nameHolder;
        this.phone = phone;
        this.phoneHolder = phoneHolder;
        this.phoneIcon = phoneIcon;
        this.recipient = recipient;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }

    @NonNull
    public static FragmentDetailsBradeNixBinding inflate( @NonNull LayoutInflater inflater )
    {
        // With a null parent and false, the root gets no parent layout params and stays detached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static FragmentDetailsBradeNixBinding inflate( @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent )
    {
        // The view is inflated detached and then added by hand when attachToParent is true; in
        // that case parent must be non-null, or addView throws.
        View root = inflater.inflate( R.layout.fragment_details_request_tour, parent, false );
        if( attachToParent )
        {
            parent.addView( root );
        }

        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        missingId:
        {
            id = R.id.app_main_terms;
            TextView appMainTerms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( appMainTerms == null )
                break missingId;

            id = R.id.button_send_request;
            MaterialButton buttonSendRequest = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( buttonSendRequest == null )
                break missingId;

            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( cancel == null )
                break missingId;

            id = R.id.date_one;
            TextView dateOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateOne == null )
                break missingId;

            id = R.id.date_one_afternoon;
            // For an included row the lookup keeps a plain View and null-checks it before bind, so
            // a missing include is reported under its own id rather than failing later inside
            // bind.
            View dateOneAfternoonView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateOneAfternoonView == null )
                break missingId;
            ItemTypeOfDateBinding dateOneAfternoon = ItemTypeOfDateBinding.bind( dateOneAfternoonView );

            id = R.id.date_one_evening;
            View dateOneEveningView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateOneEveningView == null )
                break missingId;
            ItemTypeOfDateBinding dateOneEvening = ItemTypeOfDateBinding.bind( dateOneEveningView );

            id = R.id.date_one_morning;
            View dateOneMorningView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateOneMorningView == null )
                break missingId;
            // The morning row is looked up after evening, so when several rows are absent, the one
            // reported follows this order rather than the on-screen order.
            ItemTypeOfDateBinding dateOneMorning = ItemTypeOfDateBinding.bind( dateOneMorningView );

            id = R.id.date_two;
            TextView dateTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateTwo == null )
                break missingId;

            id = R.id.date_two_afternoon;
            View dateTwoAfternoonView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateTwoAfternoonView == null )
                break missingId;
            ItemTypeOfDateBinding dateTwoAfternoon = ItemTypeOfDateBinding.bind( dateTwoAfternoonView );

            id = R.id.date_two_evening;
            View dateTwoEveningView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateTwoEveningView == null )
                break missingId;
            ItemTypeOfDateBinding dateTwoEvening = ItemTypeOfDateBinding.bind( dateTwoEveningView );

            id = R.id.date_two_morning;
            View dateTwoMorningView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( dateTwoMorningView == null )
                break missingId;
            ItemTypeOfDateBinding dateTwoMorning = ItemTypeOfDateBinding.bind( dateTwoMorningView );

            id = R.id.email;
            TextInputEditText email = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( email == null )
                break missingId;

            id = R.id.email_holder;
            TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( emailHolder == null )
                break missingId;

            id = R.id.holder_message_recaptcha;
            FrameLayout holderMessageRecaptcha = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( holderMessageRecaptcha == null )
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
            View messageRecaptchaView = androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( messageRecaptchaView == null )
                break missingId;
            // The same check-then-bind step as the date rows, applied to the recaptcha include.
            LayoutRecaptchaMessageBinding messageRecaptcha = LayoutRecaptchaMessageBinding.bind( messageRecaptchaView );

            id = R.id.name;
            TextInputEditText name = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( name == null )
                break missingId;

            id = R.id.name_holder;
            TextInputLayout nameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( nameHolder == null )
                break missingId;

            id = R.id.phone;
            TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( phone == null )
                break missingId;

            id = R.id.phone_holder;
            TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( phoneHolder == null )
                break missingId;

            id = R.id.phone_icon;
            ImageView phoneIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( phoneIcon == null )
                break missingId;

            id = R.id.recipient;
            TextView recipient = (TextView) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( recipient == null )
                break missingId;

            id = R.id.recipient_holder;
            LinearLayout recipientHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( recipientHolder == null )
                break missingId;

            id = R.id.rentler_fields;
            LinearLayout rentlerFields = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( rentlerFields == null )
                break missingId;

            id = R.id.top_toolbar;
            FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById( root, id );
            if( topToolbar == null )
                break missingId;

            // The ScrollView cast requires the layout's top element to be a ScrollView. The
            // argument order must stay in step with the constructor's parameters.
            return new FragmentDetailsBradeNixBinding( (ScrollView) root, appMainTerms, buttonSendRequest, cancel, dateOne, dateOneAfternoon, dateOneEvening, dateOneMorning, dateTwo, dateTwoAfternoon, dateTwoEvening, dateTwoMorning, email, emailHolder, holderMessageRecaptcha, message, messageHolder, messageRecaptcha, name, nameHolder, phone, phoneHolder, phoneIcon, recipient );
        }
        // Reached only through a break; if, say, date_one is found but date_one_afternoon is not,
        // id still holds date_one_afternoon, and the message names that resource.
        String missingId = root.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
