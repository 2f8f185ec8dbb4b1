/*
 * Binds the views of a lease details card: text views for address, dates and price, a progress
 * bar, a list and an embedded status badge. bind resolves six plain views by id, then finds the
 * included status view and passes it to the badge's own binding class. Callers reach the badge's
 * views through statusBadge. Lookup stops at the first missing id with an exception naming it.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LayoutLeaseDetailsCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView address;

  public final TextView dateFrom;

  public final TextView dateTo;

  public final TextView price;

  public final ProgressBar progress;

  /**
   * No adapter or layout manager is set on this list here; callers have to configure it.
   */
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding built from the view found under the status id, not a plain view.
   */
  public final ItemStatusBadgeBinding statusBadge;

  public LayoutLeaseDetailsCardBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView dateFrom, @NonNull TextView dateTo, @NonNull TextView price,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull ItemStatusBadgeBinding statusBadge) {
    this.rootView = rootView;
    this.address = address;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.price = price;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaseDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaseDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_lease_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is address, date_from, date_to, price, progress, recycler_view, status. Example:
   * with address present but date_from missing, id is R.id.date_from when the block is left, so
   * the exception names date_from.
   */
  @NonNull
  public static LayoutLeaseDetailsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tenantcloud.tenant.R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.date_from;
      TextView dateFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.date_to;
      TextView dateTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Fetched as a plain View with no cast, because it is only handed on to the nested binding.
      // A missing status id still takes the shared error path below.
      id = com.tenantcloud.tenant.R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // Runs after the null check, so ItemStatusBadgeBinding.bind never receives null here. Any
      // exception it throws propagates as is and does not go through the missing-id message below.
      ItemStatusBadgeBinding statusBadge = ItemStatusBadgeBinding.bind(status);

      // Reached only after all seven lookups and the nested bind succeed. The root is cast to
      // LinearLayout here, last.
      return new LayoutLeaseDetailsCardBinding((LinearLayout) rootView, address, dateFrom, dateTo,
          price, progress, recyclerView, statusBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
