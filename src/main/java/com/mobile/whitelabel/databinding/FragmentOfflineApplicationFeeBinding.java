/*
 * Binds the offline application-fee screen, a ScrollView whose children include three checkout
 * rows, a message block, an action button and two toolbars. bind looks up seven child ids in
 * order, wraps each included layout in its binding class and keeps the button as it is. It throws
 * a NullPointerException naming the first id that is absent. The draft toolbar and the submitted
 * toolbar must both exist in the layout at once, because bind requires each and does not choose
 * between them.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOfflineApplicationFeeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Wraps the application_fee child. payToItem and propertyAddressItem below wrap pay_to and
   * property_address with the same ItemCheckoutBinding class.
   */
  @NonNull
  public final ItemCheckoutBinding applicationFeeItem;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Built from the message child via LayoutRequestToEditBinding.bind.
   */
  @NonNull
  public final LayoutRequestToEditBinding messageLayout;

  @NonNull
  public final ItemCheckoutBinding payToItem;

  @NonNull
  public final ItemCheckoutBinding propertyAddressItem;

  /**
   * Comes from toolbar_draft, wrapped as ToolbarCancelBinding. submittedToolbar comes from
   * toolbar_submitted as ToolbarBackTitleBinding, so the two toolbars use different binding
   * classes.
   */
  @NonNull
  public final ToolbarCancelBinding draftToolbar;

  @NonNull
  public final ToolbarBackTitleBinding submittedToolbar;

  public FragmentOfflineApplicationFeeBinding(@NonNull ScrollView rootView,
      @NonNull ItemCheckoutBinding applicationFeeItem, @NonNull MaterialButton actionButton,
      @NonNull LayoutRequestToEditBinding messageLayout, @NonNull ItemCheckoutBinding payToItem,
      @NonNull ItemCheckoutBinding propertyAddressItem, @NonNull ToolbarCancelBinding draftToolbar,
      @NonNull ToolbarBackTitleBinding submittedToolbar) {
    this.rootView = rootView;
    this.applicationFeeItem = applicationFeeItem;
    this.actionButton = actionButton;
    this.messageLayout = messageLayout;
    this.payToItem = payToItem;
    this.propertyAddressItem = propertyAddressItem;
    this.draftToolbar = draftToolbar;
    this.submittedToolbar = submittedToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineApplicationFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineApplicationFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from parent. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline_application_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineApplicationFeeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = R.id.application_fee;
      View applicationFee = ViewBindings.findChildViewById(rootView, id);
      if (applicationFee == null) {
        break missingId;
      }
      ItemCheckoutBinding binding_applicationFeeItem = ItemCheckoutBinding.bind(applicationFee);

      id = R.id.button_action;
      // The only child kept as a raw view. It is cast to MaterialButton, so a differently typed
      // view with this id throws ClassCastException.
      MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      LayoutRequestToEditBinding binding_messageLayout = LayoutRequestToEditBinding.bind(message);

      id = R.id.pay_to;
      View payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }
      ItemCheckoutBinding binding_payToItem = ItemCheckoutBinding.bind(payTo);

      id = R.id.property_address;
      View propertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddress == null) {
        break missingId;
      }
      ItemCheckoutBinding binding_propertyAddressItem = ItemCheckoutBinding.bind(propertyAddress);

      id = R.id.toolbar_draft;
      View toolbarDraft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDraft == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_draftToolbar = ToolbarCancelBinding.bind(toolbarDraft);

      // Last check. If all earlier ids resolve but toolbar_submitted does not, id is left at
      // R.id.toolbar_submitted and the error names it.
      id = R.id.toolbar_submitted;
      View toolbarSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubmitted == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_submittedToolbar = ToolbarBackTitleBinding.bind(toolbarSubmitted);

      // The root cast requires the layout root to be a ScrollView, unlike the LinearLayout roots
      // of the other screens.
      return new FragmentOfflineApplicationFeeBinding((ScrollView) rootView,
          binding_applicationFeeItem, buttonAction, binding_messageLayout, binding_payToItem,
          binding_propertyAddressItem, binding_draftToolbar, binding_submittedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
