/*
 * Inflates a row showing a date and its times, with an image tile and a remove icon, and binds
 * those five views under a FrameLayout root. inflate checks seven ids in order and throws a
 * NullPointerException naming the first one missing. cardView and content are required but not
 * kept.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemAvailableDateTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView times;

  public ItemAvailableDateTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull ImageView image, @NonNull FrameLayout imageHolder, @NonNull ImageView remove,
      @NonNull TextView times) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.imageHolder = imageHolder;
    this.remove = remove;
    this.times = times;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, then adds it to the parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_available_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
      if (image == null) {
        break missingId;
      }

      // This layout names the holder image_holder, unlike R.id.imageHolder in the plain date row.
      // The field imageHolder therefore maps to a different resource id here.
      id = R.id.image_holder;
      FrameLayout imageHolder = (FrameLayout) ViewBindings.findChildViewById(root, R.id.image_holder);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = (ImageView) ViewBindings.findChildViewById(root, R.id.remove);
      if (remove == null) {
        break missingId;
      }

      // Final check. When times is absent the message carries the times resource name, since id
      // was set just before.
      id = R.id.times;
      TextView times = (TextView) ViewBindings.findChildViewById(root, R.id.times);
      if (times == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the constructor's rootView type.
      return new ItemAvailableDateTimeBinding((FrameLayout) root, date, image, imageHolder,
          remove, times);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
