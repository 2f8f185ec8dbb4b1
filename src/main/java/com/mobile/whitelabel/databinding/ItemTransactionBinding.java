/*
 * Inflates the item_transaction layout and binds its date, name and price TextViews, the recurring
 * ImageView and a nested binding for the status view. inflate checks seven ids in order under the
 * root, stops at the first missing one and throws a NullPointerException naming it. header_holder
 * and root_holder must exist but are not kept. The view under the id status is not stored
 * directly: it is passed to ItemStatusBadgeBinding.bind, and the returned binding becomes
 * statusBadge.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView recurring;

  /**
   * A binding rather than a view, built from the view whose id is status; the field name differs
   * from that id.
   */
  @NonNull
  public final ItemStatusBadgeBinding statusBadge;

  /**
   * rootView comes first, then the four views in their lookup order, then the nested binding.
   */
  public ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView name, @NonNull TextView price, @NonNull ImageView recurring,
      @NonNull ItemStatusBadgeBinding statusBadge) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.price = price;
    this.recurring = recurring;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      // header_holder and root_holder take part in the ordered checks, so their absence stops
      // inflation, but neither is passed to the constructor.
      id = R.id.header_holder;
      LinearLayout headerHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recurring;
      ImageView recurring = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.root_holder;
      LinearLayout rootHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rootHolder == null) {
        break missingId;
      }

      id = R.id.status;
      // Fetched as a plain View because it only feeds ItemStatusBadgeBinding.bind. The null check
      // here covers only the status view itself.
      View status = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }
      ItemStatusBadgeBinding statusBadge = ItemStatusBadgeBinding.bind(status);

      // The LinearLayout cast of root happens only after all seven checks have passed.
      return new ItemTransactionBinding((LinearLayout) root, date, name, price, recurring,
          statusBadge);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
