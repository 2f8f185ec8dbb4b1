/*
 * Wraps the listings search layout: a chip group, two StubView states (no results and offline),
 * the results RecyclerView, a nested saved-search binding, a shimmer placeholder and a
 * swipe-to-refresh container under a LinearLayout root. inflate looks these up in declaration
 * order and wraps the saved-search child with SavedSearchButtonBinding.bind. It throws a
 * NullPointerException naming the first id it could not find, and otherwise builds the binding.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentListOfListingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipsHolder;

  @NonNull
  public final StubView noResultState;

  /**
   * Filled from the id offline rather than one matching the field name, so a change to that id in
   * the layout must also change the lookup in inflate.
   */
  @NonNull
  public final StubView offlineState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding over the saved_search child, through which its inner views are reached.
   */
  @NonNull
  public final SavedSearchButtonBinding savedSearch;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentListOfListingsBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipsHolder, @NonNull StubView noResultState,
      @NonNull StubView offlineState, @NonNull RecyclerView recyclerView,
      @NonNull SavedSearchButtonBinding savedSearch,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.chipsHolder = chipsHolder;
    this.noResultState = noResultState;
    this.offlineState = offlineState;
    this.recyclerView = recyclerView;
    this.savedSearch = savedSearch;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfListingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root used in the LinearLayout cast;
    // attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_of_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chips_holder;
      ChipGroup chipsHolder = (ChipGroup) ViewBindings.findChildViewById(root, id);
      if (chipsHolder == null) {
        break missingId;
      }

      id = R.id.no_result_state;
      StubView noResultState = (StubView) ViewBindings.findChildViewById(root, id);
      if (noResultState == null) {
        break missingId;
      }

      // The offlineState field is filled from this id.
      id = R.id.offline;
      StubView offlineState = (StubView) ViewBindings.findChildViewById(root, id);
      if (offlineState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saved_search;
      View savedSearch = ViewBindings.findChildViewById(root, id);
      if (savedSearch == null) {
        break missingId;
      }
      // bind runs only after the null check, so it never gets a null view.
      SavedSearchButtonBinding binding_savedSearch = SavedSearchButtonBinding.bind(savedSearch);

      // The camelCase shimmerFrameLayout id is the one this layout must declare.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new FragmentListOfListingsBinding((LinearLayout) root, chipsHolder, noResultState,
          offlineState, recyclerView, binding_savedSearch, shimmerFrameLayout, swipeToRefresh);
    }
    // Example: if chips_holder through recycler_view are found but saved_search is missing, id
    // holds R.id.saved_search, so the message names it and no nested binding is built.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
