/*
 * Binds a residence form layout. It covers an address and ZIP input, move-in and move-out date
 * inputs, four choice rows that each hold a SmoothCheckBox, three ExpandableLayout containers, and
 * two nested groups, ownedFields and rentFields. Either inflate overload builds the tree, and bind
 * then resolves twenty-two child IDs in a fixed order. As bind reaches the title, owned and rent
 * groups, it wraps each in its own binding. Any missing ID stops the lookup and is reported by
 * name, so a finished binding holds a non-null reference in every child field.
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
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Fields and constructor parameters follow alphabetical ID order, from address to zipHolder, and
 * bind supplies its arguments in that same order.
 */
public final class ItemResidenceFormBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  public final LinearLayout root;

  /**
   * As with every text input here, the edit field and its TextInputLayout holder come from two
   * separate IDs.
   */
  public final TextInputEditText address;

  public final TextInputLayout addressHolder;

  /**
   * Nested binding for the child with ID application_form_title.
   */
  public final LayoutApplicationFormTitleBinding applicationFormTitle;

  /**
   * Four check box and choice row pairs follow: current, owned, previous and rent. The
   * SmoothCheckBox and its surrounding LinearLayout are separate lookups, so each pair needs both
   * IDs in the layout.
   */
  public final SmoothCheckBox currentCheckBox;

  public final LinearLayout currentChoice;

  /**
   * The three ExpandableLayout containers come from the net.cachapa library and are stored as
   * plain references. Nothing in this class sets whether they are expanded.
   */
  public final ExpandableLayout expandableMoveOutField;

  public final ExpandableLayout expandableOwnedFields;

  public final ExpandableLayout expandableRentFields;

  /**
   * The move-in and move-out dates are held as input views like the others; this class keeps no
   * parsed date, only the views.
   */
  public final TextInputEditText moveInDate;

  public final TextInputLayout moveInDateHolder;

  public final TextInputEditText moveOutDate;

  public final TextInputLayout moveOutDateHolder;

  public final SmoothCheckBox ownedCheckBox;

  public final LinearLayout ownedChoice;

  /**
   * Nested binding built from the child with ID owned_fields; the views inside that group are
   * reached through this object, not through fields of this class.
   */
  public final LayoutResidenceOwnedFieldsBinding ownedFields;

  public final SmoothCheckBox previousCheckBox;

  public final LinearLayout previousChoice;

  public final SmoothCheckBox rentCheckBox;

  public final LinearLayout rentChoice;

  /**
   * Built like ownedFields, from the child with ID rent_fields.
   */
  public final LayoutResidenceRentFieldsBinding rentFields;

  /**
   * zip and zipHolder are the last pair bind checks, so they are reported missing only when every
   * earlier ID was found.
   */
  public final TextInputEditText zip;

  public final TextInputLayout zipHolder;

  /**
   * Several parameters share a type and sit next to each other: three ExpandableLayout and four
   * SmoothCheckBox. Swapping two such arguments in bind would still compile but would wire the
   * wrong views to the fields.
   */
  public ItemResidenceFormBinding(LinearLayout root, TextInputEditText address,
      TextInputLayout addressHolder,
      LayoutApplicationFormTitleBinding applicationFormTitle,
      SmoothCheckBox currentCheckBox, LinearLayout currentChoice,
      ExpandableLayout expandableMoveOutField,
      ExpandableLayout expandableOwnedFields,
      ExpandableLayout expandableRentFields, TextInputEditText moveInDate,
      TextInputLayout moveInDateHolder, TextInputEditText moveOutDate,
      TextInputLayout moveOutDateHolder, SmoothCheckBox ownedCheckBox,
      LinearLayout ownedChoice, LayoutResidenceOwnedFieldsBinding ownedFields,
      SmoothCheckBox previousCheckBox, LinearLayout previousChoice,
      SmoothCheckBox rentCheckBox, LinearLayout rentChoice,
      LayoutResidenceRentFieldsBinding rentFields, TextInputEditText zip,
      TextInputLayout zipHolder) {
    this.root = root;
    this.address = address;
    this.addressHolder = addressHolder;
    this.applicationFormTitle = applicationFormTitle;
    this.currentCheckBox = currentCheckBox;
    this.currentChoice = currentChoice;
    this.expandableMoveOutField = expandableMoveOutField;
    this.expandableOwnedFields = expandableOwnedFields;
    this.expandableRentFields = expandableRentFields;
    this.moveInDate = moveInDate;
    this.moveInDateHolder = moveInDateHolder;
    this.moveOutDate = moveOutDate;
    this.moveOutDateHolder = moveOutDateHolder;
    this.ownedCheckBox = ownedCheckBox;
    this.ownedChoice = ownedChoice;
    this.ownedFields = ownedFields;
    this.previousCheckBox = previousCheckBox;
    this.previousChoice = previousChoice;
    this.rentCheckBox = rentCheckBox;
    this.rentChoice = rentChoice;
    this.rentFields = rentFields;
    this.zip = zip;
    this.zipHolder = zipHolder;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Parentless inflate: the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ItemResidenceFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidenceFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the form's own root and the parent only
    // supplies layout params. Any attach happens in the next step.
    View root = inflater.inflate(R.layout.item_residence_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a lookup failure leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Twenty-two lookups run from top to bottom. If address and zip were both missing, only address
   * would be named, because its check comes first and leaves the block.
   */
  @NonNull
  private static ItemResidenceFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break carries the failing ID out of the block.
    // Finishing the block returns the binding and skips the throw.
    missingId: {
      id = R.id.address;
      TextInputEditText address = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_holder;
      TextInputLayout addressHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressHolder == null) {
        break missingId;
      }

      id = R.id.application_form_title;
      // Nested groups are first found as plain View and only then wrapped, so no cast happens for
      // them here.
      View applicationFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationFormTitle == null) {
        break missingId;
      }
      // The title binding is created before current_check_box is looked up, so any work the nested
      // bind does on the title runs first.
      LayoutApplicationFormTitleBinding binding_applicationFormTitle = LayoutApplicationFormTitleBinding.bind(applicationFormTitle);

      id = R.id.current_check_box;
      // The cast expects the SmoothCheckBox class from the app's utils package; any other class
      // under this ID throws ClassCastException.
      SmoothCheckBox currentCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (currentCheckBox == null) {
        break missingId;
      }

      id = R.id.current_choice;
      LinearLayout currentChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentChoice == null) {
        break missingId;
      }

      id = R.id.expandable_move_out_field;
      // The three ExpandableLayout lookups are consecutive, so their order here decides which of
      // them is named when more than one is missing.
      ExpandableLayout expandableMoveOutField = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableMoveOutField == null) {
        break missingId;
      }

      id = R.id.expandable_owned_fields;
      ExpandableLayout expandableOwnedFields = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableOwnedFields == null) {
        break missingId;
      }

      id = R.id.expandable_rent_fields;
      ExpandableLayout expandableRentFields = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableRentFields == null) {
        break missingId;
      }

      id = R.id.move_in_date;
      TextInputEditText moveInDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (moveInDate == null) {
        break missingId;
      }

      id = R.id.move_in_date_holder;
      TextInputLayout moveInDateHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (moveInDateHolder == null) {
        break missingId;
      }

      id = R.id.move_out_date;
      TextInputEditText moveOutDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (moveOutDate == null) {
        break missingId;
      }

      id = R.id.move_out_date_holder;
      TextInputLayout moveOutDateHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (moveOutDateHolder == null) {
        break missingId;
      }

      id = R.id.owned_check_box;
      SmoothCheckBox ownedCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ownedCheckBox == null) {
        break missingId;
      }

      id = R.id.owned_choice;
      LinearLayout ownedChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownedChoice == null) {
        break missingId;
      }

      id = R.id.owned_fields;
      View ownedFields = ViewBindings.findChildViewById(rootView, id);
      if (ownedFields == null) {
        break missingId;
      }
      // The owned group is wrapped before previous_check_box is looked up, so its nested bind runs
      // ahead of the remaining sibling checks.
      LayoutResidenceOwnedFieldsBinding binding_ownedFields = LayoutResidenceOwnedFieldsBinding.bind(ownedFields);

      id = R.id.previous_check_box;
      SmoothCheckBox previousCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (previousCheckBox == null) {
        break missingId;
      }

      id = R.id.previous_choice;
      LinearLayout previousChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previousChoice == null) {
        break missingId;
      }

      id = R.id.rent_check_box;
      SmoothCheckBox rentCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rentCheckBox == null) {
        break missingId;
      }

      id = R.id.rent_choice;
      LinearLayout rentChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rentChoice == null) {
        break missingId;
      }

      id = R.id.rent_fields;
      View rentFields = ViewBindings.findChildViewById(rootView, id);
      if (rentFields == null) {
        break missingId;
      }
      // Same pattern as the owned group, placed between rent_choice and zip in the lookup order.
      LayoutResidenceRentFieldsBinding binding_rentFields = LayoutResidenceRentFieldsBinding.bind(rentFields);

      id = R.id.zip;
      TextInputEditText zip = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_holder;
      TextInputLayout zipHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (zipHolder == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView is cast to LinearLayout to match the root field, and the
      // arguments must keep the constructor's parameter order.
      return new ItemResidenceFormBinding((LinearLayout) rootView, address, addressHolder,
          binding_applicationFormTitle, currentCheckBox, currentChoice, expandableMoveOutField,
          expandableOwnedFields, expandableRentFields, moveInDate, moveInDateHolder, moveOutDate,
          moveOutDateHolder, ownedCheckBox, ownedChoice, binding_ownedFields, previousCheckBox,
          previousChoice, rentCheckBox, rentChoice, binding_rentFields, zip, zipHolder);
    }
    // id still holds the last ID tried, which is the one that failed, so the message names a
    // single missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
