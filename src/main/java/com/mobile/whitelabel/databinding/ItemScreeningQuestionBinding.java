/*
 * Builds the screening-question item binding: inflate loads the layout, optionally attaches it to
 * parent, and looks up answer, answer_holder and question in that order. The binding keeps the
 * question TextView and the answer TextInputEditText with the LinearLayout root; any absent id
 * stops the lookup and throws a NullPointerException naming it. No bind method exists, so only
 * layouts inflated here are bound.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemScreeningQuestionBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Material text-input field, so the layout element with id answer must be a TextInputEditText
     * or the cast throws ClassCastException.
     */
    public final TextInputEditText answer;

    public final TextView question;

    public ItemScreeningQuestionBinding(LinearLayout rootView, TextInputEditText answer,
                                         TextView question) {
        this.rootView = rootView;
        this.answer = answer;
        this.question = question;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScreeningQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreeningQuestionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so root is the item itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_screening_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        missingId:
        {
            id = R.id.answer;
            TextInputEditText answer = (TextInputEditText) ViewBindings.findChildViewById(root, id);
            if (answer == null) {
                break missingId;
            }

            // The enclosing TextInputLayout must also exist for the binding to succeed, though
            // only the edit field and question are passed to the constructor.
            id = R.id.answer_holder;
            TextInputLayout answerHolder = (TextInputLayout) ViewBindings.findChildViewById(root, id);
            if (answerHolder == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = (TextView) ViewBindings.findChildViewById(root, id);
            if (question == null) {
                break missingId;
            }

            return new ItemScreeningQuestionBinding((LinearLayout) root, answer, question);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
