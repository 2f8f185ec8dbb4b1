/*
 * Inflates the fragment_property_board layout and keeps typed references to its placeholder stub,
 * list, search holder, shimmer container, swipe-to-refresh container and toolbar binding. The
 * three-argument inflate looks up each id in a fixed order and, on the first null, throws a
 * NullPointerException with that id's resource name.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSydeTixBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in inflate. If the layout's top element changes
   * type, inflate fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Bound from id pb_placeholder. The field name differs from the id, so searching the layout for
   * placeholder will not find it.
   */
  public final StubView placeholder;

  public final RecyclerView recyclerView;

  public final LinearLayout searchHolder;

  public final ShimmerFrameLayout shimmerFrameLayout;

  public final SwipeRefreshLayout swipeToRefresh;

  public final ToolbarBackTitleBinding toolbar;

  public FragmentSydeTixBinding(ConstraintLayout rootView,
      StubView placeholder, RecyclerView recyclerView,
      LinearLayout searchHolder, ShimmerFrameLayout shimmerFrameLayout,
      SwipeRefreshLayout swipeToRefresh, ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.searchHolder = searchHolder;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSydeTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSydeTixBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params,
    // while attachment is left to the check below.
    View root = inflater.inflate(R.layout.fragment_property_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so the first missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.pb_placeholder;
      StubView placeholder = (StubView) ViewBindings.findChildViewById(root, id);
      if (placeholder == null) {
        break missingId;
      }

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

      id = R.id.shimmer_frame_layout;
      // The cast requires the view under this id to be a ShimmerFrameLayout or a subclass; any
      // other type causes a ClassCastException.
      ShimmerFrameLayout shimmerFrameLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolbarBackTitleBinding.bind, which builds a nested binding
      // from that view.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentSydeTixBinding((ConstraintLayout) root, placeholder,
          recyclerView, searchHolder, shimmerFrameLayout, swipeToRefresh, binding_toolbar);
    }
    // id here is the one whose lookup broke out of the block, for example swipe_to_refresh if
    // every earlier view was found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
