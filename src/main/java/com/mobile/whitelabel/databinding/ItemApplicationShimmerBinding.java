/*
 * Inflates the shimmer placeholder row and exposes only its root LinearLayout. inflate still looks
 * up four child views by id, in order. It throws a NullPointerException naming the first one not
 * found, so a layout lacking any of them fails at inflation rather than later.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemApplicationShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemApplicationShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches with addView after inflation rather than through the inflater. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_application_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // As in the other lookups, id is set before each lookup, so the break leaves the failing
    // view's id for the message.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(root, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The four found child views are not kept; only the root, cast to LinearLayout, goes into
      // the binding.
      return new ItemApplicationShimmerBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
