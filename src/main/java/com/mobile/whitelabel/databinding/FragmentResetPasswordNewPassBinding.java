/*
 * Builds a typed holder for the new-password reset layout. inflate loads the layout, adds it to a
 * parent if asked, and then finds each required child by id. If every child is found, it returns a
 * holder of the views it keeps; otherwise it throws with the name of the first id it could not
 * find. The password form and the code-entry view are wrapped in their own nested bindings, so
 * callers reach their inner views through those objects. The one-argument inflate delegates with
 * no parent and no attaching.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentResetPasswordNewPassBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final MaterialButton saveNewPasswordButton;

    @NonNull public final CreatePasswordFormBinding createPasswordForm;

    @NonNull public final VerificationCodeViewBinding pinView;

    @NonNull public final TextView twoFactorAuthText;

    /**
     * Stores the arguments as given. The static inflate is the path that ensures each one was
     * actually found in the inflated tree.
     */
    public FragmentResetPasswordNewPassBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton saveNewPasswordButton,
            @NonNull CreatePasswordFormBinding createPasswordForm,
            @NonNull VerificationCodeViewBinding pinView, @NonNull TextView twoFactorAuthText) {
        this.rootView = rootView;
        this.saveNewPasswordButton = saveNewPasswordButton;
        this.createPasswordForm = createPasswordForm;
        this.pinView = pinView;
        this.twoFactorAuthText = twoFactorAuthText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordNewPassBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attaching must stay false. The root comes back detached and
        // without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordNewPassBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent for layout params without
        // attaching. Attaching is done just below, so it happens once and only when asked. If
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_reset_password_new_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // id always holds the last id tried, so a break from any check leaves it naming the
        // missing view. For example, if R.id.pin is absent, the five earlier checks pass, id is
        // R.id.pin at the break, and the message names that resource.
        missingId: {
            id = R.id.button_save_new_password;
            MaterialButton saveNewPasswordButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.button_save_new_password);
            if (saveNewPasswordButton == null) {
                break missingId;
            }

            id = R.id.content_holder;
            // content_holder, label_product and text_view_create_password are checked only for
            // presence. The holder keeps no field for them, yet if any is absent the bind still
            // throws.
            LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.content_holder);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.create_password_form;
            View createPasswordForm = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.create_password_form);
            if (createPasswordForm == null) {
                break missingId;
            }
            // The included form is wrapped only after its null check, so bind always receives a
            // found view.
            CreatePasswordFormBinding binding_createPasswordForm = CreatePasswordFormBinding.bind(createPasswordForm);

            id = R.id.label_product;
            ImageView labelProduct = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.label_product);
            if (labelProduct == null) {
                break missingId;
            }

            id = R.id.pin;
            View pin = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.pin);
            if (pin == null) {
                break missingId;
            }
            VerificationCodeViewBinding binding_pin = VerificationCodeViewBinding.bind(pin);

            id = R.id.text_view_create_password;
            TextView textViewCreatePassword = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_view_create_password);
            if (textViewCreatePassword == null) {
                break missingId;
            }

            id = R.id.text_view_two_factor_auth;
            TextView textViewTwoFactorAuth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_view_two_factor_auth);
            if (textViewTwoFactorAuth == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be one. Arguments
            // follow the constructor's order, not the lookup order.
            return new FragmentResetPasswordNewPassBinding((LinearLayout) root,
                saveNewPasswordButton, binding_createPasswordForm, binding_pin,
                textViewTwoFactorAuth);
        }
        String missingId = root.getResources().getResourceName(id);
        // Reached only through a break, because the block's last statement returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
