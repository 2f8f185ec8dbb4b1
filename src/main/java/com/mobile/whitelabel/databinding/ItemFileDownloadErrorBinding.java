/*
 * Inflates item_file_download_error, casts its root to FileItemView, and exposes a nested
 * description binding and the refresh_holder FrameLayout. Lookups run in order inside a labeled
 * block, and the first missing id ends it with a NullPointerException naming that id. refresh_icon
 * must also be present for a binding to be returned.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileDownloadErrorBinding implements ViewBinding {
    public final com.mobile.whitelabel.base.files.FileItemView rootView;
    public final LayoutFileErrorDescriptionBinding description;
    public final android.widget.FrameLayout refreshHolder;
    public ItemFileDownloadErrorBinding(com.mobile.whitelabel.base.files.FileItemView rootView,
            LayoutFileErrorDescriptionBinding description,
            android.widget.FrameLayout refreshHolder) {
        this.rootView = rootView;
        this.description = description;
        this.refreshHolder = refreshHolder;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemFileDownloadErrorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemFileDownloadErrorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root comes back; a true flag with a null parent throws
        // at addView.
        android.view.View root = inflater.inflate(R.layout.item_file_download_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.description;
            android.view.View description = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (description == null) {
                break missingId;
            }
            // The nested binding is built before refresh_holder is searched, so a failure in
            // LayoutFileErrorDescriptionBinding.bind is reported ahead of any missing refresh
            // view.
            LayoutFileErrorDescriptionBinding binding_description = LayoutFileErrorDescriptionBinding.bind(description);
            id = R.id.refresh_holder;
            android.widget.FrameLayout refreshHolder = (android.widget.FrameLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (refreshHolder == null) {
                break missingId;
            }
            id = R.id.refresh_icon;
            android.widget.ImageView refreshIcon = (android.widget.ImageView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (refreshIcon == null) {
                break missingId;
            }
            // The cast to FileItemView runs only after all three lookups pass, so a root of
            // another type fails here with ClassCastException.
            return new ItemFileDownloadErrorBinding((com.mobile.whitelabel.base.files.FileItemView) root,
                    binding_description, refreshHolder);
        }
        // Resolves the failing id to its full resource name, so the message names the view that
        // was not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
