/*
 * Holds final references to the thirteen text views of the item_collection layout, each showing
 * one field of a collection entry, plus its LinearLayout root. inflate creates the layout, fetches
 * every text view by ID in a fixed sequence, and hands them positionally to the constructor. The
 * first ID that cannot be found stops the sequence, and the method throws NullPointerException
 * with that ID's resource name instead of returning a partly filled binding.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * Layout root as returned by getRoot; inflate casts the inflated root to LinearLayout, so the
   * layout's outer element has to be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountTypeValue;

  @NonNull
  public final TextView commentValue;

  @NonNull
  public final TextView creditGrantorValue;

  @NonNull
  public final TextView currentBalanceValue;

  @NonNull
  public final TextView industryValue;

  @NonNull
  public final TextView loanTypeTermsValue;

  @NonNull
  public final TextView openedValue;

  @NonNull
  public final TextView originalBalanceValue;

  @NonNull
  public final TextView pastDueValue;

  @NonNull
  public final TextView remarksValue;

  @NonNull
  public final TextView statusValue;

  /**
   * Bound to R.id.title, not to an ID ending in _value like its neighbours, so renaming the title
   * view in the layout means changing that lookup.
   */
  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView verifiedValue;

  /**
   * Thirteen text views follow the root in a fixed positional order; since all share the type
   * TextView, swapping two arguments compiles without error and silently binds the wrong fields,
   * so callers must keep this order.
   */
  public ItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTypeValue, @NonNull TextView commentValue,
      @NonNull TextView creditGrantorValue, @NonNull TextView currentBalanceValue,
      @NonNull TextView industryValue, @NonNull TextView loanTypeTermsValue,
      @NonNull TextView openedValue, @NonNull TextView originalBalanceValue,
      @NonNull TextView pastDueValue, @NonNull TextView remarksValue,
      @NonNull TextView statusValue, @NonNull TextView titleValue,
      @NonNull TextView verifiedValue) {
    this.rootView = rootView;
    this.accountTypeValue = accountTypeValue;
    this.commentValue = commentValue;
    this.creditGrantorValue = creditGrantorValue;
    this.currentBalanceValue = currentBalanceValue;
    this.industryValue = industryValue;
    this.loanTypeTermsValue = loanTypeTermsValue;
    this.openedValue = openedValue;
    this.originalBalanceValue = originalBalanceValue;
    this.pastDueValue = pastDueValue;
    this.remarksValue = remarksValue;
    this.statusValue = statusValue;
    this.titleValue = titleValue;
    this.verifiedValue = verifiedValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout's own root; a true
    // attachToParent then adds it manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run top to bottom and each null breaks out at once, so id ends up holding the first
    // missing ID in this order; for example, a layout lacking comment_value and remarks_value
    // reports only comment_value.
    missingId: {
      id = R.id.account_type_value;
      TextView accountTypeValue = ViewBindings.findChildViewById(root, id);
      if (accountTypeValue == null) {
        break missingId;
      }

      id = R.id.comment_value;
      TextView commentValue = ViewBindings.findChildViewById(root, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.credit_grantor_value;
      TextView creditGrantorValue = ViewBindings.findChildViewById(root, id);
      if (creditGrantorValue == null) {
        break missingId;
      }

      id = R.id.current_balance_value;
      TextView currentBalanceValue = ViewBindings.findChildViewById(root, id);
      if (currentBalanceValue == null) {
        break missingId;
      }

      id = R.id.industry_value;
      TextView industryValue = ViewBindings.findChildViewById(root, id);
      if (industryValue == null) {
        break missingId;
      }

      id = R.id.loan_type_terms_value;
      TextView loanTypeTermsValue = ViewBindings.findChildViewById(root, id);
      if (loanTypeTermsValue == null) {
        break missingId;
      }

      id = R.id.opened_value;
      TextView openedValue = ViewBindings.findChildViewById(root, id);
      if (openedValue == null) {
        break missingId;
      }

      id = R.id.original_balance_value;
      TextView originalBalanceValue = ViewBindings.findChildViewById(root, id);
      if (originalBalanceValue == null) {
        break missingId;
      }

      id = R.id.past_due_value;
      TextView pastDueValue = ViewBindings.findChildViewById(root, id);
      if (pastDueValue == null) {
        break missingId;
      }

      id = R.id.remarks_value;
      TextView remarksValue = ViewBindings.findChildViewById(root, id);
      if (remarksValue == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(root, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleValue = ViewBindings.findChildViewById(root, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.verified_value;
      TextView verifiedValue = ViewBindings.findChildViewById(root, id);
      if (verifiedValue == null) {
        break missingId;
      }

      return new ItemCollectionBinding((LinearLayout) root, accountTypeValue, commentValue,
          creditGrantorValue, currentBalanceValue, industryValue, loanTypeTermsValue, openedValue,
          originalBalanceValue, pastDueValue, remarksValue, statusValue, titleValue, verifiedValue);
    }
    // The root may already be attached to parent when this throws, since attaching happens before
    // any lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
