/*
 * Binds a layout whose root is itself a Material Chip, with no children kept. The chip is both the
 * only field and what getRoot returns.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFilterOptionBinding implements ViewBinding {
    public final Chip rootChip;

    public LayoutFilterOptionBinding(Chip chip) {
        this.rootChip = chip;
    }

    @NonNull
    public static LayoutFilterOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFilterOptionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_filter_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // With no bind method, inflate checks the root itself. A null root throws
        // NullPointerException("rootView"), and a root that is not a Chip fails the cast with
        // ClassCastException.
        if (inflate != null) {
            return new LayoutFilterOptionBinding((Chip) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootChip;
    }
}
