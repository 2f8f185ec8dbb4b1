/*
 * Inflates the dialog_rent_reporting_info_tip layout and returns a binding holding its
 * LinearLayout root. The three-argument inflate requires four children before building the
 * binding, checked in this order: button_got_it, ongoing_holder, past_ongoing_holder and title.
 * The one-argument form delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTellaRioInfoTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTellaRioInfoTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTellaRioInfoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTellaRioInfoTipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rent_reporting_info_tip, parent, false);
    // Attaching happens before the checks, so a missing child throws with the root already added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // The first absent id wins: a layout lacking both ongoing_holder and title reports
    // ongoing_holder, since the break skips every later lookup.
    missingId: {
      id = R.id.button_got_it;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(root, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.ongoing_holder;
      LinearLayout ongoingHolder = ViewBindings.findChildViewById(root, id);
      if (ongoingHolder == null) {
        break missingId;
      }

      id = R.id.past_ongoing_holder;
      LinearLayout pastOngoingHolder = ViewBindings.findChildViewById(root, id);
      if (pastOngoingHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTellaRioInfoTipBinding((LinearLayout) root);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
