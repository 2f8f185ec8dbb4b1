/*
 * Inflates fragment_home_search and exposes its quick search and recently viewed sections as
 * nested bindings. inflate finds each holder view by id, passes it to that section's bind method
 * and returns both with the LinearLayout root. It throws with the missing id's resource name when
 * a holder is absent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id quick_search_holder.
   */
  @NonNull
  public final LayoutQuickSearchBinding quickSearch;

  /**
   * Filled from the view with id recent_viewed_holder.
   */
  @NonNull
  public final LayoutRecentViewBinding recentView;

  public FragmentHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutQuickSearchBinding quickSearch, @NonNull LayoutRecentViewBinding recentView) {
    this.rootView = rootView;
    this.quickSearch = quickSearch;
    this.recentView = recentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.quick_search_holder;
      View quickSearchHolder = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (quickSearchHolder == null) {
        break missingId;
      }
      // Lookups run in this order, so when both holders are absent the error names
      // quick_search_holder.
      LayoutQuickSearchBinding binding_quickSearchHolder = LayoutQuickSearchBinding.bind(quickSearchHolder);

      id = R.id.recent_viewed_holder;
      View recentViewedHolder = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recentViewedHolder == null) {
        break missingId;
      }
      LayoutRecentViewBinding binding_recentViewedHolder = LayoutRecentViewBinding.bind(recentViewedHolder);

      // The root is cast to LinearLayout; any other top element type throws ClassCastException
      // here.
      return new FragmentHomeSearchBinding((LinearLayout) root, binding_quickSearchHolder,
          binding_recentViewedHolder);
    }
    // getResourceName turns the numeric id back into package:type/name text, so the message names
    // the missing holder.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
