package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views of the fragment_pets_view layout.
 */
public final class FragmentPetsViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LayoutRequestToEditBinding landlordRequest;

    @NonNull
    public final RecyclerView petsList;

    @NonNull
    public final ToolbarOptionAndBackBinding toolbar;

    /**
     * Parameter order differs from field order: petsList comes before landlordRequest. The types
     * differ, so a swap fails to compile.
     */
    public FragmentPetsViewBinding(@NonNull LinearLayout root, @NonNull RecyclerView petsList,
            @NonNull LayoutRequestToEditBinding landlordRequest, @NonNull ToolbarOptionAndBackBinding toolbar) {
        this.root = root;
        this.landlordRequest = landlordRequest;
        this.petsList = petsList;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Creates and returns the binding references.
     * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code attachToParent = false}.
     */
    @NonNull
    public static FragmentPetsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates and returns the binding references.
     * Inflates the layout, attaches it to the parent if requested and binds the references.
     */
    @NonNull
    public static FragmentPetsViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. The explicit addView attaches it
        // and throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_pets_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates and returns the binding references.
     */
    @NonNull
    private static FragmentPetsViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Lookups run in this order, and the first null result names its id in the exception
        // below.
        missingId: {
            id = R.id.landlord_request;
            View landlordRequest = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (landlordRequest == null) {
                break missingId;
            }
            LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

            id = R.id.pets_list;
            // A null reference passes the cast, so the null check still catches a missing view. A
            // view of another type throws ClassCastException instead.
            RecyclerView petsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (petsList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar id is bound with ToolbarOptionAndBackBinding here and with
            // ToolbarCancelBinding in the edit layouts.
            ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

            // Arguments follow the constructor's order, not the field order. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentPetsViewBinding((LinearLayout) rootView, petsList,
                    binding_landlordRequest, binding_toolbar);
        }
        // getResourceName gives the "package:id/entry" form and throws Resources.NotFoundException
        // if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
