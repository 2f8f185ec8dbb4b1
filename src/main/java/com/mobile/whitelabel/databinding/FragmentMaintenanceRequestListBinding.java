/*
 * Inflates the fragment_maintenance_request_list layout and exposes two StubView children, a
 * RecyclerView, a SwipeRefreshLayout and the toolbar's nested binding. inflate resolves five ids
 * in alphabetical order and builds the binding only when all of them are found. If one is missing,
 * it throws a NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

public final class FragmentMaintenanceRequestListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * mrPlaceholder and offline are both StubView, so only their ids, mr_placeholder and offline,
   * tell them apart; they take adjacent constructor positions, where a swap still compiles.
   */
  @NonNull
  public final StubView mrPlaceholder;

  @NonNull
  public final StubView offline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Binding built from the child with id toolbar by ToolbarOptionAndBackBinding.bind, a different
   * toolbar binding type from the one the create screens use.
   */
  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  public FragmentMaintenanceRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull StubView mrPlaceholder, @NonNull StubView offline,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.mrPlaceholder = mrPlaceholder;
    this.offline = offline;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; attaching
    // is done separately below.
    View rootView = inflater.inflate(R.layout.fragment_maintenance_request_list, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // A break from this block skips the return and reaches the throw with id left at the failing
    // lookup; for example, a missing swipe_to_refresh produces a message ending in
    // :id/swipe_to_refresh.
    missingId: {
      id = R.id.mr_placeholder;
      StubView mrPlaceholder = (StubView) ViewBindings.findChildViewById(rootView, id);
      if (mrPlaceholder == null) {
        break missingId;
      }

      id = R.id.offline;
      StubView offline = (StubView) ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      // Runs only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentMaintenanceRequestListBinding((LinearLayout) rootView, mrPlaceholder,
          offline, recyclerView, swipeToRefresh, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
