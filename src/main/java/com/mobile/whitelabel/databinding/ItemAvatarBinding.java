/*
 * Inflates a single avatar cell and binds its CircleImageView inside a FrameLayout root. inflate
 * has one required lookup, imageAvatar. If that view is absent, the method throws a
 * NullPointerException with the id's resource name.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  public ItemAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imageAvatar) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does it when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = (CircleImageView) ViewBindings.findChildViewById(root, R.id.imageAvatar);
      if (imageAvatar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other outer view type fails with a
      // ClassCastException.
      return new ItemAvatarBinding((FrameLayout) root, imageAvatar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
