/*
 * Inflates the dialog_transaction_filter layout and returns a binding holding its LinearLayout
 * root once the recycler_view RecyclerView is found. The one-argument inflate delegates to the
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

public final class DialogTransactionFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTransactionFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transaction_filter, parent, false);
    // Attaching precedes the check, so a missing recycler_view throws with the root already added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogTransactionFilterBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
