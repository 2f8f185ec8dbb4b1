/*
 * Binds a message row for an edited message: an avatar, a body text and an included header.
 * inflate resolves them in that order and wraps the header's view in its own binding. It throws at
 * the first absent id, so a returned binding always holds all three children together with the
 * root.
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

public final class ItemModifiedMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView messageBody;

  /**
   * Nested header binding; its root is the view found under message_header.
   */
  @NonNull
  public final LayoutMessageHeaderBinding messageHeader;

  public ItemModifiedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull TextView messageBody,
      @NonNull LayoutMessageHeaderBinding messageHeader) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.messageBody = messageBody;
    this.messageHeader = messageHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifiedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifiedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as this row, not its parent.
    View root = inflater.inflate(R.layout.item_modified_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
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
      // Found as a plain View because the header binding resolves the typed children itself.
      View messageHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHeader == null) {
        break missingId;
      }
      // Reached only when the header view exists, so bind never receives null from this path.
      LayoutMessageHeaderBinding binding_messageHeader = LayoutMessageHeaderBinding.bind(messageHeader);

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemModifiedMessageBinding((LinearLayout) root, imageAvatar, messageBody,
          binding_messageHeader);
    }
    // If only message_header is missing, id equals R.id.message_header and that name is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
