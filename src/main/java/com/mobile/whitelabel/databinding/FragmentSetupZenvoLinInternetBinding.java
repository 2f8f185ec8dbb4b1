/*
 * Inflates fragment_setup_utility_profit_internet and gives typed access to its required children:
 * an empty-state StubView, a plans RecyclerView, a phone input with its holder, a provider label,
 * and a nested toolbar binding. The three-argument inflate checks each id in a fixed order inside
 * a labeled block, and the first missing one aborts with an exception naming it. The
 * single-argument form delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSetupZenvoLinInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up under R.id.emptyPlansStub, the one camel-case id among this layout's lookups.
   */
  @NonNull
  public final StubView emptyPlansStub;

  @NonNull
  public final RecyclerView listOfPlans;

  /**
   * The editable field itself. phone_text_input, a TextInputLayout, is required by inflate but has
   * no field here.
   */
  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final LinearLayout phoneHolder;

  @NonNull
  public final TextView provider;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Stores the references unchecked, in the order inflate passes them.
   */
  public FragmentSetupZenvoLinInternetBinding(@NonNull LinearLayout root,
      @NonNull StubView emptyPlansStub, @NonNull RecyclerView listOfPlans,
      @NonNull TextInputEditText phone, @NonNull LinearLayout phoneHolder,
      @NonNull TextView provider, @NonNull ToolbarCancelBinding toolbar) {
    this.root = root;
    this.emptyPlansStub = emptyPlansStub;
    this.listOfPlans = listOfPlans;
    this.phone = phone;
    this.phoneHolder = phoneHolder;
    this.provider = provider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSetupZenvoLinInternetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from one and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupZenvoLinInternetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. Attaching, when requested, is the addView below, which
    // needs a non-null parent or throws NullPointerException.
    View rootView = inflater.inflate(R.layout.fragment_setup_utility_profit_internet, parent, false);
    // Attaching comes before the lookups, so a failed lookup leaves the view already in parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.emptyPlansStub;

      StubView emptyPlansStub = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyPlansStub == null) {
        break missingId;
      }

      id = R.id.list_of_plans;

      RecyclerView listOfPlans = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listOfPlans == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      LinearLayout phoneHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneHolder == null) {
        break missingId;
      }

      // phone_text_input, phone_title, provider_holder and title_provider are presence checks
      // only: any absent one makes inflate throw.
      id = R.id.phone_text_input;
      TextInputLayout phoneTextInput = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_holder;
      LinearLayout providerHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (providerHolder == null) {
        break missingId;
      }

      id = R.id.title_provider;
      TextView titleProvider = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleProvider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // rootView is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups have passed.
      return new FragmentSetupZenvoLinInternetBinding((LinearLayout) rootView,emptyPlansStub,
              listOfPlans, phone, phoneHolder, provider, binding_toolbar);
    }
    // id is the first one that failed; if list_of_plans is missing, the message ends in
    // :id/list_of_plans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
