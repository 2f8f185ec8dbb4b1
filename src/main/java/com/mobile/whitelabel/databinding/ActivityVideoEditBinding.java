/*
 * Inflates the activity_video_edit layout and binds its LinearLayout root, an ImageView, a
 * PlayerView, several TextViews and a nested controller layout into one ViewBinding. inflate
 * searches for nine ids below the root in a fixed order. It stops at the first one absent and
 * throws a NullPointerException that names it. Only when all nine are found does it wrap the
 * video_controller view in its own binding class and build the result.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tenantcloud.tenant.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final PlayerView playerViewLib;

  @NonNull
  public final TextView toolbarCancel;

  @NonNull
  public final TextView toolbarOption;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  /**
   * Binding built from the video_controller view; the constructor takes it already wrapped, not as
   * the raw view.
   */
  @NonNull
  public final LayoutVideoControllerBinding videoController;

  /**
   * Takes seven child views plus the root and stores each argument as given, doing no lookups or
   * checks of its own.
   */
  public ActivityVideoEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePlayPause, @NonNull PlayerView playerViewLib,
      @NonNull TextView toolbarCancel, @NonNull TextView toolbarOption,
      @NonNull TextView txtEndDuration, @NonNull TextView txtStartDuration,
      @NonNull LayoutVideoControllerBinding videoController) {
    this.rootView = rootView;
    this.imagePlayPause = imagePlayPause;
    this.playerViewLib = playerViewLib;
    this.toolbarCancel = toolbarCancel;
    this.toolbarOption = toolbarOption;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // id is reassigned before each lookup, so a break names the view just missed; if
    // image_play_pause and player_view_lib are found but toolbar is absent, the error names
    // toolbar.
    missingId: {
      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(root, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.player_view_lib;
      PlayerView playerViewLib = ViewBindings.findChildViewById(root, id);
      if (playerViewLib == null) {
        break missingId;
      }

      // toolbar and toolbar_title must be present for inflate to succeed, but the binding keeps
      // neither.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      TextView toolbarCancel = ViewBindings.findChildViewById(root, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.toolbar_option;
      TextView toolbarOption = ViewBindings.findChildViewById(root, id);
      if (toolbarOption == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(root, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(root, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txt_start_duration;
      TextView txtStartDuration = ViewBindings.findChildViewById(root, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      id = R.id.video_controller;
      View videoController = ViewBindings.findChildViewById(root, id);
      if (videoController == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bind is never handed a missing view.
      LayoutVideoControllerBinding binding_videoController = LayoutVideoControllerBinding.bind(videoController);

      return new ActivityVideoEditBinding((LinearLayout) root, imagePlayPause, playerViewLib,
          toolbarCancel, toolbarOption, txtEndDuration, txtStartDuration, binding_videoController);
    }
    // Reached only through a break; getResourceName turns the int id into its qualified name for
    // the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
