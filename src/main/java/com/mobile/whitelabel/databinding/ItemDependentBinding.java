/*
 * Inflates the item_dependent layout and holds typed references to its seven required child views
 * plus the LinearLayout root. The two-argument inflate inflates the layout detached, attaches it
 * by hand if asked, then looks each id up in a fixed order inside a labeled block. The first
 * lookup that returns null breaks out, and the method throws a NullPointerException naming that
 * id, so inflate returns a binding only when every field is non-null. The one-argument inflate is
 * the same path with no parent.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDependentBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView dateOfBirth;
    public final com.google.android.material.button.MaterialButton editDependent;
    public final android.widget.TextView email;
    public final android.widget.TextView fullName;
    public final android.widget.TextView phone;
    public final android.widget.TextView relationship;
    public final android.widget.TextView type;
    /**
     * Arguments are stored as given with no checks, so a caller that builds the binding directly
     * must pass views that match the layout.
     */
    public ItemDependentBinding(android.widget.LinearLayout rootView,
            android.widget.TextView dateOfBirth,
            com.google.android.material.button.MaterialButton editDependent,
            android.widget.TextView email,
            android.widget.TextView fullName,
            android.widget.TextView phone,
            android.widget.TextView relationship,
            android.widget.TextView type) {
        this.rootView = rootView;
        this.dateOfBirth = dateOfBirth;
        this.editDependent = editDependent;
        this.email = email;
        this.fullName = fullName;
        this.phone = phone;
        this.relationship = relationship;
        this.type = type;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemDependentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemDependentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root rather than the
        // parent, which if given only supplies layout parameters; attaching happens by hand below,
        // and a true flag with a null parent throws at addView.
        android.view.View root = inflater.inflate(R.layout.item_dependent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each step sets id before its lookup, so at the break id holds the first missing one:
        // with date_of_birth and edit_dependent found but email absent, the message names email
        // and the later ids are never searched.
        missingId: {
            id = R.id.date_of_birth;
            android.widget.TextView dateOfBirth = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (dateOfBirth == null) {
                break missingId;
            }
            id = R.id.edit_dependent;
            com.google.android.material.button.MaterialButton editDependent =
                    (com.google.android.material.button.MaterialButton)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (editDependent == null) {
                break missingId;
            }
            id = R.id.email;
            android.widget.TextView email = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.full_name;
            android.widget.TextView fullName = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (fullName == null) {
                break missingId;
            }
            id = R.id.phone;
            android.widget.TextView phone = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.relationship;
            android.widget.TextView relationship = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (relationship == null) {
                break missingId;
            }
            id = R.id.type;
            android.widget.TextView type = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (type == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new ItemDependentBinding((android.widget.LinearLayout) root, dateOfBirth, editDependent,
                    email, fullName, phone, relationship, type);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
