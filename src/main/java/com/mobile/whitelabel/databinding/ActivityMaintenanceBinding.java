/*
 * Inflates R.layout.activity_maintenance and requires three children: a MaterialButton with id
 * button_refresh, a FrameLayout with id progress wrapped as ItemProgressBinding, and a StubView
 * with id stub. The binding exposes the LinearLayout root, the button and the progress binding,
 * while the stub is only checked for presence. If any of these ids is missing, inflate throws a
 * NullPointerException naming it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final ItemProgressBinding progress;

  public ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton refreshButton, @NonNull ItemProgressBinding progress) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.progress = progress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached, so the layout root, not the parent, is what gets returned.
    View rootView = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_refresh;
      MaterialButton refreshButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped through a constructor, so the progress view must be a FrameLayout or the cast
      // throws ClassCastException.
      ItemProgressBinding binding_progress = new ItemProgressBinding((FrameLayout) progress);

      // The stub must be present for inflate to succeed, but it is not passed into the binding.
      id = R.id.stub;
      StubView stub = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new ActivityMaintenanceBinding((LinearLayout) rootView, refreshButton,
          binding_progress);
    }
    // Example: if button_refresh is present but progress is missing, id holds R.id.progress here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
