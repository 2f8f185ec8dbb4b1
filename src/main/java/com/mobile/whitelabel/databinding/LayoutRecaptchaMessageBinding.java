/*
 * Wraps a layout whose root is itself a TextView, so no child search is needed. bind casts the
 * root and uses that same object for both fields, and both inflate overloads end in bind.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRecaptchaMessageBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView message;

  public LayoutRecaptchaMessageBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecaptchaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecaptchaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recaptcha_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecaptchaMessageBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts and produce a binding with null fields, so it is
    // rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView messageView = (TextView) rootView;
    // rootView and message refer to the same TextView. A root that is not a TextView makes the
    // cast above throw ClassCastException.
    return new LayoutRecaptchaMessageBinding((TextView) rootView, messageView);
  }
}
