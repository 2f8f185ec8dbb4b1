/*
 * Inflates a form layout with email, first-name and last-name inputs. Each input is exposed both
 * as its TextInputEditText and as the TextInputLayout that encloses it. The holder also carries
 * back and continue buttons, a sign-in text and an information text. inflate produces the root,
 * and bind resolves every required id in a fixed order, casting each view to its widget type. The
 * holder is built only when all of them are found; otherwise bind throws, naming the first id that
 * is missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSocialInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * Filled from id email; its enclosing layout comes from email_holder and is kept in emailLayout.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameInput;

  /**
   * From id first_name_holder; lastNameLayout likewise comes from last_name_holder.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextView signIn;

  /**
   * From id text_view_social_info; the neighbouring text_view_social_more_details is required by
   * bind but not kept in any field.
   */
  @NonNull
  public final TextView socialInfoText;

  /**
   * Several parameters share a type, so swapped arguments still compile; bind passes them in field
   * declaration order, and any new caller must do the same.
   */
  public FragmentAuthSocialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonContinue,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextView signIn, @NonNull TextView socialInfoText) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.signIn = signIn;
    this.socialInfoText = socialInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSocialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSocialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is this layout's own root; attaching is done explicitly below when
    // asked.
    View root = inflater.inflate(R.layout.fragment_auth_social_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentAuthSocialInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that view's id,
    // so the return is skipped and the throw below runs.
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

      // The id here is email, while the field is emailInput; later ids use the same short form
      // (first_name, last_name).
      id = R.id.email;
      TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.email);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.email_holder);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstNameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_name);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.first_name_holder;
      TextInputLayout firstNameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_name_holder);
      if (firstNameLayout == null) {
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
      TextInputLayout lastNameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.last_name_holder);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.navigation_container);
      if (navigationContainer == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, before sign_in and the two text
      // ids are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.sign_in;
      TextView signIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_in);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.text_view_social_info;
      TextView textViewSocialInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_view_social_info);
      if (textViewSocialInfo == null) {
        break missingId;
      }

      // Required for the holder to be built even though its reference is discarded after this
      // check.
      id = R.id.text_view_social_more_details;
      TextView textViewSocialMoreDetails = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_view_social_more_details);
      if (textViewSocialMoreDetails == null) {
        break missingId;
      }

      return new FragmentAuthSocialInfoBinding(rootView2, buttonBack, buttonContinue,
          emailInput, emailLayout, firstNameInput, firstNameLayout, lastNameInput, lastNameLayout,
          signIn, textViewSocialInfo);
    }
    // Example: if email_holder is missing, id holds R.id.email_holder and the message ends with
    // package:id/email_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
