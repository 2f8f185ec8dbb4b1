/*
 * Builds a typed holder for the residential-history edit layout. inflate loads the layout and
 * attaches it to a parent if asked. It then looks up the bottom-navigation include, the residence
 * list and the toolbar include by id, wrapping both includes in their own bindings. If any is
 * absent it throws with the resource name of the first one missing; otherwise it returns the
 * holder. The one-argument inflate uses no parent and never attaches.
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

public final class FragmentResidentialHistoryEditBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

    @NonNull public final RecyclerView residenceList;

    @NonNull public final ToolbarCancelBinding toolbar;

    /**
     * The list comes before the bottom navigation here, unlike the field order, so callers must
     * pass arguments in this parameter order.
     */
    public FragmentResidentialHistoryEditBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView residenceList,
            @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
            @NonNull ToolbarCancelBinding toolbar) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.residenceList = residenceList;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResidentialHistoryEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResidentialHistoryEditBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding the root to it happens below, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_residential_history_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // On a break, id still holds the id just tried. For example, a missing toolbar leaves
        // R.id.toolbar in id after the first two checks pass, and its name goes into the message.
        missingId: {
            id = R.id.bottom_navigation;
            View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bottom_navigation);
            if (bottomNavigation == null) {
                break missingId;
            }
            // The include is wrapped only once it is found, so the nested bind is never given
            // null.
            LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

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
            ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

            // Requires the layout's root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new FragmentResidentialHistoryEditBinding((LinearLayout) root,
                residenceList, binding_bottomNavigation, binding_toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
