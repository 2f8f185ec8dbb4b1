/*
 * Inflates the batch list layout and exposes the pay button, the total text, the list, and nested
 * bindings for the empty-state include and the toolbar. The three-argument inflate inflates
 * without attaching, adds the root to the parent on request, and checks each required id in order
 * inside a labeled block. If every lookup succeeds it returns a binding on the LinearLayout root.
 * Otherwise the first missing id is thrown as a NullPointerException naming that resource.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBatchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoPaymentOrderLayoutBinding noPaymentOrder;

  @NonNull
  public final Button payNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView totalValue;

  public FragmentBatchListBinding(@NonNull LinearLayout rootView,
      @NonNull NoPaymentOrderLayoutBinding noPaymentOrder, @NonNull Button payNow,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBackTitleBinding toolbar,
      @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.noPaymentOrder = noPaymentOrder;
    this.payNow = payNow;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes get no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Adding the root by hand keeps the return value as this layout's root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.amount_holder;
      // amount_holder, progress and total_holder are checked like the stored views, so the layout
      // must keep all three even though the binding exposes none of them.
      LinearLayout amountHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (amountHolder == null) {
        break missingId;
      }

      id = R.id.no_payment_order_layout;
      View noPaymentOrderLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noPaymentOrderLayout == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so bind always receives a real view.
      NoPaymentOrderLayoutBinding binding_noPaymentOrderLayout = NoPaymentOrderLayoutBinding.bind(noPaymentOrderLayout);

      id = R.id.pay_now;
      Button payNow = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.total_holder;
      LinearLayout totalHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (totalHolder == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (totalValue == null) {
        break missingId;
      }

      // Every lookup passed to get here, and the root is cast to LinearLayout, so a different root
      // type throws ClassCastException.
      return new FragmentBatchListBinding((LinearLayout) root, binding_noPaymentOrderLayout,
          payNow, recyclerView, binding_toolbar, totalValue);
    }
    // For a missing pay_now, the message ends in the resource name id/pay_now.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
