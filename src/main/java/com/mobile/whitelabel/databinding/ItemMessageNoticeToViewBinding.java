/*
 * Binds a message row for a notice to view: an avatar, an included header, included notice content
 * and a holder layout. inflate resolves five children in a fixed order and wraps the two included
 * sections in their own bindings once found. The notice_icon lookup comes last, so the layout must
 * also contain that child or inflate throws. The first absent id ends the lookups and is reported
 * by name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageNoticeToViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final LayoutMessageHeaderBinding messageHeader;

  /**
   * Nested binding whose root is the view found under notice_content.
   */
  @NonNull
  public final LayoutMessageNoticeContentBinding noticeContent;

  /**
   * Holder layout inside the row; it is resolved after both included sections.
   */
  @NonNull
  public final LinearLayout noticeHolder;

  public ItemMessageNoticeToViewBinding(@NonNull LinearLayout rootView,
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
  public static ItemMessageNoticeToViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNoticeToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as this row's top view; attaching happens only on request
    // below.
    View root = inflater.inflate(R.layout.item_message_notice_to_view, parent, false);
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

      id = R.id.message_header;
      View messageHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHeader == null) {
        break missingId;
      }
      // The header binding is created as soon as the header view is found, before content and
      // holder are checked.
      LayoutMessageHeaderBinding binding_messageHeader = LayoutMessageHeaderBinding.bind(messageHeader);

      id = R.id.notice_content;
      View noticeContent = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noticeContent == null) {
        break missingId;
      }
      LayoutMessageNoticeContentBinding binding_noticeContent = LayoutMessageNoticeContentBinding.bind(noticeContent);

      id = R.id.notice_holder;
      LinearLayout noticeHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noticeHolder == null) {
        break missingId;
      }

      // Runs only when the four earlier children were found, so a missing icon is reported only in
      // that case.
      id = R.id.notice_icon;
      ImageView noticeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noticeIcon == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemMessageNoticeToViewBinding((LinearLayout) root, imageAvatar,
          binding_messageHeader, binding_noticeContent, noticeHolder);
    }
    // If only notice_icon is absent, id equals R.id.notice_icon and that name is put into the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
