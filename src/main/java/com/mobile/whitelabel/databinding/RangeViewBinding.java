/*
 * Inflates the range_view layout and verifies six option TextViews, any and one to five, before
 * wrapping its LinearLayout root. The lookups match the beds variant except that no studio option
 * is required. They run in the order any, five, four, one, three, two, and the first absent ID is
 * named in the thrown NullPointerException. Only the root is kept in a field.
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

public final class RangeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RangeViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.range_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = R.id.any;
      TextView any = (TextView) ViewBindings.findChildViewById(root, id);
      if (any == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = (TextView) ViewBindings.findChildViewById(root, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = (TextView) ViewBindings.findChildViewById(root, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = (TextView) ViewBindings.findChildViewById(root, id);
      if (one == null) {
        break missingId;
      }

      // The root is cast after four lookups have passed. A wrong root type is reported only if
      // any, five, four and one all exist.
      LinearLayout customAreaRange = (LinearLayout) root;
      id = R.id.three;
      TextView three = (TextView) ViewBindings.findChildViewById(root, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = (TextView) ViewBindings.findChildViewById(root, id);
      if (two == null) {
        break missingId;
      }

      // The TextViews found above are not passed on; the binding holds the root alone.
      return new RangeViewBinding(customAreaRange);
    }
    // The message holds the full resource name. For example, a missing three yields text ending in
    // id/three after the package prefix.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
