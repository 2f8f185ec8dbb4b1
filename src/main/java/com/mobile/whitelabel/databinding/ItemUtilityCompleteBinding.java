/*
 * Inflates the item_utility_complete layout and binds its LinearLayout root, the icon ImageView,
 * and the utility_title and utility_description TextViews. inflate checks arrow, icon,
 * utility_description and utility_title in that order under the root. The first missing one makes
 * it throw a NullPointerException carrying that id's resource name. arrow must exist but is not
 * kept in any field.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUtilityCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView utilityDescription;

  @NonNull
  public final TextView utilityTitle;

  /**
   * Parameter order puts icon before rootView, unlike the other bindings here, and the single call
   * in inflate matches it. Swapping those two would not compile since their types differ, but
   * utilityDescription and utilityTitle are both TextView and would swap silently.
   */
  public ItemUtilityCompleteBinding(@NonNull ImageView icon, @NonNull LinearLayout rootView,
      @NonNull TextView utilityDescription, @NonNull TextView utilityTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.utilityDescription = utilityDescription;
    this.utilityTitle = utilityTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_utility_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked first, arrow is the id reported when it and any later view are both missing.
      id = R.id.arrow;
      ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.utility_description;
      TextView utilityDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (utilityDescription == null) {
        break missingId;
      }

      id = R.id.utility_title;
      TextView utilityTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (utilityTitle == null) {
        break missingId;
      }

      // root is cast to LinearLayout as the second argument, matching the constructor's order.
      return new ItemUtilityCompleteBinding(icon, (LinearLayout) root, utilityDescription,
          utilityTitle);
    }
    // The lookup of the readable name happens only once a required view has been found missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
