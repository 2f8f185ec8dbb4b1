/*
 * Binds layout_application_avatar_holder: a LinearLayout root holding a circular avatar image, the
 * FrameLayout that holds it, and a photo info text. inflate creates the view and optionally
 * attaches it, then defers to bind. bind finds the three children by id in a fixed order and
 * either returns the filled binding or throws for the first one missing.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutApplicationAvatarHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final TextView photoInfo;

  public LayoutApplicationAvatarHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull FrameLayout imageHolder,
      @NonNull TextView photoInfo) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageHolder = imageHolder;
    this.photoInfo = photoInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationAvatarHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationAvatarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_application_avatar_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationAvatarHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_avatar, image_holder, photo_info, and id always holds the
    // latest one. For example, if only photo_info is absent, the first two lookups succeed, the
    // third breaks out, and the message ends with the photo_info resource name.
    missingId: {
      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_holder;
      FrameLayout imageHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.photo_info;
      TextView photoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of the wrong type therefore
      // shows up as ClassCastException, not as the missing-view exception.
      return new LayoutApplicationAvatarHolderBinding((LinearLayout) rootView, imageAvatar,
          imageHolder, photoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
