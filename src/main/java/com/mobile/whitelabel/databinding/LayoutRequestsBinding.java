/*
 * Binds layout_requests, a LinearLayout root holding a header text view and a RecyclerView, to a
 * typed holder. Both inflate overloads inflate detached, attach by hand if asked, and pass the
 * root to bind. bind checks that both children exist before building the binding around the
 * RecyclerView.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRequestsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public LayoutRequestsBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a null parent is allowed as long as attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRequestsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If the header is missing, id still holds R.id.requests_header at the break, so the thrown
      // message names requests_header; a missing RecyclerView is reported the same way with its
      // own ID.
      id = R.id.requests_header;
      TextView requestsHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (requestsHeader == null) {
        break missingId;
      }

      id = R.id.requests_recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutRequestsBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
