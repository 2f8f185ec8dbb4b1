/*
 * Inflates the dialog_provide_info layout and returns a binding holding its LinearLayout root. The
 * three-argument inflate confirms four children in order (button, input, price_holder and title),
 * each assigned to the widget type declared for it, then builds the binding. The one-argument form
 * delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogProvideInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogProvideInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvideInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater returns the inflated view and uses
    // parent only for its layout params.
    View root = inflater.inflate(R.layout.dialog_provide_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // The break exits with id set to the first absent child, and the search order is fixed; so a
    // layout lacking both input and title reports input. A child of the wrong widget type fails
    // its assignment with ClassCastException instead.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.price_holder;
      TextInputLayout priceHolder = ViewBindings.findChildViewById(root, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new DialogProvideInfoBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
