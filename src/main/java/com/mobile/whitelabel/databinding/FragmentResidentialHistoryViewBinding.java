/*
 * Builds a typed holder for the read-only residential-history layout. inflate loads the layout and
 * attaches it if asked. It then finds the landlord-request include, the residence list and the
 * toolbar include in that order, wrapping both includes in nested bindings. The first missing id
 * ends the lookups and causes a NullPointerException naming it; otherwise the holder is returned
 * with all three set.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentResidentialHistoryViewBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final LayoutRequestToEditBinding landlordRequest;

    @NonNull public final RecyclerView residenceList;

    @NonNull public final ToolbarOptionAndBackBinding toolbar;

    /**
     * The parameter order puts residenceList before landlordRequest, which differs from the field
     * order; positional callers must follow the parameters.
     */
    public FragmentResidentialHistoryViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView residenceList,
            @NonNull LayoutRequestToEditBinding landlordRequest,
            @NonNull ToolbarOptionAndBackBinding toolbar) {
        this.rootView = rootView;
        this.landlordRequest = landlordRequest;
        this.residenceList = residenceList;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResidentialHistoryViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResidentialHistoryViewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent only for layout params. The explicit addView below needs a
        // non-null parent whenever attaching is requested.
        View root = inflater.inflate(R.layout.fragment_residential_history_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups stop at the first miss. If landlord_request is absent, id is still
        // R.id.landlord_request, and the list and toolbar are never searched.
        missingId: {
            id = R.id.landlord_request;
            View landlordRequest = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.landlord_request);
            if (landlordRequest == null) {
                break missingId;
            }
            // Wrapping happens after the null check, so the nested bind only sees a found view.
            LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

            id = R.id.residence_list;
            RecyclerView residenceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.residence_list);
            if (residenceList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

            // The cast requires the inflated root to be a LinearLayout.
            return new FragmentResidentialHistoryViewBinding((LinearLayout) root, residenceList, binding_landlordRequest, binding_toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller gets either a holder with every field
        // set or no holder at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
