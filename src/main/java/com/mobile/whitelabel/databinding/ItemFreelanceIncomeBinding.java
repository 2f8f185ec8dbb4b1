/*
 * Binds the item_freelance_income layout, a LinearLayout root. It exposes two TextViews for the
 * income source and monthly income values and a nested ItemApplicationInfoTitleBinding for the
 * title child. inflate resolves income_source_value, monthly_income_value and title in that order,
 * then binds the title. It throws a NullPointerException naming the first absent id.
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

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFreelanceIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView incomeSourceValue;

  @NonNull
  public final TextView monthlyIncomeValue;

  /**
   * Bound from the child with id title, so the field name differs from the id.
   */
  @NonNull
  public final ItemApplicationInfoTitleBinding titleBinding;

  public ItemFreelanceIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incomeSourceValue, @NonNull TextView monthlyIncomeValue,
      @NonNull ItemApplicationInfoTitleBinding titleBinding) {
    this.rootView = rootView;
    this.incomeSourceValue = incomeSourceValue;
    this.monthlyIncomeValue = monthlyIncomeValue;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreelanceIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreelanceIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from it.
    // addView then attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_freelance_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child; the first one missing is reported by its resource id.
    int id;
    missingId: {
      TextView incomeSourceValue = (TextView) ViewBindings.findChildViewById(root, R.id.income_source_value);
      if (incomeSourceValue == null) {
        id = R.id.income_source_value;
        break missingId;
      }

      TextView monthlyIncomeValue = (TextView) ViewBindings.findChildViewById(root, R.id.monthly_income_value);
      if (monthlyIncomeValue == null) {
        id = R.id.monthly_income_value;
        break missingId;
      }

      View title = ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The title bind happens last, after both TextViews were found, so its own failures surface
      // only when the text fields are present.
      ItemApplicationInfoTitleBinding binding_title = ItemApplicationInfoTitleBinding.bind(title);

      return new ItemFreelanceIncomeBinding((LinearLayout) root, incomeSourceValue,
          monthlyIncomeValue, binding_title);
    }
    // For instance, a layout lacking monthly_income_value yields a message ending in
    // id/monthly_income_value, since income_source_value was checked first and found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
