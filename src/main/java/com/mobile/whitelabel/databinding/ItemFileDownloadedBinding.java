/*
 * Binds the item_file_downloaded layout, whose root must be a FileItemView, to typed references: a
 * nested ItemFileSimpleBinding for the content child and the delete ImageView exposed as
 * deleteIcon. Callers use one of the inflate overloads. These inflate the layout, optionally
 * attach it, then resolve each child in order, and fail with a NullPointerException naming the
 * first missing id.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.base.files.FileItemView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileDownloadedBinding implements ViewBinding {
  @NonNull
  public final FileItemView rootView;

  @NonNull
  public final ItemFileSimpleBinding content;

  @NonNull
  public final ImageView deleteIcon;

  public ItemFileDownloadedBinding(@NonNull FileItemView rootView,
      @NonNull ItemFileSimpleBinding content, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.content = content;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived LayoutParams and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attachment is
    // left false here and done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child; the first one missing is reported by its resource id.
    int id;
    missingId: {
      View content = ViewBindings.findChildViewById(root, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      ItemFileSimpleBinding binding_content = ItemFileSimpleBinding.bind(content);

      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.delete);
      if (deleteIcon == null) {
        id = R.id.delete;
        break missingId;
      }

      return new ItemFileDownloadedBinding((FileItemView) root, binding_content, deleteIcon);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
