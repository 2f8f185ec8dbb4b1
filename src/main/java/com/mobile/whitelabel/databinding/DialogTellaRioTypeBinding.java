/*
 * Inflates the dialog_rent_reporting_type layout and binds its LinearLayout root and divider view.
 * The three-argument inflate checks divider, ongoing and past_ongoing in that order. Only divider
 * is passed to the constructor; the two text views are checked for presence only. The one-argument
 * form delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTellaRioTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public DialogTellaRioTypeBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTellaRioTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTellaRioTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rent_reporting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // If divider is found but ongoing is not, id ends as the ongoing id and past_ongoing is never
    // looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ongoing;
      TextView ongoing = ViewBindings.findChildViewById(root, id);
      if (ongoing == null) {
        break missingId;
      }

      id = R.id.past_ongoing;
      TextView pastOngoing = ViewBindings.findChildViewById(root, id);
      if (pastOngoing == null) {
        break missingId;
      }

      return new DialogTellaRioTypeBinding((LinearLayout) root, divider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
