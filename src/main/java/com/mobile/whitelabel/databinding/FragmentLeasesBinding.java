/*
 * Wraps the leases screen layout: an empty-state StubView, the leases RecyclerView, a shimmer
 * placeholder and a swipe-to-refresh container under a LinearLayout root. inflate inflates the
 * layout and finds these four views in that order. It stops at the first one that is absent and
 * throws with its resource name; otherwise it hands all four to the constructor.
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
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeasesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StubView emptyState;

  @NonNull
  public final RecyclerView leasesList;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentLeasesBinding(@NonNull LinearLayout rootView, @NonNull StubView emptyState,
      @NonNull RecyclerView leasesList, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.leasesList = leasesList;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeasesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself comes back for the LinearLayout cast; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_leases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Four lookups, each of which must succeed; the first null ends the block with id still
    // holding the failing resource.
    missingId: {
      id = R.id.empty_state;
      StubView emptyState = (StubView) ViewBindings.findChildViewById(root, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.leases_list;
      RecyclerView leasesList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (leasesList == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // This layout's shimmer id is the camelCase shimmerFrameLayout, so the layout file must
      // declare exactly that id for the lookup to succeed.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new FragmentLeasesBinding((LinearLayout) root, emptyState, leasesList,
          shimmerFrameLayout, swipeToRefresh);
    }
    // Example: if empty_state and leases_list are found but the shimmer view is not, the message
    // names R.id.shimmerFrameLayout, since that was the last id stored.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
