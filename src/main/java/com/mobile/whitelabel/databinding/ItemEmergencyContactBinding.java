/*
 * Inflates item_emergency_contact and collects five TextViews plus a nested binding for the title
 * view, all under a LinearLayout root. Lookups run in a fixed order inside a labeled block, and a
 * missing id breaks out so the method throws a NullPointerException carrying that id's resource
 * name. The title is found as a plain View and passed to ItemApplicationInfoTitleBinding.bind, so
 * this binding is created only after the nested one has been built.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEmergencyContactBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView contactEmailValue;
    public final android.widget.TextView contactNameValue;
    public final android.widget.TextView contactPhoneNumberValue;
    public final android.widget.TextView detailsValue;
    public final android.widget.TextView relationshipToYouValue;
    /**
     * Holds the nested binding built from the title view, not the view itself.
     */
    public final ItemApplicationInfoTitleBinding title;
    public ItemEmergencyContactBinding(android.widget.LinearLayout rootView,
            android.widget.TextView contactEmailValue,
            android.widget.TextView contactNameValue,
            android.widget.TextView contactPhoneNumberValue,
            android.widget.TextView detailsValue,
            android.widget.TextView relationshipToYouValue,
            ItemApplicationInfoTitleBinding title) {
        this.rootView = rootView;
        this.contactEmailValue = contactEmailValue;
        this.contactNameValue = contactNameValue;
        this.contactPhoneNumberValue = contactPhoneNumberValue;
        this.detailsValue = detailsValue;
        this.relationshipToYouValue = relationshipToYouValue;
        this.title = title;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemEmergencyContactBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemEmergencyContactBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root comes back; attaching is done by hand below, and a
        // true flag needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_emergency_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Because id is set before each lookup, it always names the view that failed: with the
        // first four ids found and relationship_to_you_value absent, the exception names
        // relationship_to_you_value and title is never searched.
        missingId: {
            id = R.id.contact_email_value;
            android.widget.TextView contactEmailValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (contactEmailValue == null) {
                break missingId;
            }
            id = R.id.contact_name_value;
            android.widget.TextView contactNameValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (contactNameValue == null) {
                break missingId;
            }
            id = R.id.contact_phone_number_value;
            android.widget.TextView contactPhoneNumberValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (contactPhoneNumberValue == null) {
                break missingId;
            }
            id = R.id.details_value;
            android.widget.TextView detailsValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (detailsValue == null) {
                break missingId;
            }
            id = R.id.relationship_to_you_value;
            android.widget.TextView relationshipToYouValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (relationshipToYouValue == null) {
                break missingId;
            }
            id = R.id.title;
            // Left uncast because only the nested binding is needed; whatever that bind call does
            // with the view, including any exception it throws, happens before the outer binding
            // is created.
            android.view.View title = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            ItemApplicationInfoTitleBinding binding_title = ItemApplicationInfoTitleBinding.bind(title);
            return new ItemEmergencyContactBinding((android.widget.LinearLayout) root, contactEmailValue,
                    contactNameValue, contactPhoneNumberValue, detailsValue, relationshipToYouValue, binding_title);
        }
        // Resolves the numeric id to its resource name, so the message identifies the layout
        // element rather than a raw number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
