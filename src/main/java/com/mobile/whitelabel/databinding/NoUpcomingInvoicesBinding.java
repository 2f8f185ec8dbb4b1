/*
 * Wraps the no_upcoming_invoices layout, a LinearLayout root with no child views bound by ID. The
 * binding is either inflated here or built straight from an existing root through the constructor,
 * as LayoutUpcomingInvoicesBinding does for its included block.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class NoUpcomingInvoicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Any LinearLayout is accepted as is; no lookup or validation takes place.
   */
  public NoUpcomingInvoicesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoUpcomingInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoUpcomingInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching needs a non-null parent and is done by
    // addView.
    View root = inflater.inflate(R.layout.no_upcoming_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // A null root is reported with the message rootView before the cast and the constructor run.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new NoUpcomingInvoicesBinding((LinearLayout) root);
  }
}
