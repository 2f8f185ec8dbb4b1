/*
 * Inflates item_emergency_contact_form and exposes five text-input pairs, each a TextInputEditText
 * with its TextInputLayout holder, plus a nested binding for the form title, all under a
 * LinearLayout root. The two-argument inflate inflates the layout detached, attaches it if asked,
 * then resolves ids one by one inside a labeled block, so the first null lookup jumps to a
 * NullPointerException naming that id. The nested title binding is built as soon as its view is
 * found, before any input field is looked up. The one-argument inflate is the same path with no
 * parent.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEmergencyContactFormBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    /**
     * Nested binding created from the application_form_title view; the field holds the binding,
     * not the view.
     */
    public final LayoutApplicationFormTitleBinding applicationFormTitle;
    /**
     * Fields come in pairs, an edit text and the TextInputLayout whose name ends in Holder; both
     * are required, so a layout that has the edit text but lacks its holder still fails.
     */
    public final com.google.android.material.textfield.TextInputEditText details;
    public final com.google.android.material.textfield.TextInputLayout detailsHolder;
    public final com.google.android.material.textfield.TextInputEditText email;
    public final com.google.android.material.textfield.TextInputLayout emailHolder;
    public final com.google.android.material.textfield.TextInputEditText name;
    public final com.google.android.material.textfield.TextInputLayout nameHolder;
    public final com.google.android.material.textfield.TextInputEditText phoneNumber;
    public final com.google.android.material.textfield.TextInputLayout phoneNumberHolder;
    public final com.google.android.material.textfield.TextInputEditText relationship;
    public final com.google.android.material.textfield.TextInputLayout relationshipHolder;
    /**
     * Arguments are assigned without checks in field order; a direct caller must keep each edit
     * text beside its own holder, because all ten share two types and a swapped pair still
     * compiles.
     */
    public ItemEmergencyContactFormBinding(android.widget.LinearLayout rootView,
            LayoutApplicationFormTitleBinding applicationFormTitle,
            com.google.android.material.textfield.TextInputEditText details,
            com.google.android.material.textfield.TextInputLayout detailsHolder,
            com.google.android.material.textfield.TextInputEditText email,
            com.google.android.material.textfield.TextInputLayout emailHolder,
            com.google.android.material.textfield.TextInputEditText name,
            com.google.android.material.textfield.TextInputLayout nameHolder,
            com.google.android.material.textfield.TextInputEditText phoneNumber,
            com.google.android.material.textfield.TextInputLayout phoneNumberHolder,
            com.google.android.material.textfield.TextInputEditText relationship,
            com.google.android.material.textfield.TextInputLayout relationshipHolder) {
        this.rootView = rootView;
        this.applicationFormTitle = applicationFormTitle;
        this.details = details;
        this.detailsHolder = detailsHolder;
        this.email = email;
        this.emailHolder = emailHolder;
        this.name = name;
        this.nameHolder = nameHolder;
        this.phoneNumber = phoneNumber;
        this.phoneNumberHolder = phoneNumberHolder;
        this.relationship = relationship;
        this.relationshipHolder = relationshipHolder;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemEmergencyContactFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemEmergencyContactFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the form's own root; a parent, if
        // given, only supplies layout parameters until it is attached below, and passing true with
        // a null parent throws at addView.
        android.view.View root = inflater.inflate(R.layout.item_emergency_contact_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // id is reassigned before every lookup, so at the break it holds exactly the id that
            // was not found.
            id = R.id.application_form_title;
            android.view.View applicationFormTitle =
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (applicationFormTitle == null) {
                break missingId;
            }
            // Built at once, so any failure inside LayoutApplicationFormTitleBinding.bind surfaces
            // before the other ten lookups; moving it later would change which error is reported
            // for a layout broken in more than one place.
            LayoutApplicationFormTitleBinding binding_applicationFormTitle = LayoutApplicationFormTitleBinding.bind(applicationFormTitle);
            id = R.id.details;
            com.google.android.material.textfield.TextInputEditText details =
                    (com.google.android.material.textfield.TextInputEditText)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (details == null) {
                break missingId;
            }
            // Each holder is looked up right after its edit text: with details present but
            // details_holder absent, the message names details_holder and the email pair is never
            // searched.
            id = R.id.details_holder;
            com.google.android.material.textfield.TextInputLayout detailsHolder =
                    (com.google.android.material.textfield.TextInputLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (detailsHolder == null) {
                break missingId;
            }
            id = R.id.email;
            com.google.android.material.textfield.TextInputEditText email =
                    (com.google.android.material.textfield.TextInputEditText)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.email_holder;
            com.google.android.material.textfield.TextInputLayout emailHolder =
                    (com.google.android.material.textfield.TextInputLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (emailHolder == null) {
                break missingId;
            }
            id = R.id.name;
            com.google.android.material.textfield.TextInputEditText name =
                    (com.google.android.material.textfield.TextInputEditText)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.name_holder;
            com.google.android.material.textfield.TextInputLayout nameHolder =
                    (com.google.android.material.textfield.TextInputLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (nameHolder == null) {
                break missingId;
            }
            id = R.id.phone_number;
            com.google.android.material.textfield.TextInputEditText phoneNumber =
                    (com.google.android.material.textfield.TextInputEditText)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.phone_number_holder;
            com.google.android.material.textfield.TextInputLayout phoneNumberHolder =
                    (com.google.android.material.textfield.TextInputLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (phoneNumberHolder == null) {
                break missingId;
            }
            id = R.id.relationship;
            com.google.android.material.textfield.TextInputEditText relationship =
                    (com.google.android.material.textfield.TextInputEditText)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (relationship == null) {
                break missingId;
            }
            id = R.id.relationship_holder;
            com.google.android.material.textfield.TextInputLayout relationshipHolder =
                    (com.google.android.material.textfield.TextInputLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (relationshipHolder == null) {
                break missingId;
            }
            // Casts the root to LinearLayout; a root of another type fails here with
            // ClassCastException, after all lookups have succeeded.
            return new ItemEmergencyContactFormBinding((android.widget.LinearLayout) root,
                    binding_applicationFormTitle, details, detailsHolder, email, emailHolder, name, nameHolder,
                    phoneNumber, phoneNumberHolder, relationship, relationshipHolder);
        }
        // getResourceName turns the failing id into its full resource name, so the message
        // identifies the view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
