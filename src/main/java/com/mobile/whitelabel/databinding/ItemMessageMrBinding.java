/*
 * Binds a message row that presents a card: an avatar, an included header, and a holder with an
 * icon, a title, an address and an action text. inflate resolves seven children in a fixed order.
 * The header is wrapped through its own binding as soon as it is found, and the others are cast to
 * their widget types. Any absent id ends the search and throws with that id's resource name.
 * Otherwise all eight references, root included, are stored in final fields.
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

public final class ItemMessageMrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  /**
   * A nested binding rather than a view; its root is the view found under message_header.
   */
  @NonNull
  public final LayoutMessageHeaderBinding messageHeader;

  @NonNull
  public final TextView mrAction;

  @NonNull
  public final TextView mrAddress;

  @NonNull
  public final LinearLayout mrHolder;

  /**
   * Same circular image type as imageAvatar, so each row carries two such images.
   */
  @NonNull
  public final CircleImageView mrIcon;

  @NonNull
  public final TextView mrTitle;

  public ItemMessageMrBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull LayoutMessageHeaderBinding messageHeader,
      @NonNull TextView mrAction, @NonNull TextView mrAddress, @NonNull LinearLayout mrHolder,
      @NonNull CircleImageView mrIcon, @NonNull TextView mrTitle) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.messageHeader = messageHeader;
    this.mrAction = mrAction;
    this.mrAddress = mrAddress;
    this.mrHolder = mrHolder;
    this.mrIcon = mrIcon;
    this.mrTitle = mrTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_message_mr, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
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
      // Looked up as a plain View because the header binding's bind takes the view and resolves
      // its own children.
      View messageHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHeader == null) {
        break missingId;
      }
      // Built before the remaining five lookups; if mr_action is then missing, the exception still
      // names mr_action and this binding is dropped.
      LayoutMessageHeaderBinding binding_messageHeader = LayoutMessageHeaderBinding.bind(messageHeader);

      id = R.id.mr_action;
      TextView mrAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mrAction == null) {
        break missingId;
      }

      id = R.id.mr_address;
      TextView mrAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mrAddress == null) {
        break missingId;
      }

      id = R.id.mr_holder;
      LinearLayout mrHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mrHolder == null) {
        break missingId;
      }

      id = R.id.mr_icon;
      CircleImageView mrIcon = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mrIcon == null) {
        break missingId;
      }

      id = R.id.mr_title;
      TextView mrTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mrTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast requires a LinearLayout at the top
      // of the layout.
      return new ItemMessageMrBinding((LinearLayout) root, imageAvatar, binding_messageHeader,
          mrAction, mrAddress, mrHolder, mrIcon, mrTitle);
    }
    // For example, if every child but mr_title exists, id equals R.id.mr_title and its resource
    // name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
