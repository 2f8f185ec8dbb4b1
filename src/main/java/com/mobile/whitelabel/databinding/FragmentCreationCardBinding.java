/*
 * Binds the card creation screen. inflate loads R.layout.fragment_creation_card and checks seven
 * child ids in a fixed order. It wraps the view found under R.id.address in an
 * ItemBillingAddressBinding. That binding, the continue button, the Stripe CardInputWidget and the
 * LinearLayout root are stored in final fields. A missing id makes inflate throw a
 * NullPointerException naming the first absent view.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreationCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding built from the view with id address, which inflate looks up first.
   */
  @NonNull
  public final ItemBillingAddressBinding billingAddress;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CardInputWidget cardWidget;

  /**
   * Assigns the four arguments without runtime checks; only inflate ensures they are non-null and
   * from one tree.
   */
  public FragmentCreationCardBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBillingAddressBinding billingAddress,
      @NonNull MaterialButton continueButton, @NonNull CardInputWidget cardWidget) {
    this.rootView = rootView;
    this.billingAddress = billingAddress;
    this.continueButton = continueButton;
    this.cardWidget = cardWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the root itself is returned; the parent is used only for layout
    // params.
    View rootView = inflater.inflate(R.layout.fragment_creation_card, parent, false);
    // attachToParent true needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any null lookup breaks out with id left at that resource, so later ids are not checked.
    missingId: {
      id = R.id.address;
      View address = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // bind resolves the billing address views before the button lookup, so a failure inside it
      // surfaces first.
      ItemBillingAddressBinding binding_address = ItemBillingAddressBinding.bind(address);

      id = R.id.button_continue;
      MaterialButton continueButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.card_widget;
      // The cast requires this id to sit on Stripe's CardInputWidget; another widget type throws
      // ClassCastException here.
      CardInputWidget cardWidget = (CardInputWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.fragment_creation_card_navigation_container_margin_bottom;
      LinearLayout fragmentCreationCardNavigationContainerMarginBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreationCardNavigationContainerMarginBottom == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new FragmentCreationCardBinding((LinearLayout) rootView, binding_address, continueButton,
          cardWidget);
    }
    // Resolves to a package:type/entry name, for example ending in id/card_widget when that widget
    // is absent; an already attached root stays in parent after the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
