/*
 * Binds the item_chat_member row, exposing its imageAvatar circle image and its name and subTitle
 * texts on a LinearLayout root. inflate builds the tree and then checks five ids in order. holder
 * and holder_body are checked only to make sure they exist, and neither is stored. Any absent id
 * makes the call throw instead of returning a partial binding.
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

public final class ItemChatMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  /**
   * Only the three child views that callers use are accepted here. The presence-checked holders
   * are not passed in.
   */
  public ItemChatMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull TextView name, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.name = name;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. If attachToParent is true, the view
    // is added explicitly, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_chat_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // holder and holder_body are checked before the bound views. A layout missing holder
      // therefore fails on holder, before image_avatar is ever looked up.
      id = R.id.holder;
      LinearLayout holder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.holder_body;
      LinearLayout holderBody = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderBody == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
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

      // The cast to LinearLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new ItemChatMemberBinding((LinearLayout) root, imageAvatar, name, subTitle);
    }
    // The id left by the labeled block's exit is converted to its resource name, so the message
    // names the exact view that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
