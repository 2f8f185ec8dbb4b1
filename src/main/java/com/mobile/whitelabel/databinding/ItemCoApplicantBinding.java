/*
 * Keeps final references to the required children of the item_co_applicant layout, one
 * MaterialButton and four text views, found once when inflate runs. inflate builds the tree, looks
 * each child up by ID in a fixed order, and either returns a binding holding all of them or throws
 * NullPointerException naming the first ID that was missing.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCoApplicantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView fullNameValue;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView typeValue;

  public ItemCoApplicantBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView emailValue,
      @NonNull TextView fullNameValue, @NonNull TextView statusValue, @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emailValue = emailValue;
    this.fullNameValue = fullNameValue;
    this.statusValue = statusValue;
    this.typeValue = typeValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which is cast to LinearLayout below; attaching
    // happens just after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_co_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Field names do not match the IDs: the button is R.id.action and the text views use the bare
    // IDs email, full_name, status and type, so a rename in the layout must be mirrored here; the
    // first null ends the block with id still set to that ID.
    missingId: {
      id = R.id.action;
      MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView emailValue = ViewBindings.findChildViewById(root, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullNameValue = ViewBindings.findChildViewById(root, id);
      if (fullNameValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusValue = ViewBindings.findChildViewById(root, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeValue = ViewBindings.findChildViewById(root, id);
      if (typeValue == null) {
        break missingId;
      }

      return new ItemCoApplicantBinding((LinearLayout) root, actionButton, emailValue,
          fullNameValue, statusValue, typeValue);
    }
    // Converts the ID left in id into its resource name so the thrown message identifies which
    // view the layout lacked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
