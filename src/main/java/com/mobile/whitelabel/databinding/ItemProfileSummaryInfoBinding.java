/*
 * Binds the profile summary info item layout: a title TextView and seven value TextViews
 * (available, balance, count, credit limit, high credit, past due, payment) held in final fields.
 * The three-argument inflate builds the view tree and looks up all eight views in declaration
 * order. It returns a binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException with the missing id's resource name. The one-argument inflate is a shortcut
 * with no parent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileSummaryInfoBinding implements ViewBinding {
  /**
   * Root view, obtained by casting the inflated layout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView availableValue;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final TextView creditLimitValue;

  @NonNull
  public final TextView highCreditValue;

  @NonNull
  public final TextView pastDueValue;

  @NonNull
  public final TextView paymentValue;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the same order inflate finds them; it stores them without null checks,
   * relying on inflate to have found each one.
   */
  public ItemProfileSummaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableValue, @NonNull TextView balanceValue, @NonNull TextView countValue,
      @NonNull TextView creditLimitValue, @NonNull TextView highCreditValue,
      @NonNull TextView pastDueValue, @NonNull TextView paymentValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.availableValue = availableValue;
    this.balanceValue = balanceValue;
    this.countValue = countValue;
    this.creditLimitValue = creditLimitValue;
    this.highCreditValue = highCreditValue;
    this.pastDueValue = pastDueValue;
    this.paymentValue = paymentValue;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the root returned by inflate is
    // always the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.item_profile_summary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the failed view. With
    // available_value present but balance_value absent, the block exits at R.id.balance_value and
    // the six later views are never searched.
    missingId: {
      id = R.id.available_value;
      TextView availableValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (availableValue == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.count_value;
      TextView countValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.credit_limit_value;
      TextView creditLimitValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (creditLimitValue == null) {
        break missingId;
      }

      id = R.id.high_credit_value;
      TextView highCreditValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (highCreditValue == null) {
        break missingId;
      }

      id = R.id.past_due_value;
      TextView pastDueValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (pastDueValue == null) {
        break missingId;
      }

      id = R.id.payment_value;
      TextView paymentValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ItemProfileSummaryInfoBinding((LinearLayout) root, availableValue, balanceValue,
          countValue, creditLimitValue, highCreditValue, pastDueValue, paymentValue, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
