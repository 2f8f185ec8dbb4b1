/*
 * Inflates the fragment_delete_account_confirm_phrase layout and exposes its back and delete
 * buttons, its agreement checkbox and its confirm-phrase field. It also exposes two included
 * layouts, an info panel and a cancel toolbar, each wrapped in its own binding. The three-argument
 * inflate does the work: it inflates detached, attaches on request, then looks up every required
 * ID in a fixed order. A null lookup ends the sequence and the absent ID's resource name is thrown
 * in a NullPointerException, so inflate never returns a partly filled binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

public final class FragmentDeleteAccountConfirmPhraseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonDeleteAccount;

  /**
   * Filled from the view with ID checkBox_agreement.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * Filled from the view with ID confirm_phrase; its confirm_phrase_holder wrapper must exist but
   * is not kept.
   */
  @NonNull
  public final TextInputEditText confirmPhraseInput;

  /**
   * Binding for the included delete_account_info layout, built from the root view of that include.
   */
  @NonNull
  public final LayoutInfoPanelBinding deleteAccountInfo;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentDeleteAccountConfirmPhraseBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonDeleteAccount,
      @NonNull CheckBox agreementCheckBox, @NonNull TextInputEditText confirmPhraseInput,
      @NonNull LayoutInfoPanelBinding deleteAccountInfo, @NonNull ToolbarCancelBinding toolbar) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.agreementCheckBox = agreementCheckBox;
    this.confirmPhraseInput = confirmPhraseInput;
    this.deleteAccountInfo = deleteAccountInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeleteAccountConfirmPhraseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller is responsible for placing the returned
    // root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the root receive layout params that fit the
    // parent. Attaching is a separate step, so attachToParent true with a null parent throws at
    // addView.
    View rootView = inflater.inflate(R.layout.fragment_delete_account_confirm_phrase, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // A break leaves this block before the return and drops to the throw below, with id set to the
    // failed lookup.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_delete_account;
      MaterialButton buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.checkBox_agreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      // The ID confirm_phrase must name a TextInputEditText; a plain EditText there fails the
      // assignment with ClassCastException.
      id = R.id.confirm_phrase;
      TextInputEditText confirmPhrase = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhrase == null) {
        break missingId;
      }

      id = R.id.confirm_phrase_holder;
      TextInputLayout confirmPhraseHolder = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhraseHolder == null) {
        break missingId;
      }

      id = R.id.delete_account_info;
      // The info panel is an include, so its root is fetched as a plain View and wrapped only
      // after it is known to be non-null.
      View deleteAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountInfo == null) {
        break missingId;
      }
      // The nested binding is built at once, before disclaimer and toolbar are checked, so an
      // exception from this bind comes before those IDs are reported missing.
      LayoutInfoPanelBinding binding_deleteAccountInfo = LayoutInfoPanelBinding.bind(deleteAccountInfo);

      // disclaimer, navigation_container and root_terms_and_condition must be present, but the
      // binding does not expose them.
      id = R.id.disclaimer;
      LinearLayout disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.root_terms_and_condition;
      LinearLayout rootTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rootTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; the arguments follow the
      // constructor's parameter order.
      return new FragmentDeleteAccountConfirmPhraseBinding((LinearLayout) rootView, buttonBack,
          buttonDeleteAccount, checkBoxAgreement, confirmPhrase, binding_deleteAccountInfo,
          binding_toolbar);
    }
    // getResourceName turns the failing id into a package:id/entry name, so the message shows
    // which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
