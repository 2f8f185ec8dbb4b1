/*
 * Binds the item_file_removed layout, rooted in a FileItemView, and exposes its file_description
 * child as a nested LayoutFileRemovedDescriptionBinding. Inflation requires both a content
 * LinearLayout and file_description to be present and checks them in that order. It throws a
 * NullPointerException named after the first one missing.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.base.files.FileItemView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileRemovedBinding implements ViewBinding {
  @NonNull
  public final FileItemView rootView;

  @NonNull
  public final LayoutFileRemovedDescriptionBinding fileDescription;

  public ItemFileRemovedBinding(@NonNull FileItemView rootView,
      @NonNull LayoutFileRemovedDescriptionBinding fileDescription) {
    this.rootView = rootView;
    this.fileDescription = fileDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent. Attaching happens separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_file_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child; the first one missing is reported by its resource id.
    int id;
    missingId: {
      // This lookup must succeed before file_description is searched, so a layout lacking both
      // reports content.
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      View fileDescription = ViewBindings.findChildViewById(root, R.id.file_description);
      if (fileDescription == null) {
        id = R.id.file_description;
        break missingId;
      }
      // The nested bind runs only after file_description was found and may throw its own
      // missing-view error.
      LayoutFileRemovedDescriptionBinding binding_fileDescription = LayoutFileRemovedDescriptionBinding.bind(fileDescription);

      return new ItemFileRemovedBinding((FileItemView) root, binding_fileDescription);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
