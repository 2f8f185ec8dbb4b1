/*
 * Binds the item_category_attachments layout: an add_item image plus category_name and
 * category_limit texts under a LinearLayout root. inflate passes the new tree to bind. The
 * document and upload item bindings also call bind directly on a subtree they have found. bind
 * therefore has to work on any view whose descendants carry these three ids.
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

public final class ItemCategoryAttachmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final TextView categoryLimit;

  @NonNull
  public final TextView categoryName;

  /**
   * The image is the first parameter and the root comes second, which differs from the order of
   * the fields.
   */
  public ItemCategoryAttachmentsBinding(@NonNull ImageView addItem, @NonNull LinearLayout rootView,
      @NonNull TextView categoryLimit, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.categoryLimit = categoryLimit;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to the parent only on request, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is kept separate from inflate so that enclosing bindings can reuse the lookup on a view
   * they already hold.
   */
  @NonNull
  public static ItemCategoryAttachmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_item;
      ImageView addItem = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.category_limit;
      TextView categoryLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categoryLimit == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast happens only after all three views are found. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ItemCategoryAttachmentsBinding(addItem, (LinearLayout) rootView, categoryLimit,
          categoryName);
    }
    // The message uses the full resource name of the first absent id. For example, if add_item is
    // missing, the lookup stops there, and the message names add_item even if the other two are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
