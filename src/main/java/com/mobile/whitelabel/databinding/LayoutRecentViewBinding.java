/*
 * Wraps the recently-viewed layout: a LinearLayout root holding a header TextView and a
 * RecyclerView, both exposed as fields. Inflation goes through bind, which looks up the two
 * children by id and fails by naming the first one missing. This class sets no adapter and no
 * text.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRecentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recentViewedHeader;

  /**
   * Found under R.id.recent_viewed_recycler_view; this binding attaches no adapter or layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView recentViewedRecyclerView;

  public LayoutRecentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recentViewedHeader,
      @NonNull RecyclerView recentViewedRecyclerView) {
    this.rootView = rootView;
    this.recentViewedHeader = recentViewedHeader;
    this.recentViewedRecyclerView = recentViewedRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. When attachToParent is true the
    // parent is required, and the root is added only after inflation.
    View root = inflater.inflate(R.layout.layout_recent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentViewBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order. A missing header stops the search before the RecyclerView is
    // looked up, and id then names recent_viewed_header in the exception.
    missingId: {
      id = R.id.recent_viewed_header;
      TextView recentViewedHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentViewedHeader == null) {
        break missingId;
      }

      id = R.id.recent_viewed_recycler_view;
      RecyclerView recentViewedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentViewedRecyclerView == null) {
        break missingId;
      }

      return new LayoutRecentViewBinding((LinearLayout) rootView, recentViewedHeader,
          recentViewedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
