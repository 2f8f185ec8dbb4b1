/*
 * Keeps references to the freelance income layout's two text inputs and their holders. inflate
 * builds the layout and hands its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up four views by id and fails on the first one missing. The binding cannot
 * be changed once built.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Represent fields for income "freelance" type - monthly income plus source of income.
 */
public final class LayoutIncomeFreelanceFieldsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The input and its holder are looked up under separate ids, freelance_monthly_income and
   * freelance_monthly_income_holder, which are not the ids used by the classic income form.
   */
  public final TextInputEditText freelanceMonthlyIncomeInput;

  public final TextInputLayout freelanceMonthlyIncomeHolder;

  public final TextInputEditText incomeSourceInput;

  public final TextInputLayout incomeSourceHolder;

  public LayoutIncomeFreelanceFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText freelanceMonthlyIncomeInput,
      @NonNull TextInputLayout freelanceMonthlyIncomeHolder,
      @NonNull TextInputEditText incomeSourceInput, @NonNull TextInputLayout incomeSourceHolder) {
    this.rootView = rootView;
    this.freelanceMonthlyIncomeInput = freelanceMonthlyIncomeInput;
    this.freelanceMonthlyIncomeHolder = freelanceMonthlyIncomeHolder;
    this.incomeSourceInput = incomeSourceInput;
    this.incomeSourceHolder = incomeSourceHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeFreelanceFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeFreelanceFieldsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root and parent only supplies
    // layout params. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_income_freelance_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in the order monthly input, monthly holder, source input, source holder.
   * Example: with both monthly views present but income_source missing, id holds
   * R.id.income_source at the break and the exception names it.
   */
  @NonNull
  public static LayoutIncomeFreelanceFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tenantcloud.tenant.R.id.freelance_monthly_income;
      TextInputEditText freelanceMonthlyIncomeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (freelanceMonthlyIncomeInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.freelance_monthly_income_holder;
      TextInputLayout freelanceMonthlyIncomeHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (freelanceMonthlyIncomeHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.income_source;
      TextInputEditText incomeSourceInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (incomeSourceInput == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.income_source_holder;
      TextInputLayout incomeSourceHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (incomeSourceHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new LayoutIncomeFreelanceFieldsBinding((LinearLayout) rootView,
          freelanceMonthlyIncomeInput, freelanceMonthlyIncomeHolder, incomeSourceInput,
          incomeSourceHolder);
    }
    // The id still held in id is turned into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
