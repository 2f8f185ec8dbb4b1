/*
 * Wraps the roommates-and-dependents layout: a RecyclerView and a nested toolbar binding under a
 * LinearLayout root. inflate inflates the layout and checks the list first, then the toolbar. It
 * wraps the toolbar with ToolbarBackTitleBinding.bind and returns the binding, or throws naming
 * the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaseRoommatesAndDependentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Stores the references unchecked; only inflate guarantees that they are non-null.
   */
  public FragmentLeaseRoommatesAndDependentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseRoommatesAndDependentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseRoommatesAndDependentsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so it can be cast to LinearLayout; attaching happens only
    // when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lease_roommates_and_dependents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The cast throws ClassCastException if recycler_view names a view of another type, not the
      // missing-view exception.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentLeaseRoommatesAndDependentsBinding((LinearLayout) root, recyclerView,
          binding_toolbar);
    }
    // Example: if recycler_view is found but the toolbar is missing, id holds R.id.toolbar when
    // the block is left, so the message names the toolbar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
