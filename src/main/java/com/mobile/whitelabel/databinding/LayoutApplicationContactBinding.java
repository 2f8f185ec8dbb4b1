/*
 * Binds layout_application_contact: a LinearLayout root with a contact name, a circular avatar,
 * message and phone action images, a role text and one untyped view. inflate creates the view and
 * optionally attaches it, then defers to bind. bind checks six child ids in order and throws,
 * naming the first missing one, if any is absent. Callers then read the public final fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutApplicationContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView messageAction;

  @NonNull
  public final ImageView phoneAction;

  @NonNull
  public final TextView role;

  /**
   * Held as a plain View because bind never casts it, so any view type with this id is accepted.
   */
  @NonNull
  public final View view;

  public LayoutApplicationContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactName, @NonNull CircleImageView imageAvatar,
      @NonNull ImageView messageAction, @NonNull ImageView phoneAction, @NonNull TextView role,
      @NonNull View view) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.imageAvatar = imageAvatar;
    this.messageAction = messageAction;
    this.phoneAction = phoneAction;
    this.role = role;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_application_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike sibling bindings, this cast runs before any lookup. A root that is not a
      // LinearLayout fails with ClassCastException before any missing child is reported.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // Each id is assigned just before its lookup, so after a break, id identifies the first
      // absent child in the order contact_name, image_avatar, message_action, phone_action, role,
      // view.
      id = R.id.contact_name;
      TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.message_action;
      ImageView messageAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageAction == null) {
        break missingId;
      }

      id = R.id.phone_action;
      ImageView phoneAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneAction == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, with the already-cast root first.
      return new LayoutApplicationContactBinding(rootView2, contactName, imageAvatar, messageAction,
          phoneAction, role, view);
    }
    // getResourceName turns the failing integer id into its package-qualified name, so the message
    // is readable rather than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
