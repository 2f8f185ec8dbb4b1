/*
 * Inflates the item_gallery_media_item layout, a FrameLayout root, and verifies that it contains
 * five children in order. These are an error LinearLayout, a PhotoView item, a PlayerView, a
 * ProgressBar and a YouTubePlayerView. The constructed binding stores only the FrameLayout root.
 * Inflation fails with a NullPointerException naming the first missing id.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGalleryMediaItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemGalleryMediaItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters at inflation; attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child; the first one missing is reported by its resource id.
    int id;
    missingId: {
      View error = ViewBindings.findChildViewById(root, R.id.error);
      if (error == null) {
        id = R.id.error;
        break missingId;
      }
      // The cast comes after the null check, so a missing error view reports its id, while an
      // error view that is not a LinearLayout throws ClassCastException.
      LinearLayout error_ = (LinearLayout) error;

      PhotoView item = (PhotoView) ViewBindings.findChildViewById(root, R.id.item);
      if (item == null) {
        id = R.id.item;
        break missingId;
      }

      PlayerView player = (PlayerView) ViewBindings.findChildViewById(root, R.id.player);
      if (player == null) {
        id = R.id.player;
        break missingId;
      }

      ProgressBar progressMedia = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_media);
      if (progressMedia == null) {
        id = R.id.progress_media;
        break missingId;
      }

      // The YouTubePlayerView is checked last; a layout missing only it fails with a message
      // ending in id/youtube_player.
      YouTubePlayerView youtubePlayer = (YouTubePlayerView) ViewBindings.findChildViewById(root,
          R.id.youtube_player);
      if (youtubePlayer == null) {
        id = R.id.youtube_player;
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a FrameLayout for the cast.
      return new ItemGalleryMediaItemBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
