/*
 * Holds direct references to the views of a reference-contact form layout, so callers can read and
 * fill its fields without repeated lookups. Either inflate overload builds the view tree, adds it
 * to a parent only when asked, and hands the root to bind. bind resolves every child by ID in a
 * fixed order and either builds the binding or throws. Each text input is a TextInputEditText
 * paired with its TextInputLayout holder, and the title area is its own nested binding. All fields
 * are final and set once in the constructor, so a binding always describes the one view tree it
 * was built from.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

/**
 * A second inflate produces a separate binding; existing instances keep pointing at their own
 * tree.
 */
public final class ItemReferenceContactFormBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  public final LinearLayout root;

  /**
   * Nested binding built from the child with ID application_form_title; views inside the title are
   * reached through it.
   */
  public final LayoutApplicationFormTitleBinding applicationFormTitle;

  /**
   * Each edit field sits beside its TextInputLayout holder, and bind looks the two up separately,
   * so both IDs must exist in the layout.
   */
  public final TextInputEditText email;

  public final TextInputLayout emailHolder;

  public final TextInputEditText name;

  public final TextInputLayout nameHolder;

  public final TextInputEditText phoneNumber;

  public final TextInputLayout phoneNumberHolder;

  public final TextInputEditText relationship;

  public final TextInputLayout relationshipHolder;

  public final TextInputEditText yearsKnown;

  public final TextInputLayout yearsKnownHolder;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures none of them
   * is null.
   */
  public ItemReferenceContactFormBinding(LinearLayout root,
      LayoutApplicationFormTitleBinding applicationFormTitle,
      TextInputEditText email, TextInputLayout emailHolder,
      TextInputEditText name, TextInputLayout nameHolder,
      TextInputEditText phoneNumber, TextInputLayout phoneNumberHolder,
      TextInputEditText relationship, TextInputLayout relationshipHolder,
      TextInputEditText yearsKnown, TextInputLayout yearsKnownHolder) {
    this.root = root;
    this.applicationFormTitle = applicationFormTitle;
    this.email = email;
    this.emailHolder = emailHolder;
    this.name = name;
    this.nameHolder = nameHolder;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHolder = phoneNumberHolder;
    this.relationship = relationship;
    this.relationshipHolder = relationshipHolder;
    this.yearsKnown = yearsKnown;
    this.yearsKnownHolder = yearsKnownHolder;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to take layout params from, and the root is
   * attached nowhere.
   */
  @NonNull
  public static ItemReferenceContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceContactFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A given parent only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_reference_contact_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The order of the lookups decides which ID is reported. If email and emailHolder are both
   * absent, id still holds R.id.email when the block exits, so the message names email. Each cast
   * assumes the matching view class; a different class under that ID throws ClassCastException
   * instead.
   */
  @NonNull
  private static ItemReferenceContactFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    // Finishing the block returns and skips the throw below.
    missingId: {
      id = R.id.application_form_title;
      View applicationFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationFormTitle == null) {
        break missingId;
      }
      // The title's binding is built as soon as its view is found, before the email lookup runs.
      LayoutApplicationFormTitleBinding binding_applicationFormTitle = LayoutApplicationFormTitleBinding.bind(applicationFormTitle);

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_holder;
      TextInputLayout nameHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameHolder == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_holder;
      TextInputLayout phoneNumberHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHolder == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextInputEditText relationship = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.relationship_holder;
      TextInputLayout relationshipHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (relationshipHolder == null) {
        break missingId;
      }

      id = R.id.years_known;
      TextInputEditText yearsKnown = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (yearsKnown == null) {
        break missingId;
      }

      id = R.id.years_known_holder;
      TextInputLayout yearsKnownHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearsKnownHolder == null) {
        break missingId;
      }

      return new ItemReferenceContactFormBinding((LinearLayout) rootView,
          binding_applicationFormTitle, email, emailHolder, name, nameHolder, phoneNumber,
          phoneNumberHolder, relationship, relationshipHolder, yearsKnown, yearsKnownHolder);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message names the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
