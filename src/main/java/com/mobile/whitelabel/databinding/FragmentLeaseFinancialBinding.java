/*
 * Wraps the inflated lease financial layout in typed, final references to its buttons, containers,
 * list and the nested toolbar and autopay banner bindings, so callers avoid repeated lookups. The
 * one-argument inflate calls the three-argument one. That method inflates the layout, optionally
 * adds it to a parent, then looks up each required child in a fixed order inside a labeled block.
 * If any child is absent, control leaves the block and the last id tried becomes the exception
 * message. Otherwise every found view goes to the constructor.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.whitelabel.custom.InfoTableLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaseFinancialBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts it to LinearLayout, so the layout's top element
   * must be a LinearLayout or inflate throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addPaymentsButton;

  /**
   * A nested binding built from the autopay_banner child, not a plain view, so the banner's inner
   * views are reached through it.
   */
  @NonNull
  public final LayoutAutopayBannerBinding autopayBanner;

  @NonNull
  public final LinearLayout cardHolder;

  @NonNull
  public final InfoTableLayout details;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final LinearLayout iconsContainerHolder;

  @NonNull
  public final LinearLayout listHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final Button viewInvoices;

  /**
   * Assigns each argument as given with no checks; inflate is what ensures that none of them is
   * null.
   */
  public FragmentLeaseFinancialBinding(@NonNull LinearLayout rootView,
      @NonNull Button addPaymentsButton, @NonNull LayoutAutopayBannerBinding autopayBanner,
      @NonNull LinearLayout cardHolder, @NonNull InfoTableLayout details,
      @NonNull LinearLayout iconsContainer, @NonNull LinearLayout iconsContainerHolder,
      @NonNull LinearLayout listHolder, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBackTitleBinding toolbar, @NonNull View view,
      @NonNull Button viewInvoices) {
    this.rootView = rootView;
    this.addPaymentsButton = addPaymentsButton;
    this.autopayBanner = autopayBanner;
    this.cardHolder = cardHolder;
    this.details = details;
    this.iconsContainer = iconsContainer;
    this.iconsContainerHolder = iconsContainerHolder;
    this.listHolder = listHolder;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.view = view;
    this.viewInvoices = viewInvoices;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against, and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseFinancialBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent. Attaching
    // happens separately just below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lease_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each lookup either fills the next local or breaks out here; the return at the end runs only
    // when all twelve lookups find a view.
    missingId: {
      id = R.id.add_payments;
      // If the view with this id is not a Button, the cast throws ClassCastException before the
      // null check can report it as missing.
      Button addPaymentsButton = (Button) ViewBindings.findChildViewById(root, id);
      if (addPaymentsButton == null) {
        break missingId;
      }

      id = R.id.autopay_banner;
      View autopayBanner = ViewBindings.findChildViewById(root, id);
      if (autopayBanner == null) {
        break missingId;
      }
      // bind is reached only after the null check above, so it never receives a null view.
      LayoutAutopayBannerBinding binding_autopayBanner = LayoutAutopayBannerBinding.bind(autopayBanner);

      id = R.id.card_holder;
      LinearLayout cardHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.details;
      InfoTableLayout details = (InfoTableLayout) ViewBindings.findChildViewById(root, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.icons_container;
      LinearLayout iconsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.icons_container_holder;
      LinearLayout iconsContainerHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (iconsContainerHolder == null) {
        break missingId;
      }

      id = R.id.list_holder;
      LinearLayout listHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (listHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_of_list;
      // title_of_list must exist or inflate throws, but this view is only checked and is not
      // passed to the constructor.
      TextView titleOfList = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleOfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_invoices;
      Button viewInvoices = (Button) ViewBindings.findChildViewById(root, id);
      if (viewInvoices == null) {
        break missingId;
      }

      return new FragmentLeaseFinancialBinding((LinearLayout) root, addPaymentsButton,
          binding_autopayBanner, cardHolder, details, iconsContainer, iconsContainerHolder,
          listHolder, recyclerView, binding_toolbar, view, viewInvoices);
    }
    // Example: if add_payments through list_holder are all found but recycler_view is not, id
    // still holds R.id.recycler_view, so the message names that resource in the package:type/entry
    // form that getResourceName returns.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
