/*
 * Inflates the dialog_time_zone layout and returns a binding holding its LinearLayout root after
 * confirming the time_zone_value NumberPicker exists. The one-argument inflate delegates to the
 * three-argument form with no parent and no attaching.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.shawnlin.numberpicker.NumberPicker;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTimeZoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTimeZoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the layout params fit it. attachToRoot stays false, so the inflated
    // view itself is returned.
    View root = inflater.inflate(R.layout.dialog_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.time_zone_value;
      NumberPicker timeZoneValue = ViewBindings.findChildViewById(root, id);
      if (timeZoneValue == null) {
        break missingId;
      }

      return new DialogTimeZoneBinding((LinearLayout) root);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
