/*
 * Binds the details_shimmer_placeholder layout, whose top element is a ShimmerFrameLayout, and
 * exposes only that root. inflate inflates the layout, optionally attaches it and hands it to
 * bind. bind checks that an address_holder LinearLayout exists below the root before building the
 * binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tenantcloud.tenant.R;

public final class DetailsShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public DetailsShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a failure leaves the view already in parent.
    return bind(root);
  }

  /**
   * Public so an already inflated view can be bound; it must be a ShimmerFrameLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static DetailsShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      // address_holder is required for binding to succeed but is not kept; if it is absent, a
      // NullPointerException names it.
      id = R.id.address_holder;
      LinearLayout addressHolder = ViewBindings.findChildViewById(rootView, id);
      if (addressHolder == null) {
        break missingId;
      }

      return new DetailsShimmerPlaceholderBinding((ShimmerFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
