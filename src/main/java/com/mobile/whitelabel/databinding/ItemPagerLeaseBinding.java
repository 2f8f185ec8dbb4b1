/*
 * Binds the views of the item_pager_lease layout, including a nested badge binding. inflate
 * inflates the layout, optionally attaches it, and then looks up each required ID in a fixed
 * order. For the status ID it calls ItemStatusBadgeBinding.bind on the found view and keeps the
 * result. The first lookup that returns null ends construction with a NullPointerException naming
 * that ID. No separate bind method exists, so wrapping an existing tree is only possible through
 * the constructor.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPagerLeaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  /**
   * Holds the binding object that ItemStatusBadgeBinding.bind returned for the view with ID
   * status, not a view; the badge's own views are reached through it.
   */
  @NonNull
  public final ItemStatusBadgeBinding statusBadge;

  @NonNull
  public final TextView title;

  public ItemPagerLeaseBinding(@NonNull LinearLayout root, @NonNull TextView address,
      @NonNull TextView date, @NonNull ImageView image, @NonNull View line,
      @NonNull ItemStatusBadgeBinding statusBadge, @NonNull TextView title) {
    this.root = root;
    this.address = address;
    this.date = date;
    this.image = image;
    this.line = line;
    this.statusBadge = statusBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemPagerLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the new root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_pager_lease, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.status;
      // Fetched as a plain View with no cast because it is only handed to the nested binding's
      // bind.
      View status = ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }
      // Runs before title is checked, so the nested bind is called even when title later turns out
      // to be missing.
      ItemStatusBadgeBinding statusBadge = ItemStatusBadgeBinding.bind(status);

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemPagerLeaseBinding((LinearLayout) root, address, date, image, line, statusBadge,
          title);
    }
    // Example: if image is absent, address, cardView, date and header pass, id becomes R.id.image,
    // and the message names that ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
