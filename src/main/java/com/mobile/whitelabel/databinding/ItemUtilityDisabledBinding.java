/*
 * Gives typed access to the views of the item_utility_disabled layout: a LinearLayout root holding
 * an icon ImageView and two TextViews for a title and a description. The two-argument inflate
 * builds the view tree and, if asked, adds it to the parent. It then looks up each child by ID and
 * passes the results to the constructor. The one-argument inflate delegates with no parent. A
 * missing child ends in a NullPointerException naming its resource ID, so a returned binding holds
 * only non-null views.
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

public final class ItemUtilityDisabledBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView utilityDescription;

  @NonNull
  public final TextView utilityTitle;

  /**
   * Arguments come in the order icon, rootView, description, title, which is not the field order,
   * so any positional caller must follow this signature.
   */
  public ItemUtilityDisabledBinding(@NonNull ImageView icon, @NonNull LinearLayout rootView,
      @NonNull TextView utilityDescription, @NonNull TextView utilityTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.utilityDescription = utilityDescription;
    this.utilityTitle = utilityTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityDisabledBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; attaching is done by hand just below, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_utility_disabled, parent, false);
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

      return new ItemUtilityDisabledBinding(icon, (LinearLayout) root, utilityDescription,
          utilityTitle);
    }
    // Example: if icon is found but utility_description is not, id still holds
    // R.id.utility_description here, and the message ends with that resource name in
    // package:id/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
