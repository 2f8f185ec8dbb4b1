/*
 * Inflates the dialog_amount layout and binds its LinearLayout root, a Button and a
 * TextInputEditText into a ViewBinding. inflate requires four ids below the root, checked in the
 * order button, input, price_holder, title. It throws a NullPointerException naming the first one
 * absent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

public final class DialogAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The edit field itself; its TextInputLayout with id price_holder is checked but not stored.
   */
  @NonNull
  public final TextInputEditText input;

  public DialogAmountBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens before the lookups, so a throw below leaves the view already added to
    // parent.
    View root = inflater.inflate(R.layout.dialog_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // If only title is missing, the first three lookups succeed and the message names title.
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

      // price_holder and title must exist for inflate to succeed, even though the binding exposes
      // neither.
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

      return new DialogAmountBinding((LinearLayout) root, button, input);
    }
    // Reached only via a break, with id naming the view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
