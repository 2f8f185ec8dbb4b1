/*
 * Inflates the dialog_rental_type layout and returns a binding holding its LinearLayout root once
 * the rental_type_list RecyclerView is found. The one-argument inflate delegates to the
 * three-argument form with a null parent and no attaching.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogRentalTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogRentalTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentalTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rental_type, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rental_type_list;
      RecyclerView rentalTypeList = ViewBindings.findChildViewById(root, id);
      if (rentalTypeList == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogRentalTypeBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
