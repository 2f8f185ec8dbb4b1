/*
 * Binds the item_file_downloading layout, whose root is cast to FileItemView, and exposes its
 * content child as a nested ItemFileWithProgressBinding, so callers reach the description and
 * progress indicator through content.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.base.files.FileItemView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileDownloadingBinding implements ViewBinding {
  @NonNull
  public final FileItemView rootView;

  @NonNull
  public final ItemFileWithProgressBinding content;

  public ItemFileDownloadingBinding(@NonNull FileItemView rootView,
      @NonNull ItemFileWithProgressBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_file_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Only one child is required here, so it is checked inline. If it is absent, the message
    // carries its full resource name, in the form package:id/content.
    View content = ViewBindings.findChildViewById(root, R.id.content);
    if (content == null) {
      String missingId = root.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ItemFileWithProgressBinding binding_content = ItemFileWithProgressBinding.bind(content);

    // The cast throws ClassCastException if the layout root is not a FileItemView.
    return new ItemFileDownloadingBinding((FileItemView) root, binding_content);
  }
}
