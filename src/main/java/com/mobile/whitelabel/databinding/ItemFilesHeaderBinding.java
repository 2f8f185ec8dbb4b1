/*
 * Binds the item_files_header layout, a LinearLayout root with a file_type_name TextView and a
 * line view. inflate looks up file_type_name, then line, and throws a NullPointerException with
 * the resource name of the first missing one.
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

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFilesHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fileTypeName;

  @NonNull
  public final View line;

  /**
   * The constructor takes line first, before the root, so arguments must be passed in this order
   * rather than the field order.
   */
  public ItemFilesHeaderBinding(@NonNull View line, @NonNull LinearLayout rootView,
      @NonNull TextView fileTypeName) {
    this.rootView = rootView;
    this.fileTypeName = fileTypeName;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching is separate, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_files_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child; the first one missing is reported by its resource id.
    int id;
    missingId: {
      TextView fileTypeName = (TextView) ViewBindings.findChildViewById(root, R.id.file_type_name);
      if (fileTypeName == null) {
        id = R.id.file_type_name;
        break missingId;
      }

      View line = ViewBindings.findChildViewById(root, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      // line is any View, so no cast is applied to it; only the TextView and LinearLayout casts
      // can fail.
      return new ItemFilesHeaderBinding(line, (LinearLayout) root, fileTypeName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
