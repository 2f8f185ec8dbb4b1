/*
 * Wraps one score-factor row: inflate loads the layout, optionally adds it to parent, and requires
 * a single TextView with id label, which becomes the label field. If that view is absent, the
 * method throws a NullPointerException naming the id instead of returning a binding.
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

public final class ItemScoreFactorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView label;

    public ItemScoreFactorBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreFactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreFactorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself, which is cast to
        // LinearLayout at the return; attaching is done afterwards by addView, so parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.item_score_factor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        missingId:
        {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }

            return new ItemScoreFactorBinding((LinearLayout) root, label);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
