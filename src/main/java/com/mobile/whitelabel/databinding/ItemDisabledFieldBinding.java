/*
 * Binds the item_disabled_field layout: inflate creates the view, optionally attaches it, and
 * passes it to bind, which can also wrap a view inflated elsewhere. bind requires five ids to be
 * present under the root, exposes image, description and title as fields, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDisabledFieldBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView description;
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    /**
     * The parameter order puts image first and rootView second, unlike the field order, so a
     * direct caller must pass arguments in this sequence.
     */
    public ItemDisabledFieldBinding(android.widget.ImageView image,
            android.widget.LinearLayout rootView,
            android.widget.TextView description,
            android.widget.TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemDisabledFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemDisabledFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_disabled_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating keeps the lookup rules in one place, so freshly inflated views and views
        // supplied from outside go through the same checks.
        return bind(root);
    }
    public static ItemDisabledFieldBinding bind(android.view.View rootView) {
        int id;
        // content and image_holder are checked in the same sequence as the exposed views, so a
        // layout that lacks either one is rejected with that id's name.
        missingId: {
            id = R.id.content;
            android.widget.LinearLayout content = (android.widget.LinearLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.description;
            android.widget.TextView description = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.image;
            android.widget.ImageView image = (android.widget.ImageView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.image_holder;
            android.widget.FrameLayout imageHolder = (android.widget.FrameLayout)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }
            // The cast runs before the title lookup, so a root that is not a LinearLayout fails
            // with ClassCastException even when title is also missing.
            android.widget.LinearLayout rootView2 = (android.widget.LinearLayout) rootView;
            id = R.id.title;
            android.widget.TextView title = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemDisabledFieldBinding(image, rootView2, description, title);
        }
        // Resources come from the view passed in, and the message gives the full name of the first
        // missing id; for example, when content exists but description does not, it names
        // description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
