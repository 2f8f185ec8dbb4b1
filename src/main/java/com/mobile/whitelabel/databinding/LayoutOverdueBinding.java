/*
 * Binds the overdue layout, which has a LinearLayout root, to its RecyclerView of invoices. bind
 * requires two children in order, a header text view and the RecyclerView, and throws a
 * NullPointerException naming the first one missing. Only the RecyclerView is stored.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOverdueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView invoicesRecyclerView;

  public LayoutOverdueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView invoicesRecyclerView) {
    this.rootView = rootView;
    this.invoicesRecyclerView = invoicesRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The view is added afterwards only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_overdue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverdueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header must exist for binding to succeed, even though no field keeps it. A layout
      // without it is rejected under this ID.
      id = R.id.connect_with_ll_header;
      TextView connectWithLlHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectWithLlHeader == null) {
        break missingId;
      }

      id = R.id.invoices_recycler_view;
      // This is reached only when the header was found, so a missing list is reported under its
      // own ID.
      RecyclerView invoicesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      return new LayoutOverdueBinding((LinearLayout) rootView, invoicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
