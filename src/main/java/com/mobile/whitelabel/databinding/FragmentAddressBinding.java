/*
 * Gives typed access to the address form layout: an included billing-address section and a
 * continue button. The three-argument inflate creates the view tree, attaches it only when asked,
 * then checks four IDs in turn before building the binding. The navigation container and the top
 * toolbar must be present for inflate to succeed, but only the address section and the button are
 * passed to the constructor.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ItemBillingAddressBinding billingAddress;

  @NonNull
  public final MaterialButton continueButton;

  public FragmentAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBillingAddressBinding billingAddress,
      @NonNull MaterialButton continueButton) {
    this.root = rootView;
    this.billingAddress = billingAddress;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens just below and needs a
    // non-null parent when the flag is true.
    View rootView = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The billingAddress field comes from R.id.address and continueButton from
      // R.id.button_continue, so renaming either ID means changing the lookup here, not the field.
      id = R.id.address;
      View __view_billingAddress = ViewBindings.findChildViewById(rootView, R.id.address);
      if (__view_billingAddress == null) {
        break missingId;
      }
      ItemBillingAddressBinding billingAddress = ItemBillingAddressBinding.bind(__view_billingAddress);

      id = R.id.button_continue;
      // The cast requires the view with this ID to be a MaterialButton; any other widget type
      // causes a ClassCastException instead of the missing-view exception.
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_continue);
      if (continueButton == null) {
        break missingId;
      }

      // A layout lacking the navigation container or the top toolbar fails here, even though the
      // address and button were already found.
      id = R.id.fragment_creation_card_navigation_container_margin_bottom;
      LinearLayout navigationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_creation_card_navigation_container_margin_bottom);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.top_toolbar);
      if (topToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new FragmentAddressBinding((LinearLayout) rootView, billingAddress, continueButton);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
