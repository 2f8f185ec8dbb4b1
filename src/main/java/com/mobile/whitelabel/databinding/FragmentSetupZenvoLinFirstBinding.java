/*
 * Inflates fragment_setup_utility_profit_first and exposes its required children: an attachments
 * list, two text views, an InfoTableLayout, and nested bindings for the bottom navigation and the
 * toolbar. The three-argument inflate looks each child up in a fixed order inside a labeled block
 * and throws on the first missing id. The single-argument form delegates with no parent.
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

import com.mobile.whitelabel.custom.InfoTableLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSetupZenvoLinFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding made from the child with id bottom_navigation, not the view itself.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  /**
   * Found under the id list_of_attachments, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final TextView proofDocsTitle;

  @NonNull
  public final TextView provider;

  @NonNull
  public final InfoTableLayout providerInfo;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Stores the references unchecked. The root must be the LinearLayout those children were found
   * in.
   */
  public FragmentSetupZenvoLinFirstBinding(@NonNull LinearLayout root,
      @NonNull LayoutBottomNavigationBinding bottomNavigation,
      @NonNull RecyclerView attachments, @NonNull TextView proofDocsTitle,
      @NonNull TextView provider, @NonNull InfoTableLayout providerInfo,
      @NonNull ToolbarCancelBinding toolbar) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.attachments = attachments;
    this.proofDocsTitle = proofDocsTitle;
    this.provider = provider;
    this.providerInfo = providerInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSetupZenvoLinFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupZenvoLinFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater gets false and parent only lends layout
    // parameters, with attaching done by addView. Passing true with a null parent throws a
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.fragment_setup_utility_profit_first, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the later lookups. If a
      // later id is missing, this binding is discarded along with everything else.
      LayoutBottomNavigationBinding binding_bottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.list_of_attachments;
      RecyclerView attachments = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.proof_docs_title;
      TextView proofDocsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proofDocsTitle == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      // provider_holder and title_provider are fetched only to require their presence.
      id = R.id.provider_holder;
      LinearLayout providerHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (providerHolder == null) {
        break missingId;
      }

      id = R.id.provider_info;
      InfoTableLayout providerInfo = (InfoTableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (providerInfo == null) {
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

      // The root is cast only here, after every lookup, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-id message.
      return new FragmentSetupZenvoLinFirstBinding((LinearLayout) rootView,
          binding_bottomNavigation, attachments, proofDocsTitle, provider, providerInfo,
          binding_toolbar);
    }
    // id still holds the first id that failed, such as R.id.provider_info when that child is
    // absent, so the message names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
