/*
 * Inflates the dialog_base_two_options layout and wraps it in a binding after confirming five
 * required children: a button holder, no and yes buttons, a message text and a title text. The
 * short inflate overload passes a null parent and no attachment to the full overload. That
 * overload inflates, optionally attaches, runs the presence checks in a fixed order and either
 * builds the binding or throws. Only the root LinearLayout is stored, even though every child
 * lookup must succeed.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseTwoOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogBaseTwoOptionsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseTwoOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attachToRoot false so that the layout params come from parent
    // without adding the view to it yet.
    View root = inflater.inflate(R.layout.dialog_base_two_options, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Each lookup first assigns id and then tests the result, so a break carries the id of the
    // failing view. The checks run in the order holder, no, yes, message, title, so if both
    // buttons are missing, button_no is the one reported.
    missingId: {
      id = R.id.button_holder;      LinearLayout buttonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.button_no;      MaterialButton buttonNo = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;      MaterialButton buttonYes = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.message;      TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // This line runs only when all five lookups found a view. The cast requires the layout's
      // root to be a LinearLayout.
      return new DialogBaseTwoOptionsBinding((LinearLayout) root);
    }
    // Reached only by a break; getResourceName converts the int id into a readable name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
