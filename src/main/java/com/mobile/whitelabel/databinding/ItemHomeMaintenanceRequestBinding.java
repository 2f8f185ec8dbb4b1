/*
 * Exposes the views of the item_home_maintenance_request layout, a LinearLayout root with text,
 * image, line and progress children, as typed final fields. The inflate overloads produce the view
 * tree and delegate to bind. bind looks up eight ids in a fixed order and stops at the first
 * absent one, throwing with its resource name. Otherwise it builds the binding from the seven
 * children it keeps.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemHomeMaintenanceRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so the layout may use any view class under R.id.line without breaking the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleProgress;

  public ItemHomeMaintenanceRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView date, @NonNull ImageView image,
      @NonNull View line, @NonNull ProgressBar progress, @NonNull TextView title,
      @NonNull TextView titleProgress) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.image = image;
    this.line = line;
    this.progress = progress;
    this.title = title;
    this.titleProgress = titleProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMaintenanceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMaintenanceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_maintenance_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMaintenanceRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several children are missing the exception names only
    // the first; e.g. with both date and title absent, id is left at R.id.date when the block is
    // exited.
    missingId: {
      id = R.id.address;
      TextView address = (TextView)ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The card view must be present and be a CardView for bind to succeed, yet the finished
      // binding holds no field for it.
      CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView)ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView)ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleProgress;
      TextView titleProgress = (TextView)ViewBindings.findChildViewById(rootView, R.id.titleProgress);
      if (titleProgress == null) {
        break missingId;
      }

      return new ItemHomeMaintenanceRequestBinding((LinearLayout) rootView, address, date, image,
          line, progress, title, titleProgress);
    }
    // Resources.getResourceName returns the package:type/entry form, so a missing address view
    // yields a message ending in id/address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
