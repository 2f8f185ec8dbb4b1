/*
 * Inflates the social sign-up layout and wraps its LinearLayout root with a close icon, the
 * sign-in text and an email sign-up button. It also wraps the container found under
 * sign_up_with_google and a nested binding for the terms-agreement block. inflate builds the view
 * tree and passes its root to bind. bind looks up the required ids in a fixed order, casts each to
 * its widget type, and either builds the holder or throws for the first id that is missing.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSignUpSocialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView signIn;

  /**
   * Comes from the view with id sign_up_with_email; the field name adds a Button suffix that the
   * id lacks.
   */
  @NonNull
  public final MaterialButton signUpWithEmailButton;

  /**
   * Found under id sign_up_with_google and typed as RelativeLayout, so callers get the enclosing
   * container rather than a button widget.
   */
  @NonNull
  public final RelativeLayout signUpWithGoogleLayout;

  /**
   * Wraps the view with id terms_conditions_agreeing in its own binding, giving access to that
   * block's views through one object.
   */
  @NonNull
  public final LayoutTermsConditionsAgreeingBinding termsConditionsAgreeing;

  public FragmentAuthSignUpSocialBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView signIn, @NonNull MaterialButton signUpWithEmailButton,
      @NonNull RelativeLayout signUpWithGoogleLayout,
      @NonNull LayoutTermsConditionsAgreeingBinding termsConditionsAgreeing) {
    this.rootView = rootView;
    this.close = close;
    this.signIn = signIn;
    this.signUpWithEmailButton = signUpWithEmailButton;
    this.signUpWithGoogleLayout = signUpWithGoogleLayout;
    this.termsConditionsAgreeing = termsConditionsAgreeing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignUpSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own root; the parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_social, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentAuthSignUpSocialBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup below stores its id before searching, so a break leaves id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.button_holder;
      LinearLayout buttonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_holder);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content_holder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.label_product;
      ImageView labelProduct = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_product);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.label_sign_up;
      TextView labelSignUp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_sign_up);
      if (labelSignUp == null) {
        break missingId;
      }

      id = R.id.lineTitleText;
      TextView lineTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lineTitleText);
      if (lineTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before
      // sign_in and the later ids are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.sign_in;
      TextView signIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_in);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_up_with_email;
      MaterialButton signUpWithEmailButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_up_with_email);
      if (signUpWithEmailButton == null) {
        break missingId;
      }

      id = R.id.sign_up_with_google;
      RelativeLayout signUpWithGoogleLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_up_with_google);
      if (signUpWithGoogleLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions_agreeing;
      // The include is found as a plain View first, then passed to
      // LayoutTermsConditionsAgreeingBinding.bind; a missing include is reported by its own id
      // before that nested bind is reached.
      View termsConditionsAgreeing = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.terms_conditions_agreeing);
      if (termsConditionsAgreeing == null) {
        break missingId;
      }
      LayoutTermsConditionsAgreeingBinding binding_termsConditionsAgreeing = LayoutTermsConditionsAgreeingBinding.bind(termsConditionsAgreeing);

      // text_sign_up_google is required but not kept, as are button_holder, content_holder,
      // label_product, label_sign_up and lineTitleText; removing any from the layout makes bind
      // throw.
      id = R.id.text_sign_up_google;
      TextView textSignUpGoogle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_sign_up_google);
      if (textSignUpGoogle == null) {
        break missingId;
      }

      return new FragmentAuthSignUpSocialBinding(rootView2, close, signIn, signUpWithEmailButton,
          signUpWithGoogleLayout, binding_termsConditionsAgreeing);
    }
    // Example: button_holder is found but close is not, so id holds R.id.close and the message
    // ends with package:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
