/*
 * Gives typed access to the views of the item_utility_incomplete_internet layout: a LinearLayout
 * root with an icon and four TextViews for provider name, set-up label, description and title.
 * inflate builds the tree and optionally attaches it to parent. It then looks up the five children
 * in declaration order. The first one that is absent is reported through a NullPointerException
 * carrying its resource name. Only when all five are present is the constructor called.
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

public final class ItemUtilityIncompleteInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView setUp;

  @NonNull
  public final TextView utilityDescription;

  @NonNull
  public final TextView utilityTitle;

  /**
   * The icon comes before rootView in this argument list, unlike the field order, so positional
   * callers must match the signature rather than the fields.
   */
  public ItemUtilityIncompleteInternetBinding(@NonNull ImageView icon,
      @NonNull LinearLayout rootView, @NonNull TextView providerName, @NonNull TextView setUp,
      @NonNull TextView utilityDescription, @NonNull TextView utilityTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.providerName = providerName;
    this.setUp = setUp;
    this.utilityDescription = utilityDescription;
    this.utilityTitle = utilityTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityIncompleteInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityIncompleteInternetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null, so the inflater has no container from which
    // to create layout params for the root view.
    View root = inflater.inflate(R.layout.item_utility_incomplete_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (providerName == null) {
        break missingId;
      }

      // This layout's set-up label is looked up under R.id.set_up, so a layout that gives it
      // another ID fails here.
      id = R.id.set_up;
      TextView setUp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (setUp == null) {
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

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ItemUtilityIncompleteInternetBinding(icon, (LinearLayout) root, providerName,
          setUp, utilityDescription, utilityTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
