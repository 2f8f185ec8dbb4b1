/*
 * Wraps the inflated chat screen in an object whose final fields hold the message and attachment
 * lists, the input form, the toolbar texts, the loading views and four nested sub-layout bindings.
 * Callers go through one of the two static inflate methods. These inflate R.layout.fragment_chat,
 * look up each required child id in a fixed order and pass the results to the constructor. getRoot
 * then hands back the top LinearLayout for the fragment to show. If any looked-up view is absent,
 * inflate throws a NullPointerException naming the first missing id instead of returning a partly
 * filled binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so an instance always points at the same
 * view objects, and holding the instance keeps that whole view tree reachable.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton attachFileButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Nested bindings such as this one, emptyState, notConnectedBanner and replyActionHolder expose
   * an included sub-layout through that binding's own fields rather than as a plain View.
   */
  @NonNull
  public final LayoutMessageEditBinding editActionHolder;

  @NonNull
  public final LayoutEmptyStateChatBinding emptyState;

  @NonNull
  public final FrameLayout emptyStateHolder;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final LinearLayout messageForm;

  @NonNull
  public final LayoutContactIsNotConnectedBinding notConnectedBanner;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final LayoutMessageReplyActionBinding replyActionHolder;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarTitle;

  /**
   * Stores the eighteen arguments as given, with no runtime null checks; only the inflate path
   * below ensures that each one is non-null and comes from the same inflated tree.
   */
  public FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageButton attachFileButton,
      @NonNull ImageView backButton, @NonNull ImageButton sendButton,
      @NonNull LayoutMessageEditBinding editActionHolder,
      @NonNull LayoutEmptyStateChatBinding emptyState, @NonNull FrameLayout emptyStateHolder,
      @NonNull RecyclerView attachmentsList, @NonNull RecyclerView messagesList,
      @NonNull EditText messageInput, @NonNull LinearLayout messageForm,
      @NonNull LayoutContactIsNotConnectedBinding notConnectedBanner,
      @NonNull ProgressBar messageProgressBar,
      @NonNull LayoutMessageReplyActionBinding replyActionHolder,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull LinearLayout toolbarTitle) {
    this.rootView = rootView;
    this.attachFileButton = attachFileButton;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.editActionHolder = editActionHolder;
    this.emptyState = emptyState;
    this.emptyStateHolder = emptyStateHolder;
    this.attachmentsList = attachmentsList;
    this.messagesList = messagesList;
    this.messageInput = messageInput;
    this.messageForm = messageForm;
    this.notConnectedBanner = notConnectedBanner;
    this.messageProgressBar = messageProgressBar;
    this.replyActionHolder = replyActionHolder;
    this.shimmerLayout = shimmerLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the same object that inflate cast to LinearLayout, so the layout's top element must
    // be a LinearLayout for any binding to exist.
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attach is
    // always false so that the inflated root, not the parent, is returned, and attaching is done
    // by hand below.
    View rootView = inflater.inflate(R.layout.fragment_chat, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null result from any lookup breaks out of this labeled block, which skips the constructor
    // call and falls through to the throw with id still holding the failing resource id; because
    // lookups run in order, only the first absent view is reported.
    missingId: {
      id = R.id.button_attach_file;
      // Each cast like this assumes the layout declares the id on that widget type; a different
      // type throws ClassCastException here rather than the missing-view error.
      ImageButton attachFileButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachFileButton == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_send;
      ImageButton sendButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.edit_action_holder;
      View editActionHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editActionHolder == null) {
        break missingId;
      }
      // The found view is handed to the nested class's bind method, which builds the sub-layout's
      // binding from it before the next lookup runs.
      LayoutMessageEditBinding binding_editActionHolder = LayoutMessageEditBinding.bind(editActionHolder);

      id = R.id.empty_state;
      View emptyState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyStateChatBinding binding_emptyState = LayoutEmptyStateChatBinding.bind(emptyState);

      id = R.id.empty_state_holder;
      FrameLayout emptyStateHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHolder == null) {
        break missingId;
      }

      id = R.id.list_of_attachments;
      RecyclerView attachmentsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.list_of_messages;
      RecyclerView messagesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.message;
      EditText messageInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.message_form;
      LinearLayout messageForm = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageForm == null) {
        break missingId;
      }

      id = R.id.not_connected_contact_banner;
      View notConnectedBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notConnectedBanner == null) {
        break missingId;
      }
      // This nested binding is built through its constructor with the view cast to LinearLayout,
      // so that included layout's root must be a LinearLayout or a ClassCastException is thrown
      // here.
      LayoutContactIsNotConnectedBinding binding_notConnectedBanner = new LayoutContactIsNotConnectedBinding((LinearLayout) notConnectedBanner);

      id = R.id.progress_bar_message;
      ProgressBar messageProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageProgressBar == null) {
        break missingId;
      }

      id = R.id.reply_action_holder;
      View replyActionHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (replyActionHolder == null) {
        break missingId;
      }
      LayoutMessageReplyActionBinding binding_replyActionHolder = LayoutMessageReplyActionBinding.bind(replyActionHolder);

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.toolbar_title;
      LinearLayout toolbarTitle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views; the root cast happens
      // here, at the very end.
      return new FragmentChatBinding((LinearLayout) rootView, attachFileButton, backButton,
          sendButton, binding_editActionHolder, binding_emptyState, emptyStateHolder,
          attachmentsList, messagesList, messageInput, messageForm, binding_notConnectedBanner,
          messageProgressBar, binding_replyActionHolder, shimmerLayout, subTitle, title,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout with no
    // button_send gives a message ending in id/button_send.
    String missingId = rootView.getResources().getResourceName(id);
    // When attachToParent was true, the root has already been added to parent before this throw
    // and stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
