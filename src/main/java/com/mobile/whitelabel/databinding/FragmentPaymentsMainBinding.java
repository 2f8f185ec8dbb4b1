/*
 * Inflates or wraps the fragment_payments_main layout and exposes its root LinearLayout, list,
 * swipe-refresh container, warning text, issue frame and an included add-button layout as final
 * fields. Callers use either inflate overload, which inflates the layout, optionally adds it to a
 * parent and passes the root to bind. bind looks up each required child by id in a fixed order,
 * then either builds the binding or throws an exception that names the first id it could not find.
 * After construction an instance only holds the view references.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views of the fragment_payments_main layout.
 */
public final class FragmentPaymentsMainBinding implements ViewBinding {

    /**
     * Same view that getRoot returns; bind fills it by casting the inflated root itself rather
     * than by an id lookup.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Nested binding for the included add-button layout, made by ItemPaymentAddBinding.bind from
     * the child found under R.id.addNewButton.
     */
    @NonNull
    public final ItemPaymentAddBinding addNewButton;

    @NonNull
    public final FrameLayout issue;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView warningMessage;

    public FragmentPaymentsMainBinding(@NonNull LinearLayout root,
            @NonNull ItemPaymentAddBinding addNewButton, @NonNull FrameLayout issue,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView warningMessage) {
        this.root = root;
        this.addNewButton = addNewButton;
        this.issue = issue;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.warningMessage = warningMessage;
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
    public static FragmentPaymentsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates and returns the binding references.
     * Inflates the layout, attaches it to the parent if requested and binds the references.
     */
    @NonNull
    public static FragmentPaymentsMainBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout parameters
        // while attachment is deferred; parent must be non-null whenever attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_payments_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates and returns the binding references.
     */
    @NonNull
    private static FragmentPaymentsMainBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Each break leaves this labeled block and falls through to the exception below; only the
        // final return skips it, so the code after the block runs only when a lookup returned
        // null.
        missingId: {
            id = R.id.addNewButton;
            View addNewButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addNewButton == null) {
                break missingId;
            }
            ItemPaymentAddBinding binding_addNewButton = ItemPaymentAddBinding.bind(addNewButton);

            id = R.id.include_issue;
            View includeIssue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includeIssue == null) {
                break missingId;
            }
            // include_issue is required, so binding stops here if it is absent, and
            // ItemIssueBinding.bind then runs its own lookups on the included view.
            ItemIssueBinding.bind(includeIssue);

            id = R.id.issue;
            FrameLayout issue = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (issue == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout, otherwise this cast throws
            // ClassCastException before the last two lookups run.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.warning_message;
            TextView warningMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }

            return new FragmentPaymentsMainBinding(root, binding_addNewButton,
                    issue, recyclerView, swipeRefreshLayout, warningMessage);
        }
        // getResourceName returns the full name in the form package:id/entry, so a missing list
        // gives a message ending in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
