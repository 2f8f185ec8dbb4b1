/*
 * Inflates the layout_add_files layout and wraps it in a binding that exposes its root
 * LinearLayout, which also serves as the container, together with the media text view. Callers use
 * one of the two inflate overloads and then read the public final fields.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutAddFilesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView mediaText;

  public LayoutAddFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView mediaText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.mediaText = mediaText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false returns this layout's own root instead of the
    // parent. The parent only supplies layout parameters, and attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      LinearLayout containerLayout = (LinearLayout) root;

      id = R.id.media_text;
      TextView mediaText = (TextView) ViewBindings.findChildViewById(root, id);
      if (mediaText == null) {
        break missingId;
      }

      // The same LinearLayout fills both rootView and containerLayout, so getRoot() and
      // containerLayout are one view.
      return new LayoutAddFilesBinding(containerLayout, containerLayout, mediaText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
