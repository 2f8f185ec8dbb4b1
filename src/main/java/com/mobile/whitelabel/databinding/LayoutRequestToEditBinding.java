/*
 * Wraps the inflated layout_request_to_edit view, whose root is itself a WarningBannerView, in a
 * typed binding so callers reach the banner without a lookup. Both inflate overloads end in bind,
 * which only checks the root for null and casts it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mobile.whitelabel.custom.WarningBannerView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRequestToEditBinding implements ViewBinding {
  public final WarningBannerView rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  public final WarningBannerView warningBanner;

  public LayoutRequestToEditBinding(WarningBannerView rootView,
      WarningBannerView warningBanner) {
    this.rootView = rootView;
    this.warningBanner = warningBanner;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestToEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestToEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_request_to_edit, parent, false);
    // Attaching is done only here, never by the inflater, so when attachToParent is true parent
    // must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRequestToEditBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a WarningBannerView.
    WarningBannerView warningBanner = (WarningBannerView) rootView;

    return new LayoutRequestToEditBinding(warningBanner, warningBanner);
  }
}
