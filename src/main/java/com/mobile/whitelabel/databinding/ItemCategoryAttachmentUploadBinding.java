/*
 * Inflates the item_category_attachment_upload layout and exposes its single nested block through
 * ItemCategoryAttachmentsBinding. It locates the descendant whose id is root and passes it to the
 * nested bind, so this binding succeeds only when that child and the child's three views all
 * exist.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryAttachmentUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemCategoryAttachmentsBinding attachments;

  public ItemCategoryAttachmentUploadBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoryAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_attachment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.root;
      View attachments = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (attachments == null) {
        break missingId;
      }
      // The nested bind runs on the found child, not on the top view, so its ids are looked up
      // within that subtree.
      ItemCategoryAttachmentsBinding binding_attachments = ItemCategoryAttachmentsBinding.bind(attachments);

      // The top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCategoryAttachmentUploadBinding((LinearLayout) root, binding_attachments);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
