/*
 * Gives typed access to the item_utility_internet_plan_description layout: a LinearLayout root
 * with an option TextView and one more view held without a specific type. inflate creates the
 * tree, optionally attaches it, looks up option and then view, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUtilityInternetPlanDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView option;

  /**
   * Held as a plain View with no cast, so whatever widget type carries the view ID is accepted.
   */
  @NonNull
  public final View view;

  /**
   * The argument order is view, rootView, option, which differs from the field order; positional
   * callers must follow it.
   */
  public ItemUtilityInternetPlanDescriptionBinding(@NonNull View view,
      @NonNull LinearLayout rootView, @NonNull TextView option) {
    this.rootView = rootView;
    this.option = option;
    this.view = view;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityInternetPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityInternetPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_utility_internet_plan_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.option;
      TextView option = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here, unlike the option lookup, so only a missing view can fail this
      // step.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      return new ItemUtilityInternetPlanDescriptionBinding(view, (LinearLayout) root, option);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
