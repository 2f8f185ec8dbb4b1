/*
 * Inflates the dialog_coupon layout, checks four required children and returns a binding that
 * holds the root plus the button and the text input. The short overload delegates with a null
 * parent and no attachment. The full overload looks up button, input, price_holder and title in
 * that order and throws on the first one that is missing. Price_holder and title must exist, but
 * they are not kept as fields.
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

public final class DialogCouponBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This holds the view with id R.id.button, set only after its lookup succeeded.
   */
  public final Button button;

  /**
   * This holds the TextInputEditText with id R.id.input; it is non-null whenever a binding exists.
   */
  public final TextInputEditText input;

  /**
   * The constructor stores the given views as they are; inflate always passes views that were
   * already found non-null.
   */
  public DialogCouponBinding(LinearLayout rootView, Button button, TextInputEditText input) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, and parent supplies only layout params.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Each step records its id before looking it up, so a break reports the first absent view. If
    // the button and the input are present but price_holder is missing, the message names
    // price_holder and title is never checked.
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

      // Only button and input go into the binding, together with the root, which must be a
      // LinearLayout for the cast to succeed.
      return new DialogCouponBinding((LinearLayout) root, button, input);
    }
    // Reached only after a break; the int id is turned into its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
