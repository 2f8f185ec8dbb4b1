/*
 * Binds the reply action layout, which has a LinearLayout root, to its close icon and a nested
 * binding for the quoted reply message. bind finds the close icon, then the reply holder, wraps
 * the holder with LayoutMessageReplyBinding.bind and exposes the root a second time as container.
 * A missing close icon or holder is reported by resource name in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMessageReplyActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView replyClose;

  @NonNull
  public final LayoutMessageReplyBinding replyMessageHolder;

  /**
   * Parameters come in the order root, close icon, nested reply binding, container, which differs
   * from the field order.
   */
  public LayoutMessageReplyActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyClose, @NonNull LayoutMessageReplyBinding replyMessageHolder,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.replyClose = replyClose;
    this.replyMessageHolder = replyMessageHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageReplyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageReplyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_reply_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageReplyActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reply_close;
      ImageView replyClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_message_holder;
      // Kept as a plain View because it is handed to the nested binding's bind rather than cast
      // here.
      View replyMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageHolder == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and skips the missing-ID report at
      // the end of this method.
      LayoutMessageReplyBinding binding_replyMessageHolder = LayoutMessageReplyBinding.bind(replyMessageHolder);

      LinearLayout container = (LinearLayout) rootView;

      return new LayoutMessageReplyActionBinding((LinearLayout) rootView, replyClose,
          binding_replyMessageHolder, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
