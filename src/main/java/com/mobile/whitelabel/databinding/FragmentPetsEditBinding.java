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
 * Holds references to the views of the fragment_pets_edit layout.
 */
public final class FragmentPetsEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

    @NonNull
    public final RecyclerView petsList;

    @NonNull
    public final ToolbarCancelBinding toolbar;

    /**
     * Parameter order differs from field order: petsList comes second and bottomNavigation third.
     * All three types differ, so a swapped argument fails to compile rather than binding the wrong
     * view.
     */
    public FragmentPetsEditBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView petsList,
            @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
            @NonNull ToolbarCancelBinding toolbar) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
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
    public static FragmentPetsEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates and returns the binding references.
     * Inflates the layout, attaches it to the parent if requested and binds the references.
     */
    @NonNull
    public static FragmentPetsEditBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. The explicit addView attaches it
        // and throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_pets_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates and returns the binding references.
     */
    @NonNull
    private static FragmentPetsEditBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // The first null lookup breaks out, and only its id is reported below, even if later views
        // are also missing.
        missingId: {
            id = R.id.bottom_navigation;
            View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

            id = R.id.pets_list;
            // A null reference passes the cast, so the null check still catches a missing view. A
            // non-RecyclerView under pets_list throws ClassCastException instead.
            RecyclerView petsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (petsList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

            // Arguments follow the constructor's order, not the field order. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentPetsEditBinding((LinearLayout) rootView, petsList,
                    binding_bottomNavigation, binding_toolbar);
        }
        // getResourceName gives the "package:id/entry" form and throws Resources.NotFoundException
        // if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
