/*
 * Binds the pets layout, which has a LinearLayout root, to its RecyclerView list. There is no bind
 * method, so inflate finds the list directly in the inflated view and throws a
 * NullPointerException naming the resource if it is missing.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView petsList;

  public LayoutPetsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView petsList) {
    this.rootView = rootView;
    this.petsList = petsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // With a single lookup, a break always reports the pets list ID, because id is set just before
    // that search.
    missingId: {
      id = R.id.pets_list;
      RecyclerView petsList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (petsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a type check, so another root type throws
      // ClassCastException here.
      return new LayoutPetsBinding((LinearLayout) root, petsList);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
