/*
 * Inflates the range_view_beds layout and checks that its seven option TextViews all exist before
 * wrapping the LinearLayout root. The options are any, studio, and one to five. The check runs
 * inside inflate in the order any, five, four, one, studio, three, two, and throws a
 * NullPointerException naming the first missing ID. The binding keeps only the root, so each
 * option has to be reached from it by ID.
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

public final class RangeViewBedsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RangeViewBedsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeViewBedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeViewBedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.range_view_beds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      // Each ID is written to id before its lookup. For example, with any and five present but
      // four missing, the message names four.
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

      // The root cast sits between lookups. A non-LinearLayout root therefore fails with
      // ClassCastException only after any, five, four and one are found; if one of those is
      // missing, that error comes first.
      LinearLayout customAreaRange = (LinearLayout) root;
      id = R.id.studio;
      TextView studio = (TextView) ViewBindings.findChildViewById(root, id);
      if (studio == null) {
        break missingId;
      }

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

      // Only the root is stored. The TextViews found above serve solely as presence checks.
      return new RangeViewBedsBinding(customAreaRange);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
