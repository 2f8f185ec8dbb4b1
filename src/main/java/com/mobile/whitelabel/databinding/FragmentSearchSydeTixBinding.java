/*
 * Builds a typed holder from the fragment_search_property_board layout. It uses the same seven id
 * checks and the same five kept views as FragmentSearchChatsBinding. inflate loads the layout,
 * attaches it if asked, and checks each id in turn. The first missing one aborts with an exception
 * naming its resource. The one-argument inflate never attaches.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchSydeTixBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView cancel;

    @NonNull public final StubView noResultHolder;

    @NonNull public final ProgressBar progress;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextInputEditText searchInput;

    /**
     * Stores the views as given. Only inflate guarantees they were found.
     */
    public FragmentSearchSydeTixBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancel, @NonNull StubView noResultHolder,
            @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
            @NonNull TextInputEditText searchInput) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.noResultHolder = noResultHolder;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchSydeTixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchSydeTixBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // This inflates fragment_search_property_board, so the ids checked below must exist in
        // that layout. The parent supplies layout params, and a non-null parent is required when
        // attaching.
        View root = inflater.inflate(R.layout.fragment_search_property_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // id is set before each search, so any break leaves the failing id. For example, a missing
        // cancel view fails on the very first check and names R.id.cancel.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.no_result_holder;
            // The view found under no_result_holder must be a StubView, or the cast throws.
            StubView noResultHolder = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.no_result_holder);
            if (noResultHolder == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search;
            // The view found under R.id.search becomes the searchInput field.
            TextInputEditText search = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.search);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_holder;
            // search_holder and top_toolbar must exist, but no field keeps them.
            LinearLayout searchHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.search_holder);
            if (searchHolder == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.top_toolbar);
            if (topToolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentSearchSydeTixBinding((LinearLayout) root, cancel,
                noResultHolder, progress, recyclerView, search);
        }
        String missingId = root.getResources().getResourceName(id);
        // Reached only through a break, and reports the resource name of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
