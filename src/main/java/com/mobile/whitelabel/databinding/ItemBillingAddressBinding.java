/*
 * Binds the item_billing_address layout to one object that holds final references to its cardName,
 * billingAddress and zip text fields and to the TextInputLayout that wraps each one. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up six ids in a fixed order and
 * returns a binding only if every one is found. If any is absent, it throws with the resource name
 * of the first missing id. After that, callers reach the fields through the public members and
 * reach the tree through getRoot.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBillingAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText billingAddress;

  @NonNull
  public final TextInputLayout billingAddressHolder;

  @NonNull
  public final TextInputEditText cardName;

  @NonNull
  public final TextInputLayout cardNameHolder;

  @NonNull
  public final TextInputEditText zip;

  @NonNull
  public final TextInputLayout zipHolder;

  /**
   * Stores the given views without checking them. bind is the path that confirms each id exists
   * before it calls this constructor.
   */
  public ItemBillingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText billingAddress, @NonNull TextInputLayout billingAddressHolder,
      @NonNull TextInputEditText cardName, @NonNull TextInputLayout cardNameHolder,
      @NonNull TextInputEditText zip, @NonNull TextInputLayout zipHolder) {
    this.rootView = rootView;
    this.billingAddress = billingAddress;
    this.billingAddressHolder = billingAddressHolder;
    this.cardName = cardName;
    this.cardNameHolder = cardNameHolder;
    this.zip = zip;
    this.zipHolder = zipHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // view is added by hand below, so passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.billing_address;
      // findChildViewById searches the descendants of rootView, so an id on rootView itself is
      // never matched.
      TextInputEditText billingAddress = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.billing_address_holder;
      TextInputLayout billingAddressHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (billingAddressHolder == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextInputEditText cardName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_name_holder;
      TextInputLayout cardNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardNameHolder == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before zip is looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.zip;
      TextInputEditText zip = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_holder;
      TextInputLayout zipHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zipHolder == null) {
        break missingId;
      }

      return new ItemBillingAddressBinding(rootView_, billingAddress,
          billingAddressHolder, cardName, cardNameHolder, zip, zipHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing zip_holder,
    // for example, is reported under the name zip_holder, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
