/*
 * Gives typed access to the views of the item_utility_incomplete layout: a LinearLayout root with
 * arrow and icon ImageViews and three TextViews. Here inflate only builds the tree and, if asked,
 * attaches it. It then hands the root to bind, which does every ID lookup, so bind also works on a
 * tree built elsewhere. Lookups run in the order arrow, icon, setUp, utility_description,
 * utility_title. The first one that is missing aborts with a NullPointerException naming its ID.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUtilityIncompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView setUp;

  @NonNull
  public final TextView utilityDescription;

  @NonNull
  public final TextView utilityTitle;

  public ItemUtilityIncompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull TextView setUp, @NonNull TextView utilityDescription,
      @NonNull TextView utilityTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.setUp = setUp;
    this.utilityDescription = utilityDescription;
    this.utilityTitle = utilityTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_utility_incomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps the checks in one place, so inflating a new tree and binding an
    // existing one fail in the same way.
    return bind(root);
  }

  @NonNull
  public static ItemUtilityIncompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.setUp;
      TextView setUp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (setUp == null) {
        break missingId;
      }

      id = R.id.utility_description;
      TextView utilityDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (utilityDescription == null) {
        break missingId;
      }

      id = R.id.utility_title;
      TextView utilityTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (utilityTitle == null) {
        break missingId;
      }

      return new ItemUtilityIncompleteBinding((LinearLayout) rootView, arrow, icon, setUp,
          utilityDescription, utilityTitle);
    }
    // Example: if arrow and icon exist but setUp does not, id holds R.id.setUp at this point, and
    // the exception message names that entry rather than any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
