/*
 * Binds the unavailable-score item: inflate loads the layout and hands it to bind, which confirms
 * that four child views exist before building the binding. Each of the four lookups must succeed
 * for a binding to be returned; the first absent id makes bind throw a NullPointerException with
 * that id's resource name. bind accepts a view inflated elsewhere, but its root must be a
 * LinearLayout because it is cast to that type.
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

public final class ItemScoreUnavailableBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public ItemScoreUnavailableBinding(LinearLayout rootView,
                                        LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreUnavailableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout itself; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_score_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreUnavailableBinding bind(@NonNull View rootView) {

        int id;
        // The checks run in the order description, no_credit_text, ssn_container, ssn_text; id
        // always holds the one being tried when a break leaves the block.
        missingId:
        {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.no_credit_text;
            TextView noCreditText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noCreditText == null) {
                break missingId;
            }

            id = R.id.ssn_container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ssn_text;
            TextView ssnText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssnText == null) {
                break missingId;
            }

            return new ItemScoreUnavailableBinding((LinearLayout) rootView, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
