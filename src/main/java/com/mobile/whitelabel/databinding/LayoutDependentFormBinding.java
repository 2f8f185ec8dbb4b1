/*
 * Gives typed access to a dependent's form: a LinearLayout root with six inputs (date of birth,
 * email, first name, last name, phone, relationship). Each input is a TextInputEditText paired
 * with the TextInputLayout that wraps it. inflate builds the view tree from the layout resource
 * and passes it to bind. bind resolves all twelve children in a fixed order and only then builds
 * the binding, so every field of a returned instance is non-null. When a child cannot be found,
 * bind stops at that child and throws a NullPointerException whose message carries the resource
 * name of the failing id.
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

public final class LayoutDependentFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The edit fields hold the user's text. The matching Holder fields are the wrapping layouts,
   * which carry the hint and error display.
   */
  public final TextInputEditText dateOfBirth;

  public final TextInputLayout dateOfBirthHolder;

  public final TextInputEditText email;

  public final TextInputLayout emailHolder;

  public final TextInputEditText firstName;

  public final TextInputLayout firstNameHolder;

  public final TextInputEditText lastName;

  public final TextInputLayout lastNameHolder;

  public final TextInputEditText phone;

  public final TextInputLayout phoneHolder;

  public final TextInputEditText relationship;

  public final TextInputLayout relationshipHolder;

  public LayoutDependentFormBinding(LinearLayout rootView,
      TextInputEditText dateOfBirth, TextInputLayout dateOfBirthHolder,
      TextInputEditText email, TextInputLayout emailHolder,
      TextInputEditText firstName, TextInputLayout firstNameHolder,
      TextInputEditText lastName, TextInputLayout lastNameHolder,
      TextInputEditText phone, TextInputLayout phoneHolder,
      TextInputEditText relationship, TextInputLayout relationshipHolder) {
    this.rootView = rootView;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthHolder = dateOfBirthHolder;
    this.email = email;
    this.emailHolder = emailHolder;
    this.firstName = firstName;
    this.firstNameHolder = firstNameHolder;
    this.lastName = lastName;
    this.lastNameHolder = lastNameHolder;
    this.phone = phone;
    this.phoneHolder = phoneHolder;
    this.relationship = relationship;
    this.relationshipHolder = relationshipHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDependentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDependentFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root, not parent. Passing
    // parent still gives the root matching layout params, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.layout_dependent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDependentFormBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets each null check jump straight to the error code with break, skipping the
    // constructor. Because id is reassigned just before each lookup, it always names the failing
    // child. Trace: date_of_birth and date_of_birth_holder are present but email is absent, so the
    // third lookup returns null and control leaves the block with id equal to R.id.email; the
    // thrown message then ends in that resource's name.
    missingId: {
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

      // Later lookups run only if every earlier child was found, so a layout missing both phone
      // and relationship reports phone.
      id = R.id.phone;
      TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextInputEditText relationship = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.relationship_holder;
      TextInputLayout relationshipHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relationshipHolder == null) {
        break missingId;
      }

      // Argument order must match the parameter list: for each input the edit field comes before
      // its holder, and the inputs run alphabetically. Because the same two types repeat, a
      // swapped pair would still compile.
      return new LayoutDependentFormBinding((LinearLayout) rootView, dateOfBirth, dateOfBirthHolder,
          email, emailHolder, firstName, firstNameHolder, lastName, lastNameHolder, phone,
          phoneHolder, relationship, relationshipHolder);
    }
    // This is reached only after a break, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
