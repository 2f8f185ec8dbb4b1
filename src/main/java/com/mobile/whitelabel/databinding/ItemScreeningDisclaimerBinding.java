/*
 * Builds the screening-disclaimer item binding: inflate loads the layout, optionally attaches it
 * to parent, and then looks up four TextViews by id (address, address_title, description and
 * title) in that order. When all are found, they are stored in fields of matching names along with
 * the LinearLayout root; the first missing one ends the lookup and throws a NullPointerException
 * naming it. There is no separate bind method, so this class only binds layouts it inflates.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemScreeningDisclaimerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView address;

    public final TextView addressTitle;

    public final TextView description;

    public final TextView title;

    /**
     * Parameters follow the same order as the lookups in inflate, which is also the order the
     * return statement passes them.
     */
    public ItemScreeningDisclaimerBinding(LinearLayout rootView, TextView address,
            TextView addressTitle, TextView description, TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.addressTitle = addressTitle;
        this.description = description;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScreeningDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreeningDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_screening_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        missingId:
        {
            id = R.id.address;
            TextView address = (TextView) ViewBindings.findChildViewById(root, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.address_title;
            TextView addressTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(root, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new ItemScreeningDisclaimerBinding((LinearLayout) root, address,
                    addressTitle, description, title);
        }
        // Turns the numeric id left by the failing lookup into a resource name; for example, the
        // message ends in id/title when only title is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
