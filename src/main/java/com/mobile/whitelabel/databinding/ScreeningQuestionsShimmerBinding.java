/*
 * Inflates the screening_questions_shimmer layout, whose root is a ShimmerFrameLayout, and wraps
 * it with no child lookups. There is no bind method, so an existing view can only be wrapped
 * through the constructor. inflate rejects a null root with a NullPointerException labelled
 * rootView and otherwise casts it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ScreeningQuestionsShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ScreeningQuestionsShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreeningQuestionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreeningQuestionsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout parameters. The explicit addView below does
    // the attaching when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.screening_questions_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ScreeningQuestionsShimmerBinding((ShimmerFrameLayout) root);
  }
}
