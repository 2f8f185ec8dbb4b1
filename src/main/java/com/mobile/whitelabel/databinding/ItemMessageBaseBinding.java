/*
 * Binds a message row made of an avatar, a body text, a holder layout, and two included sections:
 * a header and a reply area. inflate resolves the plain children by id and cast. It wraps each
 * included section by passing the view found for it to that section's own bind method, so callers
 * reach those sections' children through messageHeader and replyHolder. Lookup follows a fixed
 * order and stops at the first absent id with an exception, never returning a partial binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView messageBody;

  /**
   * Nested binding over the subtree found under message_header, not a view; use its getRoot for
   * the header view itself.
   */
  @NonNull
  public final LayoutMessageHeaderBinding messageHeader;

  @NonNull
  public final LinearLayout messageHolder;

  /**
   * Nested binding over the subtree found under reply_holder.
   */
  @NonNull
  public final LayoutMessageReplyBinding replyHolder;

  public ItemMessageBaseBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull TextView messageBody,
      @NonNull LayoutMessageHeaderBinding messageHeader, @NonNull LinearLayout messageHolder,
      @NonNull LayoutMessageReplyBinding replyHolder) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.messageBody = messageBody;
    this.messageHeader = messageHeader;
    this.messageHolder = messageHolder;
    this.replyHolder = replyHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this row's root; attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.item_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_header;
      // Kept as a plain View since only the nested bind needs it; the null check comes first so a
      // missing header is reported as message_header.
      View messageHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHeader == null) {
        break missingId;
      }
      LayoutMessageHeaderBinding binding_messageHeader = LayoutMessageHeaderBinding.bind(messageHeader);

      id = R.id.message_holder;
      LinearLayout messageHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHolder == null) {
        break missingId;
      }

      id = R.id.reply_holder;
      View replyHolder = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (replyHolder == null) {
        break missingId;
      }
      // The reply binding is made only after reply_holder was found; because the header is handled
      // earlier, a layout missing both reports message_header.
      LayoutMessageReplyBinding binding_replyHolder = LayoutMessageReplyBinding.bind(replyHolder);

      // Requires the layout's top element to be a LinearLayout.
      return new ItemMessageBaseBinding((LinearLayout) root, imageAvatar, messageBody,
          binding_messageHeader, messageHolder, binding_replyHolder);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
