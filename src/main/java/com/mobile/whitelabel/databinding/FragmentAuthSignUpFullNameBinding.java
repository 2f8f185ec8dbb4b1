/*
 * Inflates the full-name sign-up layout and wraps its root and the five child views that callers
 * use in one holder whose fields are final and set once. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each required id in a fixed order and casts it
 * to its expected widget type. It then either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSignUpFullNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextView signIn;

  /**
   * Stores the references as given, without checks; bind calls it only after every required lookup
   * has returned a non-null view.
   */
  public FragmentAuthSignUpFullNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonContinue,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput,
      @NonNull TextView signIn) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignUpFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attach is always false here so
    // that inflate returns the layout's own root rather than the parent, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_full_name, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentAuthSignUpFullNameBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it just
    // tried, so control skips the return and falls through to the throw.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_back);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_continue);
      if (buttonContinue == null) {
        break missingId;
      }

      // button_holder, content_holder, first_name_holder, label_product, last_name_holder,
      // navigation_container and text_view_tell_us_who_you_are are not kept in fields, yet the
      // layout must still contain each one or bind throws.
      id = R.id.button_holder;
      LinearLayout buttonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_holder);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content_holder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstNameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_name);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.first_name_holder;
      TextInputLayout firstNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_name_holder);
      if (firstNameHolder == null) {
        break missingId;
      }

      id = R.id.label_product;
      ImageView labelProduct = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_product);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastNameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.last_name);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_holder;
      TextInputLayout lastNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.last_name_holder);
      if (lastNameHolder == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.navigation_container);
      if (navigationContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before sign_in is checked; a child found with the wrong type fails the
      // same way instead of reaching the missing-view message.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sign_in;
      TextView signIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_in);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.text_view_tell_us_who_you_are;
      TextView textViewTellUsWhoYouAre = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_view_tell_us_who_you_are);
      if (textViewTellUsWhoYouAre == null) {
        break missingId;
      }

      return new FragmentAuthSignUpFullNameBinding(rootView2, buttonBack,
          buttonContinue, firstNameInput, lastNameInput, signIn);
    }
    // Example: if first_name is absent, id holds R.id.first_name here and the message ends with
    // the full resource name in package:id/first_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
