/*
 * Inflates dialog_verify_bank_account and checks, in a fixed order, that ten children exist under
 * the LinearLayout root: a PinView named code, several TextViews, two TextInputEditText amounts
 * with their TextInputLayout holders, an amounts container and a MaterialButton. Only the root is
 * stored, so getRoot is the binding's one way into the layout. The one-argument inflate defers to
 * the three-argument one with no parent and no attachment.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVerifyBankAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogVerifyBankAccountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogVerifyBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, and only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each check sets id before its lookup, so a break carries the failing id: if code is found
      // but description is not, id is R.id.description when control leaves the block.
      id = R.id.code;
      // Each cast assumes the layout declares that view type; a view found under the id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      PinView code = (PinView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_amount;
      TextInputEditText firstAmount =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (firstAmount == null) {
        break missingId;
      }

      id = R.id.first_amount_holder;
      TextInputLayout firstAmountHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (firstAmountHolder == null) {
        break missingId;
      }

      id = R.id.holder_amounts;
      LinearLayout holderAmounts = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderAmounts == null) {
        break missingId;
      }

      id = R.id.second_amount;
      TextInputEditText secondAmount =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (secondAmount == null) {
        break missingId;
      }

      id = R.id.second_amount_holder;
      TextInputLayout secondAmountHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (secondAmountHolder == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_button;
      MaterialButton verifyButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new DialogVerifyBankAccountBinding((LinearLayout) root);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
