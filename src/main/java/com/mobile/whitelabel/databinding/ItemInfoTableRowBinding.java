/*
 * Binds the item_info_table_row layout, a TableRow that must contain two icons and two text views,
 * yet exposes only the row itself. bind verifies each child id in order and throws naming the
 * first one absent; the children it finds are not kept.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemInfoTableRowBinding implements ViewBinding {
  @NonNull
  public final TableRow rootView;

  public ItemInfoTableRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoTableRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup also checks type through its cast: a row_key that is not a TextView fails with
    // ClassCastException instead of the missing-view exception.
    missingId: {
      id = R.id.row_icon_key;
      ImageView rowIconKey = (ImageView)ViewBindings.findChildViewById(rootView, R.id.row_icon_key);
      if (rowIconKey == null) {
        break missingId;
      }

      id = R.id.row_icon_value;
      ImageView rowIconValue = (ImageView)ViewBindings.findChildViewById(rootView, R.id.row_icon_value);
      if (rowIconValue == null) {
        break missingId;
      }

      id = R.id.row_key;
      TextView rowKey = (TextView)ViewBindings.findChildViewById(rootView, R.id.row_key);
      if (rowKey == null) {
        break missingId;
      }

      id = R.id.row_value;
      TextView rowValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.row_value);
      if (rowValue == null) {
        break missingId;
      }

      // Only the root is passed on, so callers must find row_key, row_value and the icons
      // themselves; bind only guarantees they exist with the expected types.
      return new ItemInfoTableRowBinding((TableRow) rootView);
    }
    // The id left by the last assignment before the break selects the name; e.g. row_value absent
    // after the other three succeed gives a message ending in id/row_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
