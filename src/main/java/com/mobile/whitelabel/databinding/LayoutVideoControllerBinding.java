/*
 * Binds the layout_video_controller layout, a FrameLayout root holding eight ImageViews, a
 * VideoRangeSeekbar, a VideoSeekbar and a LinearLayout. inflate builds the view tree and hands it
 * to bind, which looks up each child by ID in a fixed order and aborts at the first one not found.
 * The NullPointerException thrown then carries the resource name of that ID, taken from the last
 * value written to id before the break.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.utils.ui.videoseekbar.VideoRangeSeekbar;
import com.mobile.whitelabel.utils.ui.videoseekbar.VideoSeekbar;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutVideoControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * bind casts the range_seek_bar view to VideoRangeSeekbar, so the layout must declare that class
   * or a subclass under this ID.
   */
  @NonNull
  public final VideoRangeSeekbar rangeSeekBar;

  /**
   * The seekbar_controller view is cast to VideoSeekbar in the same way; a different widget class
   * under this ID throws ClassCastException during bind.
   */
  @NonNull
  public final VideoSeekbar seekbarController;

  /**
   * All eight ImageView parameters share a type, so only argument order decides which view lands
   * in which field. Callers must keep the order eight, five, four, one, seven, six, three, two, or
   * the compiler will not catch the swap.
   */
  public LayoutVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageEight, @NonNull ImageView imageFive, @NonNull ImageView imageFour,
      @NonNull ImageView imageOne, @NonNull ImageView imageSeven, @NonNull ImageView imageSix,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull VideoRangeSeekbar rangeSeekBar, @NonNull VideoSeekbar seekbarController) {
    this.rootView = rootView;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.rangeSeekBar = rangeSeekBar;
    this.seekbarController = seekbarController;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout parameters. Whether root is attached is
    // decided by the addView call that follows.
    View root = inflater.inflate(R.layout.layout_video_controller, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControllerBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup writes its ID to id before searching, so on break id names exactly the first
    // missing view. For example, if image_eight is found and image_five is absent, the message
    // names image_five, and later views are never searched.
    missingId: {
      id = R.id.image_eight;
      ImageView imageEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.range_seek_bar;
      VideoRangeSeekbar rangeSeekBar = (VideoRangeSeekbar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_controller;
      VideoSeekbar seekbarController = (VideoSeekbar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarController == null) {
        break missingId;
      }

      // view_image must exist for binding to succeed, even though the returned binding has no
      // field for it. A layout lacking it fails only after all ten other views are found.
      id = R.id.view_image;
      LinearLayout viewImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means bind accepts only that root type. Any other root
      // throws ClassCastException after every lookup has passed.
      return new LayoutVideoControllerBinding((FrameLayout) rootView, imageEight, imageFive,
          imageFour, imageOne, imageSeven, imageSix, imageThree, imageTwo, rangeSeekBar,
          seekbarController);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
