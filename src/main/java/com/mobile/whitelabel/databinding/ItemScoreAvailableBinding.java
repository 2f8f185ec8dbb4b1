/*
 * Binds the available-score item: inflate loads the layout and passes its root to bind, which
 * verifies eight child ids in a fixed order and builds the binding from the progress bar, button
 * and text views. A missing id stops the sequence at once and throws with that id's resource name,
 * so later ids are not checked. bind can also be used on a view inflated elsewhere, as long as its
 * root is a LinearLayout, because the root is cast to that type.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemScoreAvailableBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Looked up under the id progress_par, not a name matching the field, so renaming that id in
     * the layout must be mirrored in bind.
     */
    public final ProgressBar progressBar;

    public final LinearLayout container;

    /**
     * Material Components button, so the matching layout element must be a MaterialButton or the
     * cast in bind throws ClassCastException.
     */
    public final MaterialButton scoreFactorsButton;

    public final TextView scoreText;

    public final TextView ssnText;

    public ItemScoreAvailableBinding(LinearLayout rootView,
                                      ProgressBar progressBar,
                                      LinearLayout container,
                                      MaterialButton scoreFactorsButton,
                                      TextView scoreText,
                                      TextView ssnText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.container = container;
        this.scoreFactorsButton = scoreFactorsButton;
        this.scoreText = scoreText;
        this.ssnText = ssnText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the layout root, not parent, comes back; parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ItemScoreAvailableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_score_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreAvailableBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in the order description, max_value, min_value, progress_par,
        // score_factors_button, score_text, ssn_container, ssn_text; the first null exits this
        // block with id set to that lookup.
        missingId:
        {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.max_value;
            TextView maxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxValue == null) {
                break missingId;
            }

            id = R.id.min_value;
            TextView minValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minValue == null) {
                break missingId;
            }

            id = R.id.progress_par;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.score_factors_button;
            MaterialButton scoreFactorsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (scoreFactorsButton == null) {
                break missingId;
            }

            id = R.id.score_text;
            TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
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

            return new ItemScoreAvailableBinding((LinearLayout) rootView, progressBar, (LinearLayout) rootView, scoreFactorsButton, scoreText, ssnText);
        }
        // getResourceName resolves the saved id to a full resource name for the message; for
        // example, a layout without ssn_text yields one ending in id/ssn_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
