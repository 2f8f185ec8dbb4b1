/*
 * Gives typed access to the views of the fragment_manual layout: five TextInputEditText fields for
 * account holder name, account name, routing number, account number and its confirmation, a
 * MaterialButton, and two included sub-layouts wrapped as LayoutInfoPanelBinding and
 * ToolbarCancelBinding. inflate inflates the layout and optionally adds it to parent. It then
 * looks up fourteen ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentManualBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextInputEditText accountHolderName;

  public final TextInputEditText accountName;

  public final TextInputEditText accountNumber;

  public final MaterialButton buttonAction;

  public final TextInputEditText confirmAccountNumber;

  public final LayoutInfoPanelBinding infoPanel;

  public final TextInputEditText routingNumber;

  public final ToolbarCancelBinding toolbar;

  public FragmentManualBinding(LinearLayout root, TextInputEditText accountHolderName,
      TextInputEditText accountName, TextInputEditText accountNumber, MaterialButton buttonAction,
      TextInputEditText confirmAccountNumber, LayoutInfoPanelBinding infoPanel,
      TextInputEditText routingNumber, ToolbarCancelBinding toolbar) {
    this.root = root;
    this.accountHolderName = accountHolderName;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.buttonAction = buttonAction;
    this.confirmAccountNumber = confirmAccountNumber;
    this.infoPanel = infoPanel;
    this.routingNumber = routingNumber;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Returns a detached root with no parent-derived layout params, so the caller must attach it.
   */
  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attachment is the addView below, which runs before
    // any lookup, so a missing view throws with root already in parent.
    View root = inflater.inflate(R.layout.fragment_manual, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, and a null result breaks out of this block past the return to
    // the throw. If account_name and routing_number are both absent, the break at account_name
    // comes first, so only account_name is reported.
    missingId: {
      id = R.id.account_holder_name;
      // findChildViewById returns null when root holds no child with this id. A child with the id
      // but of another class makes the cast throw ClassCastException.
      TextInputEditText accountHolderName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountHolderName == null) {
        break missingId;
      }

      // The TextInputLayout holders must exist, but none is kept in a field; the same holds for
      // content below.
      id = R.id.account_holder_name_holder;
      TextInputLayout accountHolderNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountHolderNameHolder == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextInputEditText accountName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_holder;
      TextInputLayout accountNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountNameHolder == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextInputEditText accountNumber = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_holder;
      TextInputLayout accountNumberHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountNumberHolder == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.confirm_account_number;
      TextInputEditText confirmAccountNumber = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (confirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.confirm_account_number_holder;
      TextInputLayout confirmAccountNumberHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (confirmAccountNumberHolder == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      // Assigning id inside the call keeps it current, so a missing info_block is the id reported.
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.info_block);
      if (infoBlock == null) {
        break missingId;
      }
      // The found view is passed to LayoutInfoPanelBinding.bind, and the resulting binding, not
      // the view, becomes the infoPanel field.
      LayoutInfoPanelBinding infoPanel = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.routing_number;
      TextInputEditText routingNumber = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_holder;
      TextInputLayout routingNumberHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (routingNumberHolder == null) {
        break missingId;
      }

      View toolbar2 = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.toolbar);
      if (toolbar2 == null) {
        break missingId;
      }
      // The toolbar view follows the same pattern and becomes a ToolbarCancelBinding.
      ToolbarCancelBinding toolbar = ToolbarCancelBinding.bind(toolbar2);

      // Requires a LinearLayout at the top of fragment_manual, otherwise ClassCastException is
      // thrown. The arguments follow the constructor's parameter order.
      return new FragmentManualBinding((LinearLayout) root, accountHolderName, accountName,
          accountNumber, buttonAction, confirmAccountNumber, infoPanel, routingNumber, toolbar);
    }
    // getResourceName gives the id's full name in package:id/entry form, for example
    // <package>:id/routing_number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
