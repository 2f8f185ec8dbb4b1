/*
 * Gives typed access to the item_utility_internet_plan layout, whose root is a NestedScrollView
 * holding price and original-price TextViews, a purchase Button, a RecyclerView, and speed and
 * title TextViews. inflate builds the tree, optionally adds it to parent, then fetches the six
 * children by ID in a fixed order. It stops at the first one that is missing and throws a
 * NullPointerException naming that ID. The binding only holds references; it sets no text,
 * listeners or adapters.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUtilityInternetPlanBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in inflate; getRoot exposes it only as a plain
   * View.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final Button purchase;

  /**
   * Only the reference is held. No adapter or layout manager is set anywhere in this class, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView title;

  public ItemUtilityInternetPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull Button purchase,
      @NonNull RecyclerView recyclerView, @NonNull TextView speed, @NonNull TextView title) {
    this.rootView = rootView;
    this.originalPrice = originalPrice;
    this.price = price;
    this.purchase = purchase;
    this.recyclerView = recyclerView;
    this.speed = speed;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityInternetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityInternetPlanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and only when attachToParent is true. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_utility_internet_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.original_price;
      TextView originalPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchase;
      Button purchase = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast is to RecyclerView, so a different widget with this ID throws ClassCastException
      // instead of being reported as a missing view.
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Example: with all six children present, the root is cast to NestedScrollView and the views
      // are passed in the order originalPrice, price, purchase, recyclerView, speed, title.
      return new ItemUtilityInternetPlanBinding((NestedScrollView) root, originalPrice, price,
          purchase, recyclerView, speed, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
