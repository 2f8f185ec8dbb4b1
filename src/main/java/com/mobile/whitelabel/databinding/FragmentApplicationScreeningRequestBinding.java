/*
 * Gives typed references to the views of the fragment_application_screening_request layout: accept
 * and decline buttons, title, description and terms text, three item text views and a toolbar
 * binding. inflate expands the layout, optionally attaches it, and checks thirteen ids in order.
 * Four of these ids (empty, holder_items, item_phone and navigation_container) are required but
 * not kept. A missing id raises a NullPointerException naming it; otherwise getRoot returns the
 * inflated LinearLayout.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningRequestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton buttonAccept;

  public final MaterialButton buttonDecline;

  public final TextView description;

  public final TextView itemBankStatement;

  public final TextView itemCard;

  public final TextView itemPayStubs;

  public final TextView screeningTitle;

  public final TextView terms;

  public final ToolbarBackTitleBinding toolbar;

  /**
   * Stores the arguments unchecked; inflate is what ensures that none is null.
   */
  public FragmentApplicationScreeningRequestBinding(LinearLayout rootView,
      MaterialButton buttonAccept, MaterialButton buttonDecline,
      TextView description, TextView itemBankStatement,
      TextView itemCard, TextView itemPayStubs,
      TextView screeningTitle, TextView terms,
      ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.description = description;
    this.itemBankStatement = itemBankStatement;
    this.itemCard = itemCard;
    this.itemPayStubs = itemPayStubs;
    this.screeningTitle = screeningTitle;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationScreeningRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningRequestBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which the casts and lookups
    // need.
    View root = inflater.inflate(R.layout.fragment_application_screening_request, parent, false);
    // A true attachToParent needs a non-null parent. Attaching before the lookups means a missing
    // view throws with root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search. If every view up to item_card exists but item_pay_stubs does
      // not, the break leaves id equal to R.id.item_pay_stubs and the remaining lookups never run.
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

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      // empty and holder_items are found and null-checked but never passed to the constructor;
      // their absence still aborts the inflate.
      id = R.id.empty;
      LinearLayout empty = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.holder_items;
      LinearLayout holderItems = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderItems == null) {
        break missingId;
      }

      id = R.id.item_bank_statement;
      TextView itemBankStatement = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (itemBankStatement == null) {
        break missingId;
      }

      id = R.id.item_card;
      TextView itemCard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.item_pay_stubs;
      TextView itemPayStubs = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (itemPayStubs == null) {
        break missingId;
      }

      // itemPhone is cast and checked like the other item text views, but unlike
      // itemBankStatement, itemCard and itemPayStubs it has no field.
      id = R.id.item_phone;
      TextView itemPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.screening_title;
      TextView screeningTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (screeningTitle == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped, and only the binding is kept.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // root must be a LinearLayout for this cast to succeed.
      return new FragmentApplicationScreeningRequestBinding((LinearLayout) root, buttonAccept,
          buttonDecline, description, itemBankStatement, itemCard, itemPayStubs, screeningTitle,
          terms, binding_toolbar);
    }
    // Converts the id to its package:id/entry name, for example one ending in id/item_pay_stubs
    // for the case above.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
