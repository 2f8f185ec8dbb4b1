/*
 * Holds direct references to the views of the classic income form so callers can read and fill its
 * fields without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves every required child by id in a fixed order, and the first one it cannot find
 * aborts the whole binding with an exception naming that id. Once built, the object exposes only
 * final fields and the root and keeps no other state.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Represent fields for income "classic" type: employer, supervisor and salary.
 */
public final class LayoutIncomeClassicFieldsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a layout whose root has another type fails there with a ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * Text inputs come in pairs, each with a TextInputLayout holder under its own id. bind looks up
   * each member of a pair separately and never checks that the holder actually contains its input.
   */
  public final TextInputEditText addressInput;

  public final TextInputLayout addressHolder;

  public final TextInputEditText companyInput;

  public final TextInputLayout companyHolder;

  public final TextInputEditText endDateInput;

  public final TextInputLayout endDateHolder;

  /**
   * Stored as found under expandable_end_date. This class applies no expanded or collapsed state
   * to it.
   */
  public final ExpandableLayout expandableEndDate;

  /**
   * Stored with no listener attached here, so any link between this switch and other fields has to
   * be wired up by callers.
   */
  public final SwitchMaterial isCurrentSwitch;

  public final TextInputEditText monthlyIncomeInput;

  public final TextInputLayout monthlyIncomeHolder;

  public final TextInputEditText officeNumberInput;

  public final TextInputLayout officeNumberHolder;

  public final TextInputEditText positionInput;

  public final TextInputLayout positionHolder;

  public final TextInputEditText startDateInput;

  public final TextInputLayout startDateHolder;

  public final TextInputEditText supervisorEmailInput;

  public final TextInputLayout supervisorEmailHolder;

  public final TextInputEditText supervisorNameInput;

  public final TextInputLayout supervisorNameHolder;

  public final TextInputEditText supervisorPhoneNumberInput;

  public final TextInputLayout supervisorPhoneNumberHolder;

  public final TextInputEditText workPhoneNumberInput;

  public final TextInputLayout workPhoneNumberHolder;

  public final TextInputEditText zipInput;

  public final TextInputLayout zipHolder;

  public LayoutIncomeClassicFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressHolder,
      @NonNull TextInputEditText companyInput, @NonNull TextInputLayout companyHolder,
      @NonNull TextInputEditText endDateInput, @NonNull TextInputLayout endDateHolder,
      @NonNull ExpandableLayout expandableEndDate, @NonNull SwitchMaterial isCurrentSwitch,
      @NonNull TextInputEditText monthlyIncomeInput,
      @NonNull TextInputLayout monthlyIncomeHolder, @NonNull TextInputEditText officeNumberInput,
      @NonNull TextInputLayout officeNumberHolder, @NonNull TextInputEditText positionInput,
      @NonNull TextInputLayout positionHolder, @NonNull TextInputEditText startDateInput,
      @NonNull TextInputLayout startDateHolder, @NonNull TextInputEditText supervisorEmailInput,
      @NonNull TextInputLayout supervisorEmailHolder,
      @NonNull TextInputEditText supervisorNameInput,
      @NonNull TextInputLayout supervisorNameHolder,
      @NonNull TextInputEditText supervisorPhoneNumberInput,
      @NonNull TextInputLayout supervisorPhoneNumberHolder,
      @NonNull TextInputEditText workPhoneNumberInput,
      @NonNull TextInputLayout workPhoneNumberHolder, @NonNull TextInputEditText zipInput,
      @NonNull TextInputLayout zipHolder) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressHolder = addressHolder;
    this.companyInput = companyInput;
    this.companyHolder = companyHolder;
    this.endDateInput = endDateInput;
    this.endDateHolder = endDateHolder;
    this.expandableEndDate = expandableEndDate;
    this.isCurrentSwitch = isCurrentSwitch;
    this.monthlyIncomeInput = monthlyIncomeInput;
    this.monthlyIncomeHolder = monthlyIncomeHolder;
    this.officeNumberInput = officeNumberInput;
    this.officeNumberHolder = officeNumberHolder;
    this.positionInput = positionInput;
    this.positionHolder = positionHolder;
    this.startDateInput = startDateInput;
    this.startDateHolder = startDateHolder;
    this.supervisorEmailInput = supervisorEmailInput;
    this.supervisorEmailHolder = supervisorEmailHolder;
    this.supervisorNameInput = supervisorNameInput;
    this.supervisorNameHolder = supervisorNameHolder;
    this.supervisorPhoneNumberInput = supervisorPhoneNumberInput;
    this.supervisorPhoneNumberHolder = supervisorPhoneNumberHolder;
    this.workPhoneNumberInput = workPhoneNumberInput;
    this.workPhoneNumberHolder = workPhoneNumberHolder;
    this.zipInput = zipInput;
    this.zipHolder = zipHolder;
  }

  /**
   * Returns the same object as rootView, typed as the plain View that the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The inflater then has no parent from which to
   * build layout params for the root, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutIncomeClassicFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws a NullPointerException at addView,
   * because nothing checks parent first.
   */
  @NonNull
  public static LayoutIncomeClassicFieldsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout params here, and attaching happens by hand
    // below.
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_income_classic_fields, parent, false);
    // Attaching after inflation keeps root pointing at the layout's root, which is the view bind
    // needs in order to find the children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child therefore throws only after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an inflated root by resolving all 26 child views by id, in field
   * order, before constructing anything.
   */
  @NonNull
  public static LayoutIncomeClassicFieldsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being attempted, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block. Each failed lookup breaks out to the shared error path below, and only a run
    // in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = com.tenantcloud.tenant.R.id.address;
      // findChildViewById searches the root's descendants. A view found under this id but of a
      // different class fails the cast with a ClassCastException instead of taking the
      // missing-view path.
      TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.address_holder;
      TextInputLayout addressHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.company;
      TextInputEditText companyInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      // Example: if address and address_holder exist but company does not, id equals R.id.company
      // when this break runs, and the exception message names the company id.
      if (companyInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.company_holder;
      TextInputLayout companyHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.end_date;
      TextInputEditText endDateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.end_date_holder;
      TextInputLayout endDateHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (endDateHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.expandable_end_date;
      // Unlike the text fields, this view and the switch below are single views with no holder.
      // The cast requires the view under this id to be an ExpandableLayout or a subclass of it.
      ExpandableLayout expandableEndDate = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableEndDate == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.is_current_switch;
      SwitchMaterial isCurrentSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (isCurrentSwitch == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.monthly_income;
      TextInputEditText monthlyIncomeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.monthly_income_holder;
      TextInputLayout monthlyIncomeHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.office_number;
      TextInputEditText officeNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (officeNumberInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.office_number_holder;
      TextInputLayout officeNumberHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (officeNumberHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.position;
      TextInputEditText positionInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (positionInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.position_holder;
      TextInputLayout positionHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (positionHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.start_date;
      TextInputEditText startDateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.start_date_holder;
      TextInputLayout startDateHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (startDateHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.supervisor_email;
      TextInputEditText supervisorEmailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (supervisorEmailInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.supervisor_email_holder;
      TextInputLayout supervisorEmailHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (supervisorEmailHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.supervisor_name;
      TextInputEditText supervisorNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (supervisorNameInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.supervisor_name_holder;
      TextInputLayout supervisorNameHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (supervisorNameHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.supervisor_phone_number;
      TextInputEditText supervisorPhoneNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (supervisorPhoneNumberInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.supervisor_phone_number_holder;
      TextInputLayout supervisorPhoneNumberHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (supervisorPhoneNumberHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.work_phone_number;
      TextInputEditText workPhoneNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (workPhoneNumberInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.work_phone_number_holder;
      TextInputLayout workPhoneNumberHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (workPhoneNumberHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.zip;
      TextInputEditText zipInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.zip_holder;
      TextInputLayout zipHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (zipHolder == null) {
        break missingId;
      }

      // Reached only when all 26 lookups return non-null views. The root cast to LinearLayout
      // happens here, last, so a wrong root type is reported only after every child has been
      // found.
      return new LayoutIncomeClassicFieldsBinding((LinearLayout) rootView, addressInput,
          addressHolder, companyInput, companyHolder, endDateInput, endDateHolder,
          expandableEndDate, isCurrentSwitch, monthlyIncomeInput, monthlyIncomeHolder,
          officeNumberInput, officeNumberHolder, positionInput, positionHolder, startDateInput,
          startDateHolder, supervisorEmailInput, supervisorEmailHolder, supervisorNameInput,
          supervisorNameHolder, supervisorPhoneNumberInput, supervisorPhoneNumberHolder,
          workPhoneNumberInput, workPhoneNumberHolder, zipInput, zipHolder);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
