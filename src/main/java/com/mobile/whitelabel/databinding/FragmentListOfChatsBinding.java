/*
 * Wraps the chat list layout: a RecyclerView, a search container, a shimmer placeholder and a
 * swipe-to-refresh container under a LinearLayout root. The three-argument inflate inflates the
 * layout, adds it to a parent if asked, and finds the four views in that order. It throws a
 * NullPointerException naming the first missing id, or builds the binding from the found views.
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
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentListOfChatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchHolder;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Assigns the references as given; inflate calls this only once every lookup is non-null.
   */
  public FragmentListOfChatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchHolder,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchHolder = searchHolder;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfChatsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which the cast to LinearLayout
    // needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_of_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_holder;
      LinearLayout searchHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (searchHolder == null) {
        break missingId;
      }

      // This layout uses the snake_case id shimmer_frame_layout, unlike the camelCase
      // shimmerFrameLayout looked up for the leases and listings layouts, so the two ids are not
      // interchangeable.
      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new FragmentListOfChatsBinding((LinearLayout) root, recyclerView, searchHolder,
          shimmerFrameLayout, swipeToRefresh);
    }
    // Example: if recycler_view and search_holder are found but swipe_to_refresh is not, id holds
    // R.id.swipe_to_refresh here, and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
