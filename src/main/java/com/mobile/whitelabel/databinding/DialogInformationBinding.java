/*
 * Inflates the dialog_information layout and wraps its root after checking for a got-it button, a
 * description text and a title text. The short inflate overload forwards a null parent and no
 * attachment. The full overload inflates detached, attaches when asked, runs the three checks in
 * order and either builds the binding or throws on the first missing view. Only the root
 * LinearLayout is kept.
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

public final class DialogInformationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogInformationBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is given to the inflater only so that the root gets matching layout params.
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    // This flag being true assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // The order is button_got_it, description, title. A layout lacking description and title
    // reports description, because the break happens at the first null lookup.
    missingId: {
      id = R.id.button_got_it;      MaterialButton buttonGotIt = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.description;      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The root must be a LinearLayout.
      return new DialogInformationBinding((LinearLayout) root);
    }
    // Only a break leads here; getResourceName turns the stored int id into a name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
