/*
 * Holds typed references to a co-applicant form: a LinearLayout root with email, first name and
 * last name inputs, each an edit field wrapped in a TextInputLayout. Callers either inflate the
 * layout, which then hands the new tree to bind, or call bind on a view that already exists. bind
 * finds all six children before it builds the object, so a returned binding never has a null
 * field. If a child cannot be found, binding stops and throws a NullPointerException that carries
 * that child's resource name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCoApplicantFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText email;

  /**
   * Each Holder field is the TextInputLayout that wraps the matching edit field, so it is the
   * place for hint and error display, not for the typed text.
   */
  public final TextInputLayout emailHolder;

  public final TextInputEditText firstName;

  public final TextInputLayout firstNameHolder;

  public final TextInputEditText lastName;

  public final TextInputLayout lastNameHolder;

  public LayoutCoApplicantFormBinding(LinearLayout rootView,
      TextInputEditText email, TextInputLayout emailHolder,
      TextInputEditText firstName, TextInputLayout firstNameHolder,
      TextInputEditText lastName, TextInputLayout lastNameHolder) {
    this.rootView = rootView;
    this.email = email;
    this.emailHolder = emailHolder;
    this.firstName = firstName;
    this.firstNameHolder = firstNameHolder;
    this.lastName = lastName;
    this.lastNameHolder = lastNameHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoApplicantFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoApplicantFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. The parent is still passed so the root gets matching layout params, and it is
    // added by hand below.
    View root = inflater.inflate(R.layout.layout_co_applicant_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCoApplicantFormBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, and id always holds the id just tried, so after a break it
    // names the missing view. For example, if first_name is absent, email and email_holder
    // resolve, the block exits at first_name, and the message names that id.
    missingId: {
      id = R.id.email;
      TextInputEditText email = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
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

      // The root is cast to LinearLayout here, after every child has resolved, so a view with any
      // other root type throws ClassCastException at this point.
      return new LayoutCoApplicantFormBinding((LinearLayout) rootView, email, emailHolder,
          firstName, firstNameHolder, lastName, lastNameHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
