/*
 * Inflates a date row with an image tile and a remove icon, and binds five of its children plus
 * the FrameLayout root. inflate searches nine ids in a fixed order and throws a
 * NullPointerException naming the first one not found. Four of them (add_time, cardView, content
 * and root_container) are required but not exposed. The image holder here uses R.id.imageHolder,
 * while the date-and-time row uses R.id.image_holder, so the two layouts must keep those differing
 * ids.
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

public final class ItemAvailableDateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final ImageView remove;

  public ItemAvailableDateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView date, @NonNull ImageView image, @NonNull FrameLayout imageHolder,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.image = image;
    this.imageHolder = imageHolder;
    this.remove = remove;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_available_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // add_time is checked so that the layout fails fast without it, but the TextView is
      // discarded after the check.
      id = R.id.add_time;
      TextView addTime = (TextView) ViewBindings.findChildViewById(root, R.id.add_time);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, R.id.container);
      if (container == null) {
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

      id = R.id.imageHolder;
      FrameLayout imageHolder = (FrameLayout) ViewBindings.findChildViewById(root, R.id.imageHolder);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = (ImageView) ViewBindings.findChildViewById(root, R.id.remove);
      if (remove == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all nine views were found. A
      // failure here leaves id at R.id.root_container.
      id = R.id.root_container;
      LinearLayout rootContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.root_container);
      if (rootContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the four check-only views are dropped here.
      return new ItemAvailableDateBinding((FrameLayout) root, container, date, image,
          imageHolder, remove);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
