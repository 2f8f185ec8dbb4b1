/*
 * Binds the item_chat row: the imageAvatar and indicator circle images, the name, subTitle,
 * message and date texts, and a holder layout. The inflate overload that takes a parent does the
 * lookup itself, with no separate bind method, and checks nine ids in turn. holder_body and
 * holder_header must also be present, but they are only checked and are not kept on the binding.
 * The single-argument inflate uses no parent and no attachment.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView indicator;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  /**
   * Takes the already-resolved views. It does not take holder_body or holder_header because no
   * field holds them.
   */
  public ItemChatBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout holder, @NonNull CircleImageView imageAvatar,
      @NonNull CircleImageView indicator, @NonNull TextView message, @NonNull TextView name,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.date = date;
    this.holder = holder;
    this.imageAvatar = imageAvatar;
    this.indicator = indicator;
    this.message = message;
    this.name = name;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The manual addView below means that attachToParent set to
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holder == null) {
        break missingId;
      }

      // holder_body and holder_header are required even though no field keeps them. A layout
      // without them fails with their id.
      id = R.id.holder_body;
      LinearLayout holderBody = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderBody == null) {
        break missingId;
      }

      id = R.id.holder_header;
      LinearLayout holderHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderHeader == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleImageView indicator = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A top view that is not a LinearLayout throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemChatBinding((LinearLayout) root, date, holder, imageAvatar, indicator,
          message, name, subTitle);
    }
    // The first missing id in lookup order decides the message. If both indicator and name are
    // absent, only indicator is reported because it is checked earlier.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
