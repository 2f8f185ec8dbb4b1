/*
 * Wraps the maintenance request chats layout: a no-messages StubView, a RecyclerView, a search
 * container, a shimmer placeholder and a swipe-to-refresh container under a LinearLayout root. The
 * three-argument inflate inflates the layout, adds it to a parent if requested, and then finds the
 * five views in that order. The first one that is absent ends the lookups with a
 * NullPointerException naming its id; otherwise all five go to the constructor.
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

public final class FragmentMaintenanceRequestChatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StubView noMessagesBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchHolder;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Assigns the references without checks; inflate reaches this only after all five lookups return
   * non-null.
   */
  public FragmentMaintenanceRequestChatsBinding(@NonNull LinearLayout rootView,
      @NonNull StubView noMessagesBanner, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchHolder, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.noMessagesBanner = noMessagesBanner;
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
  public static FragmentMaintenanceRequestChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceRequestChatsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for the LinearLayout cast; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_maintenance_request_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Five required lookups in a fixed order; a failure is reported for the first missing view
    // only, even if later ones are missing too.
    missingId: {
      id = R.id.no_messages_banner;
      // A view with this id that is not a StubView throws ClassCastException rather than the
      // missing-view exception.
      StubView noMessagesBanner = (StubView) ViewBindings.findChildViewById(root, id);
      if (noMessagesBanner == null) {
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

      // Uses the snake_case shimmer_frame_layout id, the same one the chat list layout uses.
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

      return new FragmentMaintenanceRequestChatsBinding((LinearLayout) root, noMessagesBanner,
          recyclerView, searchHolder, shimmerFrameLayout, swipeToRefresh);
    }
    // Example: if no_messages_banner is found but recycler_view is missing, id holds
    // R.id.recycler_view, and the message names it without checking search_holder or the later
    // views.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
