/*
 * Inflates a form layout of text inputs, a continue button and a toolbar, and collects the views a
 * caller needs into one object of final references. Callers use inflate. It inflates the layout,
 * optionally attaches it to a parent, and looks up each child id in a fixed order. It then either
 * builds the object through the constructor or throws, naming the first id it could not find.
 * After construction the object only hands out the stored views and the root and does no further
 * lookups.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once by the constructor, so a binding object keeps pointing at the
 * same views; inflating the layout again needs a new binding.
 */
public final class FragmentApplicationScreeningViInfoBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; inflate casts the root to LinearLayout, so the layout
   * must start with that element or inflate fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthHolder;

  @NonNull
  public final TextInputEditText employmentStatus;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  /**
   * Kept as a plain View, so any view type under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final TextInputEditText monthlyIncome;

  @NonNull
  public final TextInputLayout monthlyIncomeHolder;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputEditText socialSecurityNumber;

  /**
   * Not a view but a nested binding built from the view found under the toolbar id; the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final ToolbarCancelBinding toolbar;

  @NonNull
  public final TextInputEditText zip;

  public FragmentApplicationScreeningViInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText address, @NonNull MaterialButton buttonContinue,
      @NonNull TextInputEditText dateOfBirth, @NonNull TextInputLayout dateOfBirthHolder,
      @NonNull TextInputEditText employmentStatus, @NonNull TextInputEditText firstName,
      @NonNull TextInputEditText lastName, @NonNull View line,
      @NonNull TextInputEditText middleName, @NonNull TextInputEditText monthlyIncome,
      @NonNull TextInputLayout monthlyIncomeHolder, @NonNull TextInputEditText phone,
      @NonNull TextInputEditText socialSecurityNumber, @NonNull ToolbarCancelBinding toolbar,
      @NonNull TextInputEditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.buttonContinue = buttonContinue;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthHolder = dateOfBirthHolder;
    this.employmentStatus = employmentStatus;
    this.firstName = firstName;
    this.lastName = lastName;
    this.line = line;
    this.middleName = middleName;
    this.monthlyIncome = monthlyIncome;
    this.monthlyIncomeHolder = monthlyIncomeHolder;
    this.phone = phone;
    this.socialSecurityNumber = socialSecurityNumber;
    this.toolbar = toolbar;
    this.zip = zip;
  }

  /**
   * Returns the LinearLayout stored at construction, the top of the tree that every other stored
   * view was found in.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so the root's
   * layout attributes from the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentApplicationScreeningViInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningViInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that fit the
    // parent, yet makes inflate return the layout's own root rather than the parent, which the
    // later cast to LinearLayout depends on.
    View root = inflater.inflate(R.layout.fragment_application_screening_vi_info, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; break out with the failing id if one is missing.
    int id;
    // The labeled block can only be left by a break, which skips the return and falls through to
    // the error code below; its end is never reached normally because its last statement returns.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id that
      // failed. If address and address_holder are found but bottom_buttons_holder is not, the
      // third check breaks with id set to R.id.bottom_buttons_holder, and the later ids are never
      // looked up.
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_holder;
      TextInputLayout addressHolder = ViewBindings.findChildViewById(root, id);
      if (addressHolder == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_holder;
      LinearLayout bottomButtonsHolder = ViewBindings.findChildViewById(root, id);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(root, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(root, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_holder;
      TextInputLayout dateOfBirthHolder = ViewBindings.findChildViewById(root, id);
      if (dateOfBirthHolder == null) {
        break missingId;
      }

      id = R.id.employment_status;
      TextInputEditText employmentStatus = ViewBindings.findChildViewById(root, id);
      if (employmentStatus == null) {
        break missingId;
      }

      id = R.id.employment_status_holder;
      TextInputLayout employmentStatusHolder = ViewBindings.findChildViewById(root, id);
      if (employmentStatusHolder == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(root, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_holder;
      TextInputLayout firstNameHolder = ViewBindings.findChildViewById(root, id);
      if (firstNameHolder == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(root, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_holder;
      TextInputLayout lastNameHolder = ViewBindings.findChildViewById(root, id);
      if (lastNameHolder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.middle_holder;
      TextInputLayout middleHolder = ViewBindings.findChildViewById(root, id);
      if (middleHolder == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextInputEditText middleName = ViewBindings.findChildViewById(root, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.monthly_income;
      TextInputEditText monthlyIncome = ViewBindings.findChildViewById(root, id);
      if (monthlyIncome == null) {
        break missingId;
      }

      id = R.id.monthly_income_holder;
      TextInputLayout monthlyIncomeHolder = ViewBindings.findChildViewById(root, id);
      if (monthlyIncomeHolder == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(root, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(root, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      TextInputLayout phoneHolder = ViewBindings.findChildViewById(root, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.social_security_number;
      TextInputEditText socialSecurityNumber = ViewBindings.findChildViewById(root, id);
      if (socialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.social_security_number_holder;
      TextInputLayout socialSecurityNumberHolder = ViewBindings.findChildViewById(root, id);
      if (socialSecurityNumberHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is first found as a plain View and then wrapped by
      // ToolbarCancelBinding.bind; this runs only after the null check, so bind never receives
      // null.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      id = R.id.verify_sub_title;
      TextView verifySubTitle = ViewBindings.findChildViewById(root, id);
      if (verifySubTitle == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(root, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputEditText zip = ViewBindings.findChildViewById(root, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_holder;
      TextInputLayout zipHolder = ViewBindings.findChildViewById(root, id);
      if (zipHolder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the toolbar is passed as its nested binding
      // rather than the raw view.
      return new FragmentApplicationScreeningViInfoBinding((LinearLayout) root, address,
          buttonContinue, dateOfBirth, dateOfBirthHolder, employmentStatus, firstName, lastName,
          line, middleName, monthlyIncome, monthlyIncomeHolder, phone, socialSecurityNumber,
          binding_toolbar, zip);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // names the missing view instead of an integer.
    String missingId = root.getResources().getResourceName(id);
    // For the case traced above, the message is the fixed prefix followed by a name ending in
    // id/bottom_buttons_holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
