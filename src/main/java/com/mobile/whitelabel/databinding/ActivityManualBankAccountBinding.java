/*
 * Inflates R.layout.activity_manual_bank_account and wraps its FragmentContainerView root in a
 * view binding; the root is the only view it holds.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityManualBankAccountBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityManualBankAccountBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and returned as is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps LayoutInflater from attaching, so the parent is added to by hand below and the
    // layout root is returned.
    View rootView = inflater.inflate(R.layout.activity_manual_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Stops with a NullPointerException, message rootView, if inflation produced nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FragmentContainerView throws ClassCastException here.
    return new ActivityManualBankAccountBinding((FragmentContainerView) rootView);
  }
}
