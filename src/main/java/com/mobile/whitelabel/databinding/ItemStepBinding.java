/*
 * Inflates the item_step layout, whose root must be a LinearLayout, and exposes it with the
 * StubView found under the id stub_view. The shorter inflate delegates with no parent. The longer
 * one inflates, attaches on request and finds the StubView, and throws a NullPointerException
 * carrying stub_view's resource name if it is missing.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StubView stubView;

  public ItemStepBinding(@NonNull LinearLayout rootView, @NonNull StubView stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stub_view;
      // The lookup searches the views below root, not root itself. The cast fails with
      // ClassCastException if this id belongs to a view of another type.
      StubView stubView = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stubView == null) {
        break missingId;
      }

      return new ItemStepBinding((LinearLayout) root, stubView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
