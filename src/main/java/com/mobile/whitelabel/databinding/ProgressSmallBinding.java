/*
 * Binds the progress_small layout, whose root is itself a ProgressBar, so no child lookup is
 * needed. bind rejects null with a NullPointerException labelled rootView and casts anything else.
 * A root that is not a ProgressBar throws ClassCastException.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ProgressSmallBinding implements ViewBinding {
  /**
   * The root is the progress bar itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final ProgressBar rootView;

  public ProgressSmallBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.progress_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSmallBinding bind(@NonNull View rootView) {

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a wrong view type fails here rather than in a lookup.
    return new ProgressSmallBinding((ProgressBar) rootView);
  }
}
