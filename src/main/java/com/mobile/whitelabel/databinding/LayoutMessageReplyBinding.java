/*
 * Binds the reply message layout, which has a LinearLayout root, to its file image and its reply
 * message and title text. bind looks up the file image, then the message, then the title, and
 * throws a NullPointerException naming the first one it cannot find. The root is also exposed as
 * container. Besides its own inflate path, it is used to wrap a nested reply holder view.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMessageReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, because bind passes the cast root to both parameters.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView fileHolder;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView replyTitle;

  /**
   * The root comes first and container last, and container takes the same view again.
   */
  public LayoutMessageReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileHolder,
      @NonNull TextView replyMessage, @NonNull TextView replyTitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.fileHolder = fileHolder;
    this.replyMessage = replyMessage;
    this.replyTitle = replyTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added only when attachToParent is true, which means parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.layout_message_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageReplyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that failed. For example, if the image is found but the message
    // is not, the message ID is reported.
    missingId: {
      id = R.id.file_holder;
      ImageView fileHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileHolder == null) {
        break missingId;
      }

      id = R.id.reply_message;
      TextView replyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.reply_title;
      TextView replyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyTitle == null) {
        break missingId;
      }

      // This cast does not check the type, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutMessageReplyBinding((LinearLayout) rootView, fileHolder, replyMessage,
          replyTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
