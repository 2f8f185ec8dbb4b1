/*
 * Gives typed access to the views of the landlord disclaimer agreement screen. inflate builds the
 * layout and looks up six required ids in order. The info block, the pre-accepted button holder
 * and the toolbar are included layouts, so each is wrapped in a nested binding. The first id that
 * is missing aborts with a NullPointerException naming that id, so a returned binding has every
 * field set.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLandlordDisclaimerAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain LinearLayout, whereas preAcceptedActionButtonHolder is wrapped in the binding of an
   * included layout.
   */
  @NonNull
  public final LinearLayout acceptedActionButtonHolder;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding preAcceptedActionButtonHolder;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentLandlordDisclaimerAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptedActionButtonHolder, @NonNull MaterialButton buttonAction,
      @NonNull TextView disclaimerText, @NonNull LayoutInfoPanelBinding infoBlock,
      @NonNull LayoutApplicationFormBottomNavigationBinding preAcceptedActionButtonHolder,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.acceptedActionButtonHolder = acceptedActionButtonHolder;
    this.buttonAction = buttonAction;
    this.disclaimerText = disclaimerText;
    this.infoBlock = infoBlock;
    this.preAcceptedActionButtonHolder = preAcceptedActionButtonHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandlordDisclaimerAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordDisclaimerAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while the false flag
    // defers attaching to the check below.
    View rootView = inflater.inflate(R.layout.fragment_landlord_disclaimer_agreement, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails at this call.
      parent.addView(rootView);
    }
    int id;
    // A missing view breaks out of this block, and the code after it reports the id that was last
    // assigned.
    missingId: {
      id = R.id.accepted_action_button_holder;
      // A view found with a different class makes this cast throw ClassCastException rather than
      // report a missing id.
      LinearLayout acceptedActionButtonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (acceptedActionButtonHolder == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.info_block;
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // The include's root is passed to bind, which looks up the panel's own children beneath it.
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.pre_accepted_action_button_holder;
      View preAcceptedActionButtonHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (preAcceptedActionButtonHolder == null) {
        break missingId;
      }
      LayoutApplicationFormBottomNavigationBinding binding_preAcceptedActionButtonHolder = LayoutApplicationFormBottomNavigationBinding.bind(preAcceptedActionButtonHolder);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This binding type differs from the toolbar binding in the read-only disclaimer layout, so
      // the two layouts' toolbars are not interchangeable.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentLandlordDisclaimerAgreementBinding((LinearLayout) rootView,
          acceptedActionButtonHolder, buttonAction, disclaimerText, binding_infoBlock,
          binding_preAcceptedActionButtonHolder, binding_toolbar);
    }
    // Example: if button_action is missing, id is R.id.button_action, and the message ends with
    // its package:id/button_action resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
