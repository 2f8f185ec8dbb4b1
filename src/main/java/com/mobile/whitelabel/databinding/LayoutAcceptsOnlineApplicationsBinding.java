/*
 * Gives typed access to the layout_accepts_online_applications layout: a LinearLayout root holding
 * one SwitchMaterial. inflate builds the tree, optionally attaches it to parent, looks up the
 * switch by ID, and throws a NullPointerException naming that ID if it is absent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutAcceptsOnlineApplicationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The one required child. Its checked state is neither read nor set here; callers work with it
   * through this reference.
   */
  @NonNull
  public final SwitchMaterial acceptsApplicationsSwitch;

  public LayoutAcceptsOnlineApplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial acceptsApplicationsSwitch) {
    this.rootView = rootView;
    this.acceptsApplicationsSwitch = acceptsApplicationsSwitch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptsOnlineApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcceptsOnlineApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach the view; the manual addView below does that, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_accepts_online_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A view with this ID that is not a SwitchMaterial throws ClassCastException at the cast
      // instead of the missing-view error.
      id = R.id.accepts_applications_switch;
      SwitchMaterial acceptsApplicationsSwitch =
          (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (acceptsApplicationsSwitch == null) {
        break missingId;
      }

      return new LayoutAcceptsOnlineApplicationsBinding((LinearLayout) root,
          acceptsApplicationsSwitch);
    }
    // Only one ID is ever assigned before this point, so the message can only name
    // accepts_applications_switch.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
