/*
 * Binds the message seen-status layout, which has a LinearLayout root, to its seen, send-error and
 * sending text views. No bind method exists, so the lookup runs inline in inflate and a binding
 * can only come from a freshly inflated layout. Children are checked in order (seen, send error,
 * sending), and the first one missing is reported by resource name in a NullPointerException.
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

public final class LayoutMessageItemSeenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView seen;

  @NonNull
  public final TextView sendError;

  @NonNull
  public final TextView sending;

  public LayoutMessageItemSeenBinding(@NonNull LinearLayout rootView, @NonNull TextView seen,
      @NonNull TextView sendError, @NonNull TextView sending) {
    this.rootView = rootView;
    this.seen = seen;
    this.sendError = sendError;
    this.sending = sending;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageItemSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageItemSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added only when attachToParent is true, so a null
    // parent is allowed only with false.
    View root = inflater.inflate(R.layout.layout_message_item_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup searches the inflated root. A break leaves id at the failed ID, and the code
    // after the block converts it to a resource name.
    missingId: {
      id = R.id.seen;
      TextView seen = (TextView) ViewBindings.findChildViewById(root, id);
      if (seen == null) {
        break missingId;
      }

      id = R.id.send_error;
      TextView sendError = (TextView) ViewBindings.findChildViewById(root, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sending;
      TextView sending = (TextView) ViewBindings.findChildViewById(root, id);
      if (sending == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. The root is cast to LinearLayout
      // without a type check.
      return new LayoutMessageItemSeenBinding((LinearLayout) root, seen, sendError, sending);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
