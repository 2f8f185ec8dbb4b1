/*
 * Builds the view holder for one maintenance request row whose root is a SwipeLayout. inflate
 * checks ten children by id in order, and the first one missing aborts with a NullPointerException
 * that names it. The placeholder child is passed to its own binding's bind method, and its result
 * is not stored. The root itself doubles as the swipeLayout field, so rootView and swipeLayout
 * refer to the same object.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMaintenanceRequestBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  /**
   * This is the child with id content_root, separate from the child with id content, which must
   * exist but has no field here.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout swipeAction;

  @NonNull
  public final ImageView swipeImage;

  /**
   * This is the same object as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView swipeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleProgress;

  public ItemMaintenanceRequestBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull TextView date, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull LinearLayout swipeAction,
      @NonNull ImageView swipeImage, @NonNull SwipeLayout swipeLayout, @NonNull TextView swipeText,
      @NonNull TextView title, @NonNull TextView titleProgress) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.date = date;
    this.image = image;
    this.progress = progress;
    this.swipeAction = swipeAction;
    this.swipeImage = swipeImage;
    this.swipeLayout = swipeLayout;
    this.swipeText = swipeText;
    this.title = title;
    this.titleProgress = titleProgress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRequestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, before any lookup, and it
    // needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_maintenance_request, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    // Any null result breaks out of this block to the throw, and finishing the block means all ten
    // lookups succeeded.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // This lookup has no cast because the view is handed straight to the placeholder binding
      // below.
      View placeholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // This bind call runs before the progress and swipe lookups.
      ItemListOfListingsPlaceholderBinding.bind(placeholder);

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_action;
      LinearLayout swipeAction = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeAction == null) {
        break missingId;
      }

      id = R.id.swipe_image;
      ImageView swipeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeImage == null) {
        break missingId;
      }

      // The root needs no lookup. If the layout's root were not a SwipeLayout, this cast would
      // throw ClassCastException before swipe_text is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.swipe_text;
      TextView swipeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_progress;
      TextView titleProgress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleProgress == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as swipeLayout.
      return new ItemMaintenanceRequestBinding((SwipeLayout) rootView, contentRoot, date, image,
          progress, swipeAction, swipeImage, swipeLayout, swipeText, title, titleProgress);
    }
    // For example, if swipe_image is missing, id equals R.id.swipe_image, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
