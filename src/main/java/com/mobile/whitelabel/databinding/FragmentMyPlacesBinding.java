/*
 * Gives typed access to the fragment_my_places layout: a LinearLayout root with a RecyclerView,
 * three StubViews (empty, no-auth and offline), a ShimmerFrameLayout, a status TextView, a
 * SwipeRefreshLayout and an included toolbar wrapped as ToolbarBackTitleBinding. inflate inflates
 * the layout and optionally adds it to parent. It then checks nine ids in order, failing with a
 * NullPointerException that names the first missing one.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyPlacesBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView listResult;

  public final StubView myPlacesEmptyState;

  public final StubView myPlacesNoAuthState;

  public final StubView offline;

  public final ShimmerFrameLayout shimmerFrameLayout;

  public final TextView status;

  public final SwipeRefreshLayout swipeToRefresh;

  public final ToolbarBackTitleBinding toolbar;

  /**
   * No checks are made here; only inflate ensures every argument is a found, correctly typed view.
   */
  public FragmentMyPlacesBinding(LinearLayout root, RecyclerView listResult,
      StubView myPlacesEmptyState, StubView myPlacesNoAuthState, StubView offline,
      ShimmerFrameLayout shimmerFrameLayout, TextView status, SwipeRefreshLayout swipeToRefresh,
      ToolbarBackTitleBinding toolbar) {
    this.root = root;
    this.listResult = listResult;
    this.myPlacesEmptyState = myPlacesEmptyState;
    this.myPlacesNoAuthState = myPlacesNoAuthState;
    this.offline = offline;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.status = status;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params, so the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlacesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. parent only supplies layout
    // params, and attachment is the addView below.
    View root = inflater.inflate(R.layout.fragment_my_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any null result breaks to the throw after this block with id still set to that view's id. If
    // both status and swipe_to_refresh are missing, the message names status.
    missingId: {
      id = R.id.list_result;
      RecyclerView listResult = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (listResult == null) {
        break missingId;
      }

      id = R.id.my_places_empty_state;
      StubView myPlacesEmptyState = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (myPlacesEmptyState == null) {
        break missingId;
      }

      id = R.id.my_places_no_auth_state;
      StubView myPlacesNoAuthState = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (myPlacesNoAuthState == null) {
        break missingId;
      }

      // The NestedScrollView is required but not kept in a field.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.offline;
      StubView offline = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (offline == null) {
        break missingId;
      }

      // The cast needs the shimmerFrameLayout id to be on the Shimmer library's
      // ShimmerFrameLayout; another class throws ClassCastException.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      View toolbar2 = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.toolbar);
      if (toolbar2 == null) {
        break missingId;
      }
      // The found view is passed to ToolbarBackTitleBinding.bind, and the result is kept as the
      // toolbar field.
      ToolbarBackTitleBinding toolbar = ToolbarBackTitleBinding.bind(toolbar2);

      return new FragmentMyPlacesBinding((LinearLayout) root, listResult, myPlacesEmptyState,
          myPlacesNoAuthState, offline, shimmerFrameLayout, status, swipeToRefresh, toolbar);
    }
    // getResourceName gives the id's full name in package:id/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
