/*
 * Builds a typed holder for the map-search layout. inflate loads the layout and optionally
 * attaches it. It then finds the chip group, the map container, the list and the saved-search
 * include by id, and wraps the include in its own binding. If any id is missing, it throws with
 * that id's resource name; otherwise every field of the returned holder is set.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchMapBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final ChipGroup chipsHolder;

    @NonNull public final FrameLayout mapContainer;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final SavedSearchButtonBinding savedSearch;

    /**
     * Assigns fields straight from the arguments. Holders built by inflate never receive a null
     * argument.
     */
    public FragmentSearchMapBinding(@NonNull LinearLayout rootView,
            @NonNull ChipGroup chipsHolder, @NonNull FrameLayout mapContainer,
            @NonNull RecyclerView recyclerView, @NonNull SavedSearchButtonBinding savedSearch) {
        this.rootView = rootView;
        this.chipsHolder = chipsHolder;
        this.mapContainer = mapContainer;
        this.recyclerView = recyclerView;
        this.savedSearch = savedSearch;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent here only shapes layout params. Attaching is done explicitly below and fails
        // with a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The four checks run in order, and the first null stops the rest. If map_container is
        // missing, id equals R.id.map_container when the break occurs, so the message names it.
        missingId: {
            id = R.id.chips_holder;
            ChipGroup chipsHolder = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.chips_holder);
            if (chipsHolder == null) {
                break missingId;
            }

            id = R.id.map_container;
            FrameLayout mapContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.map_container);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.saved_search;
            View savedSearch = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.saved_search);
            if (savedSearch == null) {
                break missingId;
            }
            // The include is wrapped only after its view is found, so the nested bind never gets
            // null.
            SavedSearchButtonBinding binding_savedSearch = SavedSearchButtonBinding.bind(savedSearch);

            // Needs the inflated root to be a LinearLayout, or the cast throws.
            return new FragmentSearchMapBinding((LinearLayout) root, chipsHolder, mapContainer,
                recyclerView, binding_savedSearch);
        }
        String missingId = root.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never hold a partially found binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
