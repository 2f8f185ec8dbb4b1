/*
 * Binds the views of the item_payment_add_checkout layout, including a nested status badge binding
 * and the FrameLayout that contains it. inflate inflates the layout, optionally attaches it, and
 * looks up each required ID in a fixed order. For the status ID it calls
 * ItemStatusBadgeBinding.bind on the found view and keeps the result. The first lookup that
 * returns null ends construction with a NullPointerException naming that ID. No separate bind
 * method exists.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentAddCheckoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * A binding object that ItemStatusBadgeBinding.bind returned for the view with ID status, not a
   * view itself.
   */
  @NonNull
  public final ItemStatusBadgeBinding statusBadge;

  /**
   * Found under its own ID, status_holder; the code does not check how it relates to the status
   * view.
   */
  @NonNull
  public final FrameLayout statusHolder;

  public ItemPaymentAddCheckoutBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ItemStatusBadgeBinding statusBadge,
      @NonNull FrameLayout statusHolder) {
    this.root = root;
    this.image = image;
    this.name = name;
    this.statusBadge = statusBadge;
    this.statusHolder = statusHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaymentAddCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentAddCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the new view; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_payment_add_checkout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      // Taken as a plain View with no cast, since it is only passed on to the nested bind.
      View status = ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }
      // Runs before status_holder is looked up, so the nested bind is called even if that later
      // lookup fails.
      ItemStatusBadgeBinding statusBadge = ItemStatusBadgeBinding.bind(status);

      id = R.id.status_holder;
      FrameLayout statusHolder = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (statusHolder == null) {
        break missingId;
      }

      return new ItemPaymentAddCheckoutBinding((LinearLayout) root, image, name, statusBadge,
          statusHolder);
    }
    // Example: if status_holder is absent, every earlier lookup passes, id becomes
    // R.id.status_holder, and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
