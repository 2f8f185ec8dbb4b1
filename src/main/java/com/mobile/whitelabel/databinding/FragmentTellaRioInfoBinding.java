/*
 * Wraps the view tree inflated from the fragment_rent_reporting_info layout: name, middle name,
 * date of birth and social security number inputs, plus three included sub-layouts. The inflate
 * methods build the tree and hand its root to bind. bind looks up fifteen ids in a fixed order and
 * wraps each included sub-layout in its own binding type. It then returns an instance whose final
 * fields are set once, or throws with the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTellaRioInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding, not a raw view; bind builds it from the view found under
   * R.id.bottom_navigation. termsConditionsAgreeing and toolbar below are built the same way.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  @NonNull
  public final TextInputEditText dateOfBirth;

  /**
   * Only the date-of-birth container is kept; the first-name, last-name, middle and
   * social-security-number containers are checked in bind but dropped.
   */
  @NonNull
  public final TextInputLayout dateOfBirthHolder;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final TextInputEditText socialSecurityNumber;

  @NonNull
  public final LayoutTermsConditionsAgreeingBinding termsConditionsAgreeing;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Assigns the arguments without validation, so a caller other than bind must supply non-null
   * views itself.
   */
  public FragmentTellaRioInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomNavigationBinding bottomNavigation,
      @NonNull TextInputEditText dateOfBirth, @NonNull TextInputLayout dateOfBirthHolder,
      @NonNull TextInputEditText firstName, @NonNull TextInputEditText lastName,
      @NonNull TextInputEditText middleName, @NonNull TextInputEditText socialSecurityNumber,
      @NonNull LayoutTermsConditionsAgreeingBinding termsConditionsAgreeing,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthHolder = dateOfBirthHolder;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.socialSecurityNumber = socialSecurityNumber;
    this.termsConditionsAgreeing = termsConditionsAgreeing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaRioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is left detached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellaRioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only shapes layout parameters, then attaches
    // separately when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rent_reporting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  private static FragmentTellaRioInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.bottom_navigation;
      // An included layout comes back as a plain View, so it is not cast; its own binding type
      // wraps it on the next line.
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      LayoutBottomNavigationBinding bindingBottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.date_of_birth;
      TextInputEditText dateOfBirth = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_holder;
      TextInputLayout dateOfBirthHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthHolder == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_holder;
      TextInputLayout firstNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstNameHolder == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_holder;
      TextInputLayout lastNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastNameHolder == null) {
        break missingId;
      }

      // The middle container is looked up before the middle name field. If both are absent, the
      // exception names middle_holder.
      id = R.id.middle_holder;
      TextInputLayout middleHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleHolder == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextInputEditText middleName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.social_security_number;
      TextInputEditText socialSecurityNumber = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.social_security_number_holder;
      TextInputLayout socialSecurityNumberHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumberHolder == null) {
        break missingId;
      }

      id = R.id.terms_conditions_agreeing;
      View termsConditionsAgreeing = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsAgreeing == null) {
        break missingId;
      }
      LayoutTermsConditionsAgreeingBinding bindingTermsConditionsAgreeing = LayoutTermsConditionsAgreeingBinding.bind(termsConditionsAgreeing);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding bindingToolbar = ToolbarCancelBinding.bind(toolbar);

      // Both verify labels must be present for bind to succeed, yet neither is stored in the
      // result.
      id = R.id.verify_sub_title;
      TextView verifySubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifySubTitle == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout. The argument order
      // must follow the constructor's parameter list, where dateOfBirthHolder comes right after
      // dateOfBirth.
      return new FragmentTellaRioInfoBinding((LinearLayout) rootView, bindingBottomNavigation,
          dateOfBirth, dateOfBirthHolder, firstName, lastName, middleName, socialSecurityNumber,
          bindingTermsConditionsAgreeing, bindingToolbar);
    }
    // For example, if R.id.toolbar is absent, the two lookups after it never run and the message
    // ends with the toolbar id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
