/*
 * Inflates a small row showing a date and a time, and binds both TextViews under a LinearLayout
 * root. inflate looks up date, then time, and throws a NullPointerException naming the first one
 * that returns null. Because date is checked first, a layout missing both reports date.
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

public final class ItemAvailableOnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  public ItemAvailableOnBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so it returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_available_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.time);
      if (time == null) {
        break missingId;
      }

      // Both views are non-null here; the root is cast to LinearLayout.
      return new ItemAvailableOnBinding((LinearLayout) root, date, time);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
