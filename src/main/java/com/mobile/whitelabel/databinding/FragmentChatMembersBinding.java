/*
 * Binds the chat members screen. inflate loads R.layout.fragment_chat_members and finds ten child
 * views by id in a fixed order. It stores the back button, the avatar image, both chat image
 * texts, the member list and the toolbar subtitle next to the LinearLayout root. getRoot returns
 * that root for display. A missing id makes inflate throw a NullPointerException naming the first
 * absent view, so no partly filled binding is returned.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentChatMembersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView chatImageSubTitle;

  @NonNull
  public final TextView chatImageTitle;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextView toolbarSubTitle;

  /**
   * Assigns the seven arguments without runtime checks; only inflate guarantees that they are
   * non-null and come from one tree.
   */
  public FragmentChatMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView chatImageSubTitle, @NonNull TextView chatImageTitle,
      @NonNull CircleImageView avatarImage, @NonNull RecyclerView membersList,
      @NonNull TextView toolbarSubTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatImageSubTitle = chatImageSubTitle;
    this.chatImageTitle = chatImageTitle;
    this.avatarImage = avatarImage;
    this.membersList = membersList;
    this.toolbarSubTitle = toolbarSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root itself is returned; the parent only supplies
    // layout params until the manual addView below.
    View rootView = inflater.inflate(R.layout.fragment_chat_members, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block with id left at the failing resource, and the code
    // then jumps to the throw at the end; later ids are never checked.
    missingId: {
      id = R.id.button_back;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_image_sub_title;
      TextView chatImageSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatImageSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_image_title;
      TextView chatImageTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatImageTitle == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      // The cast requires this id to sit on a CircleImageView from the de.hdodenhof library; any
      // other widget type raises ClassCastException instead of the missing-view error.
      CircleImageView avatarImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.list_of_members;
      RecyclerView membersList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      LinearLayout toolbarHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_title;
      TextView toolbarSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new FragmentChatMembersBinding((LinearLayout) rootView, backButton, chatImageSubTitle,
          chatImageTitle, avatarImage, membersList, toolbarSubTitle);
    }
    // Resolves the id to its package:type/entry name, so an absent list_of_members yields a
    // message ending in id/list_of_members; if attachToParent was true, the root stays attached to
    // parent after the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
