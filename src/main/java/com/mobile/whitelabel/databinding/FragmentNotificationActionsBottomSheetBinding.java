/*
 * Inflates the notification-actions bottom-sheet layout and confirms its required children are
 * present before wrapping the root LinearLayout. Both inflate overloads end in bind, which checks
 * six child ids in a fixed order and either returns the binding or throws naming the first absent
 * id. Only rootView is kept as a field.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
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

public final class FragmentNotificationActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentNotificationActionsBottomSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationActionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationActionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. Attachment is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_actions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationActionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        // Checks run in this order. If button_cancel exists but button_save does not, id was just
        // set to R.id.button_save, so the thrown message names that one.
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkbox_email;
      View checkboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmail == null) {
        break missingId;
      }
      // Each checkbox row is handed to ItemOptionWithCheckboxBinding.bind after its presence
      // check, so an exception from that call also leaves this method.
      ItemOptionWithCheckboxBinding.bind(checkboxEmail);

      id = R.id.checkbox_push;
      View checkboxPush = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPush == null) {
        break missingId;
      }
      ItemOptionWithCheckboxBinding.bind(checkboxPush);

      id = R.id.checkbox_sms;
      View checkboxSms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSms == null) {
        break missingId;
      }
      ItemOptionWithCheckboxBinding.bind(checkboxSms);

      id = R.id.footer_holder;
      LinearLayout footerHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerHolder == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. Any other root type throws ClassCastException
      // here, after every child check has passed.
      return new FragmentNotificationActionsBottomSheetBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
