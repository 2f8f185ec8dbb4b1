/*
 * Binds the fragment_media_item layout, a FrameLayout root holding a close ImageView and a
 * CustomViewPager. inflate inflates the layout, optionally adds it to parent, then requires both
 * children, throwing a NullPointerException that names the first id not found.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mobile.whitelabel.utils.ui.CustomViewPager;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMediaItemBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView close;

  public final CustomViewPager viewPager;

  public FragmentMediaItemBinding(FrameLayout root, ImageView close, CustomViewPager viewPager) {
    this.root = root;
    this.close = close;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. Attachment is done by the explicit addView, so the lookups see
    // the same tree either way.
    View root = inflater.inflate(R.layout.fragment_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = (CustomViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting root to FrameLayout means the layout's top element must be a FrameLayout, or
      // ClassCastException is thrown here.
      return new FragmentMediaItemBinding((FrameLayout) root, close, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
