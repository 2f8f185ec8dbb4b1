/*
 * Binds a message row for a notice to sign: an avatar, an included header, included notice content
 * and a holder layout. inflate looks these up in the order avatar, header, content, holder. It
 * wraps the two included sections in their own bindings right after each is found, so callers work
 * with noticeContent's fields rather than a raw view. The first failed lookup throws and no
 * binding is returned.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageNoticeToSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final LayoutMessageHeaderBinding messageHeader;

  /**
   * Nested binding over the subtree found under notice_content; its fields give typed access to
   * that section's children.
   */
  @NonNull
  public final LayoutMessageNoticeContentBinding noticeContent;

  @NonNull
  public final LinearLayout noticeHolder;

  public ItemMessageNoticeToSignBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull LayoutMessageHeaderBinding messageHeader,
      @NonNull LayoutMessageNoticeContentBinding noticeContent,
      @NonNull LinearLayout noticeHolder) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.messageHeader = messageHeader;
    this.noticeContent = noticeContent;
    this.noticeHolder = noticeHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNoticeToSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNoticeToSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this row's root, and the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_message_notice_to_sign, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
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

      id = R.id.message_header;
      View messageHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHeader == null) {
        break missingId;
      }
      LayoutMessageHeaderBinding binding_messageHeader = LayoutMessageHeaderBinding.bind(messageHeader);

      id = R.id.notice_content;
      View noticeContent = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noticeContent == null) {
        break missingId;
      }
      // bind is only reached with a found view; a missing notice_content breaks out first and is
      // reported under its own id.
      LayoutMessageNoticeContentBinding binding_noticeContent = LayoutMessageNoticeContentBinding.bind(noticeContent);

      id = R.id.notice_holder;
      LinearLayout noticeHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noticeHolder == null) {
        break missingId;
      }

      // The nested bindings are passed, not their root views; the root must be a LinearLayout for
      // the cast.
      return new ItemMessageNoticeToSignBinding((LinearLayout) root, imageAvatar,
          binding_messageHeader, binding_noticeContent, noticeHolder);
    }
    // id keeps the last assigned value, so a row lacking only notice_holder reports notice_holder.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
