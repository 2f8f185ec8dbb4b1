/*
 * Wraps the inflated application-options layout in typed references: the LinearLayout root, one
 * ItemApplicationOptionBinding per option row, the agreement binding for the signature block, and
 * the screening report holder. Both inflate overloads end in bind, and callers may also call bind
 * on a view they inflated themselves. bind looks up the child IDs in a fixed order and wraps each
 * row view in its own binding as soon as it is found. It builds the instance only after every
 * lookup succeeds; the first absent ID stops it with an exception that names that ID. All fields
 * are final, so an instance keeps the views that bind found.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tenantcloud.tenant.R;

public final class LayoutApplicationOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemApplicationOptionBinding additionalOccupants;

  @NonNull
  public final ItemApplicationOptionBinding additionalQuestions;

  @NonNull
  public final ItemApplicationOptionBinding applicationFee;

  @NonNull
  public final ItemApplicationOptionBinding attachments;

  @NonNull
  public final ItemApplicationOptionBinding documents;

  @NonNull
  public final ItemApplicationOptionBinding emergencyContacts;

  @NonNull
  public final ItemApplicationOptionBinding income;

  @NonNull
  public final ItemApplicationOptionBinding landlordDisclaimer;

  @NonNull
  public final ItemApplicationOptionBinding personalInfo;

  @NonNull
  public final ItemApplicationOptionBinding pets;

  /**
   * Filled from the view whose ID is reference_contacts rather than an ID matching the field name,
   * so search for that ID when editing the layout.
   */
  @NonNull
  public final ItemApplicationOptionBinding fendeDex;

  @NonNull
  public final ItemApplicationOptionBinding residentialHistory;

  /**
   * Unlike the option rows, this is a plain LinearLayout with no nested binding, so callers reach
   * its children directly.
   */
  @NonNull
  public final LinearLayout screeningReportHolder;

  /**
   * Uses LayoutApplicationAgreementBinding rather than the row binding type, and its own bind
   * call, made from inside this bind, must also succeed.
   */
  @NonNull
  public final LayoutApplicationAgreementBinding signatureBlock;

  @NonNull
  public final ItemApplicationOptionBinding vehicles;

  /**
   * Stores the references without checking them; bind is the path that makes sure they were all
   * found and have the expected types.
   */
  public LayoutApplicationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemApplicationOptionBinding additionalOccupants,
      @NonNull ItemApplicationOptionBinding additionalQuestions,
      @NonNull ItemApplicationOptionBinding applicationFee,
      @NonNull ItemApplicationOptionBinding attachments,
      @NonNull ItemApplicationOptionBinding documents,
      @NonNull ItemApplicationOptionBinding emergencyContacts,
      @NonNull ItemApplicationOptionBinding income,
      @NonNull ItemApplicationOptionBinding landlordDisclaimer,
      @NonNull ItemApplicationOptionBinding personalInfo, @NonNull ItemApplicationOptionBinding pets,
      @NonNull ItemApplicationOptionBinding fendeDex,
      @NonNull ItemApplicationOptionBinding residentialHistory,
      @NonNull LinearLayout screeningReportHolder,
      @NonNull LayoutApplicationAgreementBinding signatureBlock,
      @NonNull ItemApplicationOptionBinding vehicles) {
    this.rootView = rootView;
    this.additionalOccupants = additionalOccupants;
    this.additionalQuestions = additionalQuestions;
    this.applicationFee = applicationFee;
    this.attachments = attachments;
    this.documents = documents;
    this.emergencyContacts = emergencyContacts;
    this.income = income;
    this.landlordDisclaimer = landlordDisclaimer;
    this.personalInfo = personalInfo;
    this.pets = pets;
    this.fendeDex = fendeDex;
    this.residentialHistory = residentialHistory;
    this.screeningReportHolder = screeningReportHolder;
    this.signatureBlock = signatureBlock;
    this.vehicles = vehicles;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply LayoutParams during
    // inflation while attaching only on request; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.layout_application_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the checks in bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast in the final constructor call
   * throws ClassCastException, and it does so only after every lookup has passed.
   */
  public static LayoutApplicationOptionsBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // id is set before each lookup, so when break missingId jumps to the throw it still holds the
    // ID that was not found; with several views absent, the earliest in this order
    // (additional_occupants first, vehicles last) is reported.
    missingId: {
      id = R.id.additional_occupants;
      View additionalOccupants = ViewBindings.findChildViewById(rootView, id);
      if (additionalOccupants == null) {
        break missingId;
      }
      // Each row is bound right after its view is found, so an exception from a nested bind
      // surfaces before any later ID is checked.
      ItemApplicationOptionBinding binding_additionalOccupants = ItemApplicationOptionBinding.bind(additionalOccupants);

      id = R.id.additional_questions;
      View additionalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (additionalQuestions == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_additionalQuestions = ItemApplicationOptionBinding.bind(additionalQuestions);

      id = R.id.application_fee;
      View applicationFee = ViewBindings.findChildViewById(rootView, id);
      if (applicationFee == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_applicationFee = ItemApplicationOptionBinding.bind(applicationFee);

      id = R.id.attachments;
      View attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_attachments = ItemApplicationOptionBinding.bind(attachments);

      id = R.id.documents;
      View documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_documents = ItemApplicationOptionBinding.bind(documents);

      id = R.id.emergency_contacts;
      View emergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContacts == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_emergencyContacts = ItemApplicationOptionBinding.bind(emergencyContacts);

      id = R.id.income;
      View income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_income = ItemApplicationOptionBinding.bind(income);

      id = R.id.income_verification;
      LinearLayout lanvoZo = ViewBindings.findChildViewById(rootView, id);
      if (lanvoZo == null) {
        break missingId;
      }

      id = R.id.landlord_disclaimer;
      View landlordDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (landlordDisclaimer == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_landlordDisclaimer = ItemApplicationOptionBinding.bind(landlordDisclaimer);

      id = R.id.personal_info;
      View personalInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalInfo == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_personalInfo = ItemApplicationOptionBinding.bind(personalInfo);

      id = R.id.pets;
      View pets = ViewBindings.findChildViewById(rootView, id);
      if (pets == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_pets = ItemApplicationOptionBinding.bind(pets);

      id = R.id.reference_contacts;
      View fendeDex = ViewBindings.findChildViewById(rootView, id);
      if (fendeDex == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_fendeDex = ItemApplicationOptionBinding.bind(fendeDex);

      id = R.id.residential_history;
      View residentialHistory = ViewBindings.findChildViewById(rootView, id);
      if (residentialHistory == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_residentialHistory = ItemApplicationOptionBinding.bind(residentialHistory);

      id = R.id.screening_report_holder;
      // findChildViewById is generic and its result is typed by the variable it is assigned to, so
      // a view of another class under this ID fails with ClassCastException at this assignment.
      LinearLayout screeningReportHolder = ViewBindings.findChildViewById(rootView, id);
      if (screeningReportHolder == null) {
        break missingId;
      }

      id = R.id.signature_block;
      View signatureBlock = ViewBindings.findChildViewById(rootView, id);
      if (signatureBlock == null) {
        break missingId;
      }
      LayoutApplicationAgreementBinding binding_signatureBlock = LayoutApplicationAgreementBinding.bind(signatureBlock);

      id = R.id.vehicles;
      View vehicles = ViewBindings.findChildViewById(rootView, id);
      if (vehicles == null) {
        break missingId;
      }
      ItemApplicationOptionBinding binding_vehicles = ItemApplicationOptionBinding.bind(vehicles);

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor exactly: most parameters share the type ItemApplicationOptionBinding, so a
      // swap would still compile and wire the wrong row to a field.
      return new LayoutApplicationOptionsBinding((LinearLayout) rootView, binding_additionalOccupants,
          binding_additionalQuestions, binding_applicationFee, binding_attachments,
          binding_documents, binding_emergencyContacts, binding_income, binding_landlordDisclaimer,
          binding_personalInfo, binding_pets, binding_fendeDex, binding_residentialHistory,
          screeningReportHolder, binding_signatureBlock, binding_vehicles);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name, so the message names the view, for example id/vehicles, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
