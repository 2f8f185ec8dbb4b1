/*
 * Inflates a batch list row with a checkbox, name, date, price, a recurring icon and a nested
 * status badge, and binds them under a LinearLayout root. inflate checks eight ids in order and
 * throws a NullPointerException naming the first one not found; header_holder and root_holder are
 * required but not kept. The status view is not stored as it is. It is passed to
 * ItemStatusBadgeBinding.bind, and the resulting binding becomes the status field.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView recurring;

  /**
   * Holds the nested binding built from the view found under R.id.status, not a plain View.
   */
  @NonNull
  public final ItemStatusBadgeBinding status;

  public ItemBatchBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView price,
      @NonNull ImageView recurring, @NonNull ItemStatusBadgeBinding status) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.name = name;
    this.price = price;
    this.recurring = recurring;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually, as the other bindings do. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(root, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.header_holder;
      LinearLayout headerHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.header_holder);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(root, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.recurring;
      ImageView recurring = (ImageView) ViewBindings.findChildViewById(root, R.id.recurring);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.root_holder;
      LinearLayout rootHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.root_holder);
      if (rootHolder == null) {
        break missingId;
      }

      id = R.id.status;
      // Looked up as a plain View because it is only passed to bind below, not stored.
      View status = ViewBindings.findChildViewById(root, R.id.status);
      if (status == null) {
        break missingId;
      }
      // Runs only after the null check, so bind never receives null from here.
      ItemStatusBadgeBinding binding_status = ItemStatusBadgeBinding.bind(status);

      // Both check-only holders are dropped, and the badge goes in as its binding rather than as a
      // view.
      return new ItemBatchBinding((LinearLayout) root, checkbox, date, name, price, recurring,
          binding_status);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
