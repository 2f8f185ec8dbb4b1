/*
 * Inflates the dialog_base layout and checks that it holds an OK button, a message text and a
 * title text before wrapping it in a binding. The two static inflate overloads are the entry
 * points; the one-argument form delegates with no parent and no attachment. The constructor only
 * stores the root. The checked children are not kept as fields, so the binding exposes only the
 * root LinearLayout.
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

public final class DialogBaseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogBaseBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to build layout params;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // The labeled block ends in one of two ways: it returns the binding, or it breaks out with id
    // holding the first lookup that came back null. For example, a layout that has button_ok but
    // no message leaves id equal to R.id.message.
    missingId: {
      id = R.id.button_ok;      MaterialButton buttonOk = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonOk == null) {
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBaseBinding((LinearLayout) root);
    }
    // This is reached only through a break. The numeric id is turned into its resource name so
    // that the exception names the absent view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
