/*
 * Binds the no_maintenance_requests layout, a LinearLayout root containing one MaterialButton with
 * the ID submit. Both inflate overloads end in bind. bind throws a NullPointerException naming the
 * ID when the button is missing.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class NoMaintenanceRequestsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton submit;

  public NoMaintenanceRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMaintenanceRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMaintenanceRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.no_maintenance_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMaintenanceRequestsBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Only one lookup is made, so on failure the error always names submit.
      id = R.id.submit;
      // The cast requires the submit view to be a MaterialButton. A plain Button with that ID
      // passes the lookup but throws ClassCastException here.
      MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a LinearLayout root.
      return new NoMaintenanceRequestsBinding((LinearLayout) rootView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
