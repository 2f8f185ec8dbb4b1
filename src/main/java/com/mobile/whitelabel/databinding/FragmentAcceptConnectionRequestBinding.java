/*
 * Inflates fragment_accept_connection_request and gathers its accept and decline buttons, contact
 * name and description text, circular avatar image and an included toolbar into final fields on a
 * LinearLayout-rooted binding. The three-argument inflate checks ten ids in turn; four of them,
 * holder_items, item_card, navigation_container and request_title, must exist but are not kept.
 * The toolbar child is wrapped in its own ToolbarBackTitleBinding, so callers reach its views
 * through that nested binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentAcceptConnectionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final MaterialButton buttonDecline;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * All seven arguments are expected non-null, as the annotations state; inflate calls this only
   * after every lookup has succeeded.
   */
  public FragmentAcceptConnectionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAccept, @NonNull MaterialButton buttonDecline,
      @NonNull TextView contactName, @NonNull TextView description,
      @NonNull CircleImageView imageAvatar, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.contactName = contactName;
    this.description = description;
    this.imageAvatar = imageAvatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptConnectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptConnectionRequestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent supplying layout params; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_accept_connection_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_accept;
      MaterialButton buttonAccept = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      MaterialButton buttonDecline = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      // This id and the others whose results are not passed to the constructor still count as
      // required: if holder_items is absent, id holds R.id.holder_items and inflation throws even
      // though the binding has no field for it.
      id = R.id.holder_items;
      LinearLayout holderItems = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderItems == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.item_card;
      TextView itemCard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer =
          (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.request_title;
      TextView requestTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is handed to
      // ToolbarBackTitleBinding.bind rather than cast.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // bind runs only after the null check, so it always receives an existing view; the nested
      // binding it returns is what the toolbar field stores.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentAcceptConnectionRequestBinding((LinearLayout) root, buttonAccept,
          buttonDecline, contactName, description, imageAvatar, binding_toolbar);
    }
    // Only the first missing id is reported; once a break leaves the block, later ids are never
    // checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
