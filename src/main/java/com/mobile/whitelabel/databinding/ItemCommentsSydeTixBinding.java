/*
 * Binds the views of the item_comments_property_board layout for one comment entry: avatar, name,
 * date, message text and the holder container. inflate creates the tree, checks each required
 * child by ID in a fixed order, then builds the binding. A missing child ends the checks and
 * throws NullPointerException naming its ID, so a returned binding always has every field set.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentsSydeTixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameter order differs from field order: dateText and holder come before avatarImage, so
   * positional callers must follow this signature, not the field list.
   */
  public ItemCommentsSydeTixBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull LinearLayout holder, @NonNull CircleImageView avatarImage,
      @NonNull TextView messageText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.holder = holder;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsSydeTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsSydeTixBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated layout is item_comments_property_board; its root must be a LinearLayout for the
    // cast when the binding is returned.
    View root = inflater.inflate(R.layout.item_comments_property_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // IDs are bare names such as date, image_avatar, message and name rather than the field names,
    // and the first null lookup ends the block with id still holding that ID.
    missingId: {
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(root, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(root, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.holder_body;
      LinearLayout holderBody = ViewBindings.findChildViewById(root, id);
      if (holderBody == null) {
        break missingId;
      }

      id = R.id.holder_header;
      LinearLayout holderHeader = ViewBindings.findChildViewById(root, id);
      if (holderHeader == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemCommentsSydeTixBinding((LinearLayout) root, dateText, holder,
          avatarImage, messageText, nameText);
    }
    // Resolves the leftover ID to its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
