/*
 * Inflates an apply screen made of several parts: an options section in a scroll view, an info
 * panel, an in-page progress section, a terms block with a checkbox and text, an action button and
 * a back-and-title toolbar. inflate looks up ten ids in order. Four of them are includes, and each
 * is wrapped in a nested binding as soon as it is found. If every id is present, the root and all
 * ten results go to the constructor; otherwise it throws with the first missing id.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplyNowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonHolder;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final CheckBox checkBoxAgreement;

  /**
   * A nested binding for the included info panel rather than a View; its children are reached
   * through it.
   */
  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  @NonNull
  public final LayoutApplicationOptionsBinding options;

  /**
   * The ScrollView found under options_holder, a separate view from the options binding, which is
   * bound from the view under options.
   */
  @NonNull
  public final ScrollView optionsHolder;

  @NonNull
  public final LayoutProgressInPageBinding progressHolder;

  @NonNull
  public final LinearLayout rootTermsAndCondition;

  @NonNull
  public final TextView textViewAgreement;

  /**
   * Typed as ToolbarBackTitleBinding, so the layout included under the toolbar id must be the one
   * that binding expects.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  public FragmentApplyNowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonHolder, @NonNull MaterialButton buttonAction,
      @NonNull CheckBox checkBoxAgreement, @NonNull LayoutInfoPanelBinding infoBlock,
      @NonNull LayoutApplicationOptionsBinding options, @NonNull ScrollView optionsHolder,
      @NonNull LayoutProgressInPageBinding progressHolder,
      @NonNull LinearLayout rootTermsAndCondition, @NonNull TextView textViewAgreement,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.actionButtonHolder = actionButtonHolder;
    this.buttonAction = buttonAction;
    this.checkBoxAgreement = checkBoxAgreement;
    this.infoBlock = infoBlock;
    this.options = options;
    this.optionsHolder = optionsHolder;
    this.progressHolder = progressHolder;
    this.rootTermsAndCondition = rootTermsAndCondition;
    this.textViewAgreement = textViewAgreement;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is false, so the layout root is returned
    // and can be cast to LinearLayout at the end.
    View root = inflater.inflate(R.layout.fragment_apply_now, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; break out with the failing id if one is missing.
    int id;
    missingId: {
      // If the first three ids are found but info_block is missing, the fourth check breaks before
      // any nested binding has been built.
      id = R.id.action_button_holder;
      LinearLayout actionButtonHolder = ViewBindings.findChildViewById(root, id);
      if (actionButtonHolder == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(root, id);
      if (buttonAction == null) {
        break missingId;
      }

      // These ids mix case, as in checkBox_agreement and textView_agreement, and the R field must
      // be spelled exactly so.
      id = R.id.checkBox_agreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(root, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      id = R.id.info_block;
      View infoBlock = ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      // The info panel is bound right after its null check; a miss on any later id still throws,
      // and this binding is discarded.
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.options;
      View options = ViewBindings.findChildViewById(root, id);
      if (options == null) {
        break missingId;
      }
      LayoutApplicationOptionsBinding binding_options = LayoutApplicationOptionsBinding.bind(options);

      id = R.id.options_holder;
      ScrollView optionsHolder = ViewBindings.findChildViewById(root, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      View progressHolder = ViewBindings.findChildViewById(root, id);
      if (progressHolder == null) {
        break missingId;
      }
      // progress_holder is an include, so its view is wrapped in LayoutProgressInPageBinding
      // before the terms block is looked up.
      LayoutProgressInPageBinding binding_progressHolder = LayoutProgressInPageBinding.bind(progressHolder);

      id = R.id.root_terms_and_condition;
      LinearLayout rootTermsAndCondition = ViewBindings.findChildViewById(root, id);
      if (rootTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.textView_agreement;
      TextView textViewAgreement = ViewBindings.findChildViewById(root, id);
      if (textViewAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // bind runs only after the null check, so it never receives null.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Reached only when all ten lookups succeed; the four includes go in as bindings, and the
      // root must be a LinearLayout for the cast.
      return new FragmentApplyNowBinding((LinearLayout) root, actionButtonHolder, buttonAction,
          checkBoxAgreement, binding_infoBlock, binding_options, optionsHolder,
          binding_progressHolder, rootTermsAndCondition, textViewAgreement, binding_toolbar);
    }
    // Resolves the failed id to its package:type/entry name so the exception message names the
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
