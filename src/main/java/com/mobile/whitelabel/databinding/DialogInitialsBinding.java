/*
 * Inflates the dialog_initials layout and checks for a button, a text input, its surrounding input
 * layout with id price_holder, and a title text before wrapping the root. The short inflate
 * overload passes a null parent and no attachment to the full overload. The required ids match
 * those of the coupon dialog binding, but this binding keeps only the root LinearLayout and none
 * of the children.
 */
package com.mobile.whitelabel.databinding;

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

public final class DialogInitialsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogInitialsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitialsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching; parent contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_initials, parent, false);
    // A null parent with attachToParent true fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // The checks run in the order button, input, price_holder, title, and the break carries the
    // first absent id. For example, a layout with a button but no input reports R.id.input, and
    // the last two lookups are skipped.
    missingId: {
      id = R.id.button;      Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;      TextInputEditText input = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.price_holder;      TextInputLayout priceHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.title;      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found by this point. The cast requires the layout's root to be a
      // LinearLayout.
      return new DialogInitialsBinding((LinearLayout) root);
    }
    // Runs only after a break out of the labeled block.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
