/*
 * Binds a frame holding a media image and a second image button, and exposes both as final fields
 * next to the root. inflate builds the tree and attaches it to the parent only on request. It
 * checks the two children in order, then returns the binding or throws naming the first child it
 * could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMediaItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final ImageView youtubeButton;

  public ItemMediaItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView mediaImage,
      @NonNull ImageView youtubeButton) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new view itself, and a given parent still
    // provides its layout parameters.
    View root = inflater.inflate(R.layout.item_media_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.media_image;
      ImageView mediaImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.youtube_button;
      ImageView youtubeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemMediaItemBinding((FrameLayout) root, mediaImage, youtubeButton);
    }
    // If media_image exists but youtube_button does not, id was last set to youtube_button, so
    // that name appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
