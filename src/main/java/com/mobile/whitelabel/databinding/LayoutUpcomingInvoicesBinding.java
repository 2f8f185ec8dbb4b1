/*
 * Binds the layout_upcoming_invoices layout: a LinearLayout root with a header TextView, a
 * RecyclerView and an included empty-state block. bind looks up the three children in a fixed
 * order and stops at the first one missing, putting its resource name in a NullPointerException.
 * The included block is wrapped in its own NoUpcomingInvoicesBinding, so callers reach it through
 * the noUpcomingInvoices field rather than through a raw view.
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

public final class LayoutUpcomingInvoicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView invoicesRecyclerView;

  /**
   * Wraps the root of the included no_upcoming_invoices block. Its constructor takes that view as
   * is and makes no further child lookups.
   */
  @NonNull
  public final NoUpcomingInvoicesBinding noUpcomingInvoices;

  public LayoutUpcomingInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView invoicesRecyclerView,
      @NonNull NoUpcomingInvoicesBinding noUpcomingInvoices) {
    this.rootView = rootView;
    this.invoicesRecyclerView = invoicesRecyclerView;
    this.noUpcomingInvoices = noUpcomingInvoices;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpcomingInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpcomingInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens through addView when requested,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upcoming_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpcomingInvoicesBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The header is checked first. If it is missing, the error names connect_with_ll_header even
      // when the later views are also absent.
      id = R.id.connect_with_ll_header;
      TextView connectWithLlHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectWithLlHeader == null) {
        break missingId;
      }

      id = R.id.invoices_recycler_view;
      RecyclerView invoicesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_upcoming_invoices;
      View noUpcomingInvoices = ViewBindings.findChildViewById(rootView, id);
      if (noUpcomingInvoices == null) {
        break missingId;
      }
      // The included view is cast to LinearLayout, so the included layout's root must be that type
      // or a ClassCastException follows.
      NoUpcomingInvoicesBinding binding_noUpcomingInvoices =
          new NoUpcomingInvoicesBinding((LinearLayout) noUpcomingInvoices);

      return new LayoutUpcomingInvoicesBinding((LinearLayout) rootView, invoicesRecyclerView,
          binding_noUpcomingInvoices);
    }
    // id still holds the last ID assigned before the break. That is the view that failed the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
