/*
 * Inflates the dialog_bottom_picker layout and verifies four children before wrapping it: a cancel
 * text, a NumberPicker with id data, a done button and a footer holder. The short inflate overload
 * delegates with a null parent and no attachment. The full overload checks the children in a fixed
 * order and throws on the first one that is absent. Only the root LinearLayout is retained on
 * success.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomPickerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogBottomPickerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is handed to the inflater only for layout params; attachment is a separate step.
    View root = inflater.inflate(R.layout.dialog_bottom_picker, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Because id is reassigned before each lookup, the break leaves it pointing at the failing
    // view. For instance, if cancel is found but data is not, the exception names the data id, and
    // done and footer_holder are never looked up.
    missingId: {
      id = R.id.cancel;      TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.data;      NumberPicker data = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.done;      MaterialButton done = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.footer_holder;      LinearLayout footerHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (footerHolder == null) {
        break missingId;
      }

      // This is reached only when cancel, data, done and footer_holder were all found. The root
      // must be a LinearLayout for the cast to succeed.
      return new DialogBottomPickerBinding((LinearLayout) root);
    }
    // The name lookup runs only on the failure path, after a break.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
