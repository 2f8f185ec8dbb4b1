/*
 * Binds a layout whose root is an InfoTableLayout, and looks up no children. inflate inflates
 * R.layout.item_lease_details_roommate_and_dependant, optionally adds it to the parent and stores
 * the same root object in both rootView and rootAlias.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mobile.whitelabel.custom.InfoTableLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLeaseDetailsRoommateAndDependantBinding implements ViewBinding {
  public final InfoTableLayout rootView;

  /**
   * The same view as the root.
   */
  public final InfoTableLayout rootAlias;

  public ItemLeaseDetailsRoommateAndDependantBinding(InfoTableLayout rootView,
      InfoTableLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseDetailsRoommateAndDependantBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseDetailsRoommateAndDependantBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lease_details_roommate_and_dependant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Only the root itself is required; this layout has no child ids to check.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the same object, so a root of any other type throws ClassCastException.
    return new ItemLeaseDetailsRoommateAndDependantBinding((InfoTableLayout) root, (InfoTableLayout)
        root);
  }
}
