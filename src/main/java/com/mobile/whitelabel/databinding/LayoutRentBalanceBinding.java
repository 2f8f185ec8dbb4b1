/*
 * Wraps the rent-balance layout, a LinearLayout root with seven child views exposed as fields.
 * bind checks eight ids in a fixed order, one more than it stores, and any absent one aborts with
 * a NullPointerException naming it. Callers get either a fully populated binding or an exception,
 * never a partial one.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRentBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final LinearLayout noRentBalanceHolder;

  @NonNull
  public final TextView noRentSum;

  @NonNull
  public final LinearLayout rentBalanceHolder;

  @NonNull
  public final TextView rentPaidMessage;

  @NonNull
  public final MaterialButton sendAMessage;

  @NonNull
  public final TextView sum;

  public LayoutRentBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNext,
      @NonNull LinearLayout noRentBalanceHolder, @NonNull TextView noRentSum,
      @NonNull LinearLayout rentBalanceHolder, @NonNull TextView rentPaidMessage,
      @NonNull MaterialButton sendAMessage, @NonNull TextView sum) {
    this.rootView = rootView;
    this.imageNext = imageNext;
    this.noRentBalanceHolder = noRentBalanceHolder;
    this.noRentSum = noRentSum;
    this.rentBalanceHolder = rentBalanceHolder;
    this.rentPaidMessage = rentPaidMessage;
    this.sendAMessage = sendAMessage;
    this.sum = sum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root. A non-null parent is still
    // used for layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rent_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static LayoutRentBalanceBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    // Falls through to the throw below with id set to the failing lookup. For example, when
    // no_rent_sum is absent, the first three checks pass and the message names no_rent_sum.
    missingId: {
      // This header must exist but is not passed to the constructor, so the binding exposes no
      // field for it.
      id = R.id.connect_with_ll_header;
      TextView connectWithLlHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectWithLlHeader == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.no_rent_balance_holder;
      LinearLayout noRentBalanceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noRentBalanceHolder == null) {
        break missingId;
      }

      id = R.id.no_rent_sum;
      TextView noRentSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noRentSum == null) {
        break missingId;
      }

      id = R.id.rent_balance_holder;
      LinearLayout rentBalanceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rentBalanceHolder == null) {
        break missingId;
      }

      id = R.id.rent_paid_message;
      TextView rentPaidMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentPaidMessage == null) {
        break missingId;
      }

      id = R.id.send_a_message;
      // The cast requires a MaterialButton or a subclass; any other view type under this id throws
      // ClassCastException rather than the missing-view error.
      MaterialButton sendAMessage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sendAMessage == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast requires the layout's top view
      // to be a LinearLayout.
      return new LayoutRentBalanceBinding((LinearLayout) rootView, imageNext, noRentBalanceHolder,
          noRentSum, rentBalanceHolder, rentPaidMessage, sendAMessage, sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
