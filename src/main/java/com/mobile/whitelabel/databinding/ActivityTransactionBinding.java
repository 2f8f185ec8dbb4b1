/*
 * Inflates the activity_transaction layout and wraps its LinearLayout root in a ViewBinding.
 * Before building the binding, inflate checks that a nav_host_container FragmentContainerView
 * exists below the root, and throws a NullPointerException naming that id if it does not.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tenantcloud.tenant.R;

public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityTransactionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // Breaking out with id still set to nav_host_container skips the return and reaches the throw,
    // the only failure path here.
    missingId: {
      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(root, id);
      if (navHostContainer == null) {
        break missingId;
      }

      // The container is only checked, not stored, so the binding exposes nothing beyond the root;
      // the cast fails if the top element is not a LinearLayout.
      return new ActivityTransactionBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
