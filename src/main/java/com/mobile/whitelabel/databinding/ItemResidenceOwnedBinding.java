/*
 * Binds a read-only residence summary layout. It has five TextView values (address, move-in date,
 * move-out date, an explanation, and the rent-or-owned text) plus a title section bound through
 * ItemApplicationInfoTitleBinding. inflate builds the tree, and bind looks up each child by ID,
 * failing with the name of the first ID it cannot find.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

/**
 * Display-only counterpart of the residence form: every bound child is a TextView or the nested
 * title, with no input views.
 */
public final class ItemResidenceOwnedBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout must start with one.
   */
  public final LinearLayout root;

  /**
   * Each value view is looked up within this layout's own tree, so the same ID names can appear in
   * other item layouts without clashing here.
   */
  public final TextView addressValue;

  public final TextView moveInDateValue;

  public final TextView moveOutDateValue;

  public final TextView pleaseExplainValue;

  public final TextView rentOrOwnedValue;

  /**
   * Nested binding for the child with ID title; its inner views are reached through it.
   */
  public final ItemApplicationInfoTitleBinding title;

  public ItemResidenceOwnedBinding(LinearLayout root, TextView addressValue,
      TextView moveInDateValue, TextView moveOutDateValue,
      TextView pleaseExplainValue, TextView rentOrOwnedValue,
      ItemApplicationInfoTitleBinding title) {
    this.root = root;
    this.addressValue = addressValue;
    this.moveInDateValue = moveInDateValue;
    this.moveOutDateValue = moveOutDateValue;
    this.pleaseExplainValue = pleaseExplainValue;
    this.rentOrOwnedValue = rentOrOwnedValue;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemResidenceOwnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidenceOwnedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, if
    // requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_residence_owned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static ItemResidenceOwnedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in alphabetical ID order, and the title comes last. If please_explain_value and
    // title were both missing, please_explain_value would be named, because its break happens
    // first.
    missingId: {
      id = R.id.address_value;
      TextView addressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.move_in_date_value;
      TextView moveInDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveInDateValue == null) {
        break missingId;
      }

      id = R.id.move_out_date_value;
      TextView moveOutDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveOutDateValue == null) {
        break missingId;
      }

      id = R.id.please_explain_value;
      TextView pleaseExplainValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pleaseExplainValue == null) {
        break missingId;
      }

      id = R.id.rent_or_owned_value;
      TextView rentOrOwnedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentOrOwnedValue == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is wrapped only after all five value views are found, so its nested bind runs
      // last.
      ItemApplicationInfoTitleBinding binding_title = ItemApplicationInfoTitleBinding.bind(title);

      return new ItemResidenceOwnedBinding((LinearLayout) rootView, addressValue, moveInDateValue,
          moveOutDateValue, pleaseExplainValue, rentOrOwnedValue, binding_title);
    }
    // id holds the ID of the failed lookup, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
