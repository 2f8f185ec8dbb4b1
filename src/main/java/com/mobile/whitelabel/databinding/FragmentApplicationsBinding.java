/*
 * Inflates a list screen with pull-to-refresh, a loading placeholder and two stub views. It checks
 * that five child ids exist and returns those views with the root in one object. Nothing here
 * decides which of the list, stubs or placeholder is shown; callers switch them through the stored
 * references.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView applicationList;

  /**
   * emptyState and offline share the StubView type but are separate views from the empty_state and
   * offline ids.
   */
  @NonNull
  public final StubView emptyState;

  @NonNull
  public final StubView offline;

  /**
   * Its id is spelled shimmerFrameLayout in camel case, unlike the snake_case ids around it, and
   * the lookup uses that exact spelling.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentApplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applicationList, @NonNull StubView emptyState, @NonNull StubView offline,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.applicationList = applicationList;
    this.emptyState = emptyState;
    this.offline = offline;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching false and added afterwards, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_applications, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; break out with the failing id if one is missing.
    int id;
    missingId: {
      // Checked in field order; if application_list exists but empty_state does not, the second
      // check breaks and the exception names empty_state.
      id = R.id.application_list;
      RecyclerView applicationList = ViewBindings.findChildViewById(root, id);
      if (applicationList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      StubView emptyState = ViewBindings.findChildViewById(root, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.offline;
      StubView offline = ViewBindings.findChildViewById(root, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(root, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new FragmentApplicationsBinding((LinearLayout) root, applicationList, emptyState,
          offline, shimmerFrameLayout, swipeToRefresh);
    }
    // Resolves the failed id to its resource name so the message names the view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
