/*
 * Wraps the inflated transactions-list layout for typed access. inflate inflates the layout and
 * passes the root to bind. bind looks up each required child by id, wraps the included insurance
 * stub and toolbar in their own binding classes, and builds the instance. If a child is missing,
 * bind throws with the first missing id's name, so it only returns fully populated bindings.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionsBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipsHolder;

  @NonNull
  public final StubView emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding for an included stub layout, not the included View itself.
   */
  @NonNull
  public final StubCoreBinding stubRequireInsurance;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Stores the arguments unchecked; non-null values come from bind, which calls this only after
   * every lookup succeeds.
   */
  public FragmentTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipsHolder, @NonNull StubView emptyState,
      @NonNull RecyclerView recyclerView, @NonNull StubCoreBinding stubRequireInsurance,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.chipsHolder = chipsHolder;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.stubRequireInsurance = stubRequireInsurance;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // Each break exits with id set to the view not found, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.chips_holder;
      ChipGroup chipsHolder = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipsHolder == null) {
        break missingId;
      }

      id = R.id.empty_state;
      StubView emptyState = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // A layout without progress fails the bind here, before recycler_view is looked up.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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
      // Wraps the included view in StubCoreBinding before it is passed on.
      StubCoreBinding binding_stubRequireInsurance = StubCoreBinding.bind(stubRequireInsurance);

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Reached only after all seven lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new FragmentTransactionsBinding((LinearLayout) rootView, chipsHolder, emptyState,
          recyclerView, binding_stubRequireInsurance, swipeToRefresh, binding_toolbar);
    }
    // Converts the failing id to its resource name, for example one ending in id/chips_holder, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
