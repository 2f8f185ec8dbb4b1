/*
 * Inflates the item_tradeline layout and binds twenty-one of its TextViews, plus a LinearLayout
 * root, into public final fields. inflate looks each required id up in turn under the root and
 * keeps the current id in one shared local. The first id not found breaks out of the labelled
 * block, and the code after it throws a NullPointerException naming that id. Three more views,
 * summary, summary_container and summary_title, must be present for inflation to succeed, but they
 * are only checked, not stored. The constructor is reached only with a fully resolved set.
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

/**
 * Every field is non-null after inflate returns, because inflate throws before construction if any
 * lookup fails. The constructor stores what it is given without checking it.
 */
public final class ItemTradelineBinding implements ViewBinding {
  /**
   * Root of the inflated item_tradeline layout. inflate casts it to LinearLayout, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field below is found under the id that spells its name in snake_case, for example
   * account_type_value for accountTypeValue and one_hundred_twenty_value for
   * oneHundredTwentyValue.
   */
  @NonNull
  public final TextView accountTypeValue;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView closedValue;

  @NonNull
  public final TextView creditLimitValue;

  @NonNull
  public final TextView industryValue;

  @NonNull
  public final TextView loanTermsValue;

  @NonNull
  public final TextView loanTypeValue;

  @NonNull
  public final TextView ninetyValue;

  @NonNull
  public final TextView notesValue;

  @NonNull
  public final TextView oneHundredTwentyValue;

  @NonNull
  public final TextView openedValue;

  @NonNull
  public final TextView paidValue;

  @NonNull
  public final TextView pastDueValue;

  @NonNull
  public final TextView paymentAmountValue;

  /**
   * Unlike its neighbours, this field's id has no _value suffix: it is found under payments_count.
   */
  @NonNull
  public final TextView paymentsCount;

  @NonNull
  public final TextView remarksValue;

  @NonNull
  public final TextView sixtyValue;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView thirtyValue;

  /**
   * Found under the plain id title, which the separator, type-of-date and upcoming-invoice layouts
   * in this package also use. Each lookup is confined to its own root, so the shared id does not
   * clash.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView verifiedValue;

  /**
   * All twenty-one TextView parameters share one type, so the compiler cannot catch two swapped
   * arguments. The call in inflate passes them in the same alphabetical order as this list, so a
   * new field must be slotted into both at the same position.
   */
  public ItemTradelineBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTypeValue,
      @NonNull TextView balanceValue, @NonNull TextView closedValue,
      @NonNull TextView creditLimitValue, @NonNull TextView industryValue,
      @NonNull TextView loanTermsValue, @NonNull TextView loanTypeValue,
      @NonNull TextView ninetyValue, @NonNull TextView notesValue,
      @NonNull TextView oneHundredTwentyValue, @NonNull TextView openedValue,
      @NonNull TextView paidValue, @NonNull TextView pastDueValue,
      @NonNull TextView paymentAmountValue, @NonNull TextView paymentsCount,
      @NonNull TextView remarksValue, @NonNull TextView sixtyValue, @NonNull TextView statusValue,
      @NonNull TextView thirtyValue, @NonNull TextView title, @NonNull TextView verifiedValue) {
    this.rootView = rootView;
    this.accountTypeValue = accountTypeValue;
    this.balanceValue = balanceValue;
    this.closedValue = closedValue;
    this.creditLimitValue = creditLimitValue;
    this.industryValue = industryValue;
    this.loanTermsValue = loanTermsValue;
    this.loanTypeValue = loanTypeValue;
    this.ninetyValue = ninetyValue;
    this.notesValue = notesValue;
    this.oneHundredTwentyValue = oneHundredTwentyValue;
    this.openedValue = openedValue;
    this.paidValue = paidValue;
    this.pastDueValue = pastDueValue;
    this.paymentAmountValue = paymentAmountValue;
    this.paymentsCount = paymentsCount;
    this.remarksValue = remarksValue;
    this.sixtyValue = sixtyValue;
    this.statusValue = statusValue;
    this.thirtyValue = thirtyValue;
    this.title = title;
    this.verifiedValue = verifiedValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. attachToParent false stops the
    // inflater from adding root, and the explicit addView below does it instead, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tradeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in alphabetical order of id names, and the first absent one decides the message.
    // If both closed_value and title are missing, id still holds closed_value when the break
    // happens, so the exception names only closed_value.
    missingId: {
      id = R.id.account_type_value;
      // findChildViewById walks root's direct children and returns the first match found beneath
      // them, so a duplicated id binds only the earliest occurrence in child order.
      TextView accountTypeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountTypeValue == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.closed_value;
      TextView closedValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (closedValue == null) {
        break missingId;
      }

      id = R.id.credit_limit_value;
      TextView creditLimitValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (creditLimitValue == null) {
        break missingId;
      }

      id = R.id.industry_value;
      TextView industryValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (industryValue == null) {
        break missingId;
      }

      id = R.id.loan_terms_value;
      TextView loanTermsValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (loanTermsValue == null) {
        break missingId;
      }

      id = R.id.loan_type_value;
      TextView loanTypeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (loanTypeValue == null) {
        break missingId;
      }

      id = R.id.ninety_value;
      TextView ninetyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ninetyValue == null) {
        break missingId;
      }

      id = R.id.notes_value;
      TextView notesValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (notesValue == null) {
        break missingId;
      }

      id = R.id.one_hundred_twenty_value;
      TextView oneHundredTwentyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (oneHundredTwentyValue == null) {
        break missingId;
      }

      id = R.id.opened_value;
      TextView openedValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (openedValue == null) {
        break missingId;
      }

      id = R.id.paid_value;
      TextView paidValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (paidValue == null) {
        break missingId;
      }

      id = R.id.past_due_value;
      TextView pastDueValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (pastDueValue == null) {
        break missingId;
      }

      id = R.id.payment_amount_value;
      TextView paymentAmountValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (paymentAmountValue == null) {
        break missingId;
      }

      id = R.id.payments_count;
      TextView paymentsCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (paymentsCount == null) {
        break missingId;
      }

      id = R.id.remarks_value;
      TextView remarksValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (remarksValue == null) {
        break missingId;
      }

      id = R.id.sixty_value;
      TextView sixtyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (sixtyValue == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.summary;
      // summary, summary_container and summary_title are required like the rest. Removing any of
      // them from the layout makes every inflate throw, even though no field receives them.
      LinearLayout summary = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_container;
      LinearLayout summaryContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.thirty_value;
      TextView thirtyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (thirtyValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verified_value;
      TextView verifiedValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (verifiedValue == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have succeeded. The LinearLayout cast of root
      // happens here, so a wrong root type surfaces as ClassCastException only after every child
      // was found.
      return new ItemTradelineBinding((LinearLayout) root, accountTypeValue, balanceValue,
          closedValue, creditLimitValue, industryValue, loanTermsValue, loanTypeValue, ninetyValue,
          notesValue, oneHundredTwentyValue, openedValue, paidValue, pastDueValue,
          paymentAmountValue, paymentsCount, remarksValue, sixtyValue, statusValue, thirtyValue,
          title, verifiedValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it runs only on this failure path.
    String missingId = root.getResources().getResourceName(id);
    // The missing view is signalled by a NullPointerException, not an InflateException, so a
    // caller catching only inflation errors will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
