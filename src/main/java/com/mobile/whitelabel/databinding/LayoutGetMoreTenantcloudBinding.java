/*
 * Binds a LinearLayout layout that contains a MaterialButton and a header TextView. inflate
 * funnels into bind, which checks both children but stores only the button. getRoot returns the
 * root LinearLayout.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGetMoreTenantcloudBinding implements ViewBinding {
    public final MaterialButton createAccountButton;
    public final LinearLayout rootLayout;

    public LayoutGetMoreTenantcloudBinding(LinearLayout linearLayout, MaterialButton materialButton) {
        this.rootLayout = linearLayout;
        this.createAccountButton = materialButton;
    }

    /**
     * The header is looked up only to prove it exists. Its reference is dropped after the null
     * check, so the binding has no field for it and callers must find it themselves if they need
     * it. The order is create_account, then header, and i names whichever lookup failed first.
     */
    public static LayoutGetMoreTenantcloudBinding bind(View view) {
        int i = R.id.create_account;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.create_account);
        if (materialButton != null) {
            i = R.id.header;
            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header)) != null) {
                return new LayoutGetMoreTenantcloudBinding((LinearLayout) view, materialButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutGetMoreTenantcloudBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGetMoreTenantcloudBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup fails at addView. The one-argument overload always passes
        // null and false.
        View inflate = layoutInflater.inflate(R.layout.layout_get_more_tenantcloud, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
