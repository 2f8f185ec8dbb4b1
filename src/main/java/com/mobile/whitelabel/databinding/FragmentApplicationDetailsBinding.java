/*
 * Gives typed access to the application details layout: action button and its holder, draft and
 * status texts, and six included sections each wrapped in its own binding. The one-argument
 * inflate hands off to the three-argument version. That version inflates the layout, attaches it
 * only if asked, and checks eleven IDs in a fixed order before calling the constructor. The
 * constructor runs only when every view is found, so a returned instance never holds a null field.
 * The content container must also exist, though it is not kept as a field.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout actionButtonHolder;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LayoutApplicationContactBinding contactPersonBlock;

  @NonNull
  public final TextView draftMessage;

  @NonNull
  public final LayoutRequestToEditBinding landlordRequest;

  @NonNull
  public final LayoutListingItemBinding listingBlock;

  @NonNull
  public final LayoutApplicationOptionsBinding options;

  @NonNull
  public final LayoutProgressInPageBinding progressHolder;

  @NonNull
  public final TextView status;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  /**
   * All eleven arguments are positional, and several share a type (rootView and actionButtonHolder
   * are both LinearLayout, draftMessage and status both TextView), so swapping two of them
   * compiles yet binds the wrong views.
   */
  public FragmentApplicationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonHolder, @NonNull MaterialButton actionButton,
      @NonNull LayoutApplicationContactBinding contactPersonBlock, @NonNull TextView draftMessage,
      @NonNull LayoutRequestToEditBinding landlordRequest,
      @NonNull LayoutListingItemBinding listingBlock,
      @NonNull LayoutApplicationOptionsBinding options,
      @NonNull LayoutProgressInPageBinding progressHolder, @NonNull TextView status,
      @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.root = rootView;
    this.actionButtonHolder = actionButtonHolder;
    this.actionButton = actionButton;
    this.contactPersonBlock = contactPersonBlock;
    this.draftMessage = draftMessage;
    this.landlordRequest = landlordRequest;
    this.listingBlock = listingBlock;
    this.options = options;
    this.progressHolder = progressHolder;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so the parent can supply layout parameters; attachToParent true needs a
    // non-null parent for the addView below.
    View rootView = inflater.inflate(R.layout.fragment_application_details, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run top to bottom, so a layout missing both action_button_holder and status reports
      // action_button_holder.
      id = R.id.action_button_holder;
      LinearLayout actionButtonHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.action_button_holder);
      if (actionButtonHolder == null) {
        break missingId;
      }

      // The actionButton field comes from R.id.button_action, and the cast requires that view to
      // be a MaterialButton.
      id = R.id.button_action;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_action);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contact_person_block;
      // An included section is fetched as a plain View and then wrapped by its own binding's bind,
      // which receives the section's root view.
      View __view_contactPersonBlock = ViewBindings.findChildViewById(rootView, R.id.contact_person_block);
      if (__view_contactPersonBlock == null) {
        break missingId;
      }
      LayoutApplicationContactBinding contactPersonBlock = LayoutApplicationContactBinding.bind(__view_contactPersonBlock);

      // content must be present like the other views, or inflate throws at this point.
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.draft_message;
      // A view with this ID that is not a TextView causes a ClassCastException, not the missing-ID
      // exception.
      TextView draftMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.draft_message);
      if (draftMessage == null) {
        break missingId;
      }

      id = R.id.landlord_request;
      View __view_landlordRequest = ViewBindings.findChildViewById(rootView, R.id.landlord_request);
      if (__view_landlordRequest == null) {
        break missingId;
      }
      LayoutRequestToEditBinding landlordRequest = LayoutRequestToEditBinding.bind(__view_landlordRequest);

      id = R.id.listing_block;
      View __view_listingBlock = ViewBindings.findChildViewById(rootView, R.id.listing_block);
      if (__view_listingBlock == null) {
        break missingId;
      }
      LayoutListingItemBinding listingBlock = LayoutListingItemBinding.bind(__view_listingBlock);

      id = R.id.options;
      View __view_options = ViewBindings.findChildViewById(rootView, R.id.options);
      if (__view_options == null) {
        break missingId;
      }
      LayoutApplicationOptionsBinding options = LayoutApplicationOptionsBinding.bind(__view_options);

      // The progress section is wrapped like the other includes.
      id = R.id.progress_holder;
      View __view_progressHolder = ViewBindings.findChildViewById(rootView, R.id.progress_holder);
      if (__view_progressHolder == null) {
        break missingId;
      }
      LayoutProgressInPageBinding progressHolder = LayoutProgressInPageBinding.bind(__view_progressHolder);

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View __view_toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (__view_toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding toolbar = ToolbarOptionAndBackBinding.bind(__view_toolbar);

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentApplicationDetailsBinding((LinearLayout) rootView, actionButtonHolder,
          actionButton, contactPersonBlock, draftMessage, landlordRequest, listingBlock, options,
          progressHolder, status, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/status".
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
