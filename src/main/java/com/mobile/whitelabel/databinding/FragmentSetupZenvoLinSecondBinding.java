/*
 * Inflates fragment_setup_utility_profit_second and exposes its required children: a
 * DateInputView, an account id field with its TextInputLayout and SwitchMaterial, an AddFilesView,
 * an attachments list, and nested bindings for bottom navigation and toolbar. Each child looked up
 * here is also kept as a field, so this layout has no presence-only lookups. The three-argument
 * inflate fills them in a fixed order inside a labeled block and throws on the first missing id.
 * The single-argument form delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.custom.AddFilesView;
import com.mobile.whitelabel.custom.DateInputView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSetupZenvoLinSecondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DateInputView accountActivationDate;

  @NonNull
  public final TextInputEditText accountId;

  /**
   * The TextInputLayout found under account_id_holder; accountId is the edit field found
   * separately under account_id.
   */
  @NonNull
  public final TextInputLayout accountIdHolder;

  @NonNull
  public final SwitchMaterial accountIdSwitch;

  @NonNull
  public final AddFilesView addAttachments;

  /**
   * Nested binding made from the bottom_navigation child; the same binding class is used by the
   * first setup step layout.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  /**
   * Found under list_of_attachments, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Takes nine references and stores them unchecked, in the order inflate passes them, with the
   * nested bindings seventh and ninth.
   */
  public FragmentSetupZenvoLinSecondBinding(@NonNull LinearLayout root,
      @NonNull DateInputView accountActivationDate, @NonNull TextInputEditText accountId,
      @NonNull TextInputLayout accountIdHolder, @NonNull SwitchMaterial accountIdSwitch,
      @NonNull AddFilesView addAttachments, @NonNull LayoutBottomNavigationBinding bottomNavigation,
      @NonNull RecyclerView attachments, @NonNull ToolbarCancelBinding toolbar) {
    this.root = root;
    this.accountActivationDate = accountActivationDate;
    this.accountId = accountId;
    this.accountIdHolder = accountIdHolder;
    this.accountIdSwitch = accountIdSwitch;
    this.addAttachments = addAttachments;
    this.bottomNavigation = bottomNavigation;
    this.attachments = attachments;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSetupZenvoLinSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupZenvoLinSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only lends layout parameters.
    // attachToParent is honoured by the addView below, which throws NullPointerException when
    // parent is null.
    View rootView = inflater.inflate(R.layout.fragment_setup_utility_profit_second, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Tracks the id being checked, so when a break leaves the block it names the missing child.
    int id;
    missingId: {
      id = R.id.account_activation_date;
      DateInputView accountActivationDate = (DateInputView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountActivationDate == null) {
        break missingId;
      }

      id = R.id.account_id;
      TextInputEditText accountId = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_id_holder;
      TextInputLayout accountIdHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountIdHolder == null) {
        break missingId;
      }

      id = R.id.account_id_switch;
      SwitchMaterial accountIdSwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountIdSwitch == null) {
        break missingId;
      }

      id = R.id.add_attachments;
      AddFilesView addAttachments = (AddFilesView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addAttachments == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // bind is reached only with a non-null view. The bound object is dropped if a later id,
      // list_of_attachments or toolbar, is missing.
      LayoutBottomNavigationBinding binding_bottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.list_of_attachments;
      RecyclerView attachments = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // The root is cast only here. Each argument has a distinct type, so a misordered call fails
      // to compile rather than binding the wrong view.
      return new FragmentSetupZenvoLinSecondBinding((LinearLayout) rootView,
          accountActivationDate, accountId, accountIdHolder, accountIdSwitch, addAttachments,
          binding_bottomNavigation, attachments, binding_toolbar);
    }
    // With account_id_switch absent, for example, id holds R.id.account_id_switch and the message
    // ends in :id/account_id_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
