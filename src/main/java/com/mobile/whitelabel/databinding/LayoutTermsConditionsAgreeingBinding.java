/*
 * Binds layout_terms_conditions_agreeing, a layout consisting of a single TextView, so rootView
 * and textView refer to the same view. inflate passes the inflated root to bind, which rejects
 * null and casts.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTermsConditionsAgreeingBinding implements ViewBinding {
  public final TextView rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  public final TextView textView;

  public LayoutTermsConditionsAgreeingBinding(TextView rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsConditionsAgreeingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsConditionsAgreeingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below attaches only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_terms_conditions_agreeing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTermsConditionsAgreeingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout root is not a TextView.
    TextView textView = (TextView) rootView;

    return new LayoutTermsConditionsAgreeingBinding(textView, textView);
  }
}
