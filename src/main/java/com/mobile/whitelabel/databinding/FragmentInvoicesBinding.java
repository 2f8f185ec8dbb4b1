/*
 * Gives typed access to the views of the invoices screen layout. Either inflate overload builds
 * the layout, then the three-argument one looks up nine required ids in a fixed order. Each
 * included sub-layout is wrapped in its own binding through bind, and everything is handed to the
 * constructor. The first id that cannot be found stops the lookups and is reported by resource
 * name in a NullPointerException, so a returned binding never holds a null field. getRoot returns
 * the LinearLayout at the top of the layout.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding for the include rather than the raw view, so the banner's children are
   * reached through it; invoicesBanner, invoicesBannerShimmer and stubRequireInsurance work the
   * same way.
   */
  @NonNull
  public final LayoutAvoidFeesBannerBinding avoidFeesBanner;

  /**
   * Unlike stubRequireInsurance, this is the StubView itself with no nested binding around it.
   */
  @NonNull
  public final StubView emptyState;

  @NonNull
  public final LayoutInvoicesBannerBinding invoicesBanner;

  @NonNull
  public final LayoutInvoicesBannerShimmerBinding invoicesBannerShimmer;

  @NonNull
  public final FrameLayout listHolder;

  @NonNull
  public final ShimmerFrameLayout listShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StubCoreBinding stubRequireInsurance;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Stores the references as given, with no checks; only inflate guarantees that each view was
   * actually found, so direct callers must pass matching views themselves.
   */
  public FragmentInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAvoidFeesBannerBinding avoidFeesBanner, @NonNull StubView emptyState,
      @NonNull LayoutInvoicesBannerBinding invoicesBanner,
      @NonNull LayoutInvoicesBannerShimmerBinding invoicesBannerShimmer,
      @NonNull FrameLayout listHolder, @NonNull ShimmerFrameLayout listShimmer,
      @NonNull RecyclerView recyclerView, @NonNull StubCoreBinding stubRequireInsurance,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.avoidFeesBanner = avoidFeesBanner;
    this.emptyState = emptyState;
    this.invoicesBanner = invoicesBanner;
    this.invoicesBannerShimmer = invoicesBannerShimmer;
    this.listHolder = listHolder;
    this.listShimmer = listShimmer;
    this.recyclerView = recyclerView;
    this.stubRequireInsurance = stubRequireInsurance;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is handled just below, but parent is still given
    // so the inflater can build layout params for the root from it.
    View rootView = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(rootView);
    }
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the throw after it; if every view is
    // found, the method returns from inside the block.
    missingId: {
      id = R.id.avoid_fees_banner;
      View avoidFeesBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avoidFeesBanner == null) {
        break missingId;
      }
      // bind runs on the include's root view so that the nested binding resolves its own children
      // under it.
      LayoutAvoidFeesBannerBinding binding_avoidFeesBanner = LayoutAvoidFeesBannerBinding.bind(avoidFeesBanner);

      id = R.id.empty_state;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of the missing-view error.
      StubView emptyState = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.invoices_banner;
      View invoicesBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (invoicesBanner == null) {
        break missingId;
      }
      LayoutInvoicesBannerBinding binding_invoicesBanner = LayoutInvoicesBannerBinding.bind(invoicesBanner);

      id = R.id.invoices_banner_shimmer;
      View invoicesBannerShimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (invoicesBannerShimmer == null) {
        break missingId;
      }
      LayoutInvoicesBannerShimmerBinding binding_invoicesBannerShimmer = LayoutInvoicesBannerShimmerBinding.bind(invoicesBannerShimmer);

      id = R.id.list_holder;
      FrameLayout listHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listHolder == null) {
        break missingId;
      }

      id = R.id.list_shimmer;
      ShimmerFrameLayout listShimmer = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_require_insurance;
      View stubRequireInsurance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stubRequireInsurance == null) {
        break missingId;
      }
      StubCoreBinding binding_stubRequireInsurance = StubCoreBinding.bind(stubRequireInsurance);

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentInvoicesBinding((LinearLayout) rootView, binding_avoidFeesBanner,
          emptyState, binding_invoicesBanner, binding_invoicesBannerShimmer, listHolder,
          listShimmer, recyclerView, binding_stubRequireInsurance, swipeToRefresh);
    }
    // Example: if empty_state is absent, id is still R.id.empty_state, and the message ends with
    // its full name in package:id/empty_state form; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
