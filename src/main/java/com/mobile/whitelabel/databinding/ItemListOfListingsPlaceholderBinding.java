/*
 * Wraps the listing placeholder layout, a LinearLayout, and looks up no children. inflate inflates
 * R.layout.item_list_of_listings_placeholder, optionally adds it to the parent and passes it to
 * bind. bind stores the view as both rootView and rootAlias. ItemListListingBinding also calls
 * bind directly on its placeholder child.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListOfListingsPlaceholderBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The same view as the root.
   */
  public final LinearLayout rootAlias;

  public ItemListOfListingsPlaceholderBinding(LinearLayout rootView, LinearLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOfListingsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOfListingsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_of_listings_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListOfListingsPlaceholderBinding bind(View rootView) {
    // A null view fails here with a message that is only the parameter name, not a missing-id
    // message, since no child id is involved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a LinearLayout throws ClassCastException here.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new ItemListOfListingsPlaceholderBinding(rootView1, rootView1);
  }
}
