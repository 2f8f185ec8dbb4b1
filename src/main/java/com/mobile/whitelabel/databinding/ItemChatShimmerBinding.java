/*
 * Binds the item_chat_shimmer placeholder row. Its required ids are holder, holder_body,
 * holder_header, image_avatar, indicator, message and name, which overlap the chat row's ids, and
 * date and sub_title are not among them. inflate checks all seven ids in turn, but the resulting
 * binding keeps only the root view. Callers get no typed access to the children and can reach them
 * only through getRoot.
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

public final class ItemChatShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds only the root. The children confirmed by inflate are not passed in.
   */
  public ItemChatShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each found child is cast to its expected type before the null check. A view with one of
      // these ids but a different class throws ClassCastException, not the missing-view error.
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

      // Reaching this line means all seven ids were found. The casts above have already made sure
      // each one is of its expected type.
      return new ItemChatShimmerBinding((LinearLayout) root);
    }
    // Only the first absent id is reported, following the order holder, holder_body,
    // holder_header, image_avatar, indicator, message, name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
