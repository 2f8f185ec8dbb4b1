/*
 * Inflates the item_category_attachment_document layout, whose only bound content is a nested
 * block handled by ItemCategoryAttachmentsBinding. The tree is inflated, the descendant with id
 * root is found, and that subtree is passed to the nested bind, which in turn requires its own
 * three views.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryAttachmentDocumentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemCategoryAttachmentsBinding attachments;

  public ItemCategoryAttachmentDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCategoryAttachmentsBinding attachments) {
    this.rootView = rootView;
    this.attachments = attachments;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, parent must be non-null
    // because the view is added to it directly.
    View root = inflater.inflate(R.layout.item_category_attachment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.root;
      // The top view is not searched, so the root id must be on a descendant.
      View attachments = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (attachments == null) {
        break missingId;
      }
      // If a view is missing inside the nested block, the nested bind throws with that block's id,
      // not with an id from this layout.
      ItemCategoryAttachmentsBinding binding_attachments = ItemCategoryAttachmentsBinding.bind(attachments);

      return new ItemCategoryAttachmentDocumentBinding((LinearLayout) root, binding_attachments);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
