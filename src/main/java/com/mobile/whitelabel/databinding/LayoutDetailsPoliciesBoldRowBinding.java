/*
 * Binds a row layout with a header text and a value text under a LinearLayout root, but exposes
 * only the root. With no bind method, inflate itself checks that option_header and value exist
 * before building the binding. It throws a NullPointerException naming the first absent id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDetailsPoliciesBoldRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutDetailsPoliciesBoldRowBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsPoliciesBoldRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsPoliciesBoldRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so root is the layout root even when attachToParent adds it to
    // parent.
    View root = inflater.inflate(R.layout.layout_details_policies_bold_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // option_header is checked before value, so a row lacking both reports option_header.
    missingId: {
      id = R.id.option_header;
      TextView optionHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (optionHeader == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (value == null) {
        break missingId;
      }

      // Construction happens only after both children are found; a root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new LayoutDetailsPoliciesBoldRowBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
