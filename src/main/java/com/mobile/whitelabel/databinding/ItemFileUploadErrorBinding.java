/*
 * Binds the item_file_upload_error layout, rooted in a FileItemView. It exposes the content child
 * as a LayoutFileErrorDescriptionBinding named fileErrorDescription, plus the delete icon and the
 * refresh_holder frame. Inflation requires four children, content, delete, refresh_holder and
 * refresh_icon, checked in that order. The first missing one ends the labeled block, and its
 * resource name goes into a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.base.files.FileItemView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileUploadErrorBinding implements ViewBinding {
  @NonNull
  public final FileItemView rootView;

  @NonNull
  public final LayoutFileErrorDescriptionBinding fileErrorDescription;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FrameLayout refreshHolder;

  public ItemFileUploadErrorBinding(@NonNull FileItemView rootView,
      @NonNull LayoutFileErrorDescriptionBinding fileErrorDescription,
      @NonNull ImageView deleteIcon, @NonNull FrameLayout refreshHolder) {
    this.rootView = rootView;
    this.fileErrorDescription = fileErrorDescription;
    this.deleteIcon = deleteIcon;
    this.refreshHolder = refreshHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at inflation; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_upload_error, parent, false);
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
      // The view with id content is bound as an error description, so the field name differs from
      // the id. This bind runs before delete is searched and can throw first.
      LayoutFileErrorDescriptionBinding binding_fileErrorDescription = LayoutFileErrorDescriptionBinding.bind(content);

      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.delete);
      if (deleteIcon == null) {
        id = R.id.delete;
        break missingId;
      }

      FrameLayout refreshHolder = (FrameLayout) ViewBindings.findChildViewById(root, R.id.refresh_holder);
      if (refreshHolder == null) {
        id = R.id.refresh_holder;
        break missingId;
      }

      // refresh_icon is checked last, so a layout missing only it still fails with a message
      // ending in id/refresh_icon.
      ImageView refreshIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.refresh_icon);
      if (refreshIcon == null) {
        id = R.id.refresh_icon;
        break missingId;
      }

      return new ItemFileUploadErrorBinding((FileItemView) root, binding_fileErrorDescription,
          deleteIcon, refreshHolder);
    }
    // id is always assigned before each break, so it is definitely set here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
