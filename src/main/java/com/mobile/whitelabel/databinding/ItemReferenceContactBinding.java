/*
 * Binds the reference contact item layout: five TextViews for contact values plus a nested
 * ItemApplicationInfoTitleBinding built over the view with id title. The three-argument inflate
 * finds the views in a fixed order and binds the nested title along the way. It then hands
 * everything to the constructor, or throws a NullPointerException with the name of the first id it
 * could not find.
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

import androidx.viewbinding.ViewBinding;

public final class ItemReferenceContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactEmailValue;

  @NonNull
  public final TextView contactNameValue;

  @NonNull
  public final TextView contactPhoneNumberValue;

  @NonNull
  public final TextView relationshipToYouValue;

  /**
   * Nested binding, not a TextView: it wraps the view whose id is title and is created inside
   * inflate by ItemApplicationInfoTitleBinding.bind.
   */
  @NonNull
  public final ItemApplicationInfoTitleBinding titleBlock;

  @NonNull
  public final TextView yearsKnownValue;

  /**
   * titleBlock is the last parameter although its field is declared before yearsKnownValue;
   * callers must pass arguments in this parameter order, not field order.
   */
  public ItemReferenceContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactEmailValue, @NonNull TextView contactNameValue,
      @NonNull TextView contactPhoneNumberValue, @NonNull TextView relationshipToYouValue,
      @NonNull TextView yearsKnownValue, @NonNull ItemApplicationInfoTitleBinding titleBlock) {
    this.rootView = rootView;
    this.contactEmailValue = contactEmailValue;
    this.contactNameValue = contactNameValue;
    this.contactPhoneNumberValue = contactPhoneNumberValue;
    this.relationshipToYouValue = relationshipToYouValue;
    this.titleBlock = titleBlock;
    this.yearsKnownValue = yearsKnownValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout params; the addView below attaches the root when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reference_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is contact email, name, phone number, relationship, title, years known; id
    // holds the id of the current step, so a break reports that one. E.g. a layout without
    // years_known_value fails at R.id.years_known_value after the title binding was already built.
    missingId: {
      id = R.id.contact_email_value;
      TextView contactEmailValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contactEmailValue == null) {
        break missingId;
      }

      id = R.id.contact_name_value;
      TextView contactNameValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contactNameValue == null) {
        break missingId;
      }

      id = R.id.contact_phone_number_value;
      TextView contactPhoneNumberValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contactPhoneNumberValue == null) {
        break missingId;
      }

      id = R.id.relationship_to_you_value;
      TextView relationshipToYouValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (relationshipToYouValue == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (titleBlock == null) {
        break missingId;
      }
      // bind runs only after the title view was found, so it never receives null.
      ItemApplicationInfoTitleBinding binding_titleBlock = ItemApplicationInfoTitleBinding.bind(titleBlock);

      id = R.id.years_known_value;
      TextView yearsKnownValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (yearsKnownValue == null) {
        break missingId;
      }

      return new ItemReferenceContactBinding((LinearLayout) root, contactEmailValue, contactNameValue,
          contactPhoneNumberValue, relationshipToYouValue, yearsKnownValue, binding_titleBlock);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
