/*
 * Builds a typed holder for the chat-search layout. inflate loads the layout, optionally attaches
 * it, and then checks seven ids in turn. Five of the found views go into the holder; the other two
 * are only required to exist. The first missing id aborts with an exception naming it, so a
 * returned holder always has every field set. The one-argument inflate uses no parent and does not
 * attach.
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

public final class FragmentSearchChatsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView cancel;

    @NonNull public final StubView noResultHolder;

    @NonNull public final ProgressBar progress;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextInputEditText searchInput;

    /**
     * The constructor stores views as passed. The static inflate guarantees none of them is null.
     */
    public FragmentSearchChatsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull StubView noResultHolder, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView, @NonNull TextInputEditText searchInput) {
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
    public static FragmentSearchChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchChatsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root proper layout params without attaching. The
        // addView below then does the attach, needing a non-null parent when requested.
        View root = inflater.inflate(R.layout.fragment_search_chats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // id tracks the id under test. If, say, R.id.progress is not found after cancel and
        // no_result_holder were, id stays R.id.progress and its name is thrown.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.no_result_holder;
            // This cast means the view with this id must be a StubView, or ClassCastException is
            // thrown instead of the missing-view error.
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
            // The view found under R.id.search is the one stored in the searchInput field.
            TextInputEditText search = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.search);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_holder;
            // search_holder and top_toolbar are presence checks only. Their absence fails the
            // bind, although the holder has no field for either.
            LinearLayout searchHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.search_holder);
            if (searchHolder == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.top_toolbar);
            if (topToolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentSearchChatsBinding((LinearLayout) root, cancel, noResultHolder,
                progress, recyclerView, search);
        }
        String missingId = root.getResources().getResourceName(id);
        // Reached only through a break, with id naming the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
