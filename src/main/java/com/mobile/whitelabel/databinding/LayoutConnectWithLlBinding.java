/*
 * Wraps a LinearLayout layout that holds a header text and a MaterialButton for sending an
 * invitation, and exposes the root and the button. inflate creates the view tree and passes it to
 * bind. bind requires both children to be present before it builds the binding; otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutConnectWithLlBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton sendInvitation;

  public LayoutConnectWithLlBinding(LinearLayout rootView,
      MaterialButton sendInvitation) {
    this.rootView = rootView;
    this.sendInvitation = sendInvitation;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectWithLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectWithLlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when requested, so root is always the
    // layout's own root view, never the parent.
    View root = inflater.inflate(R.layout.layout_connect_with_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutConnectWithLlBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The header is looked up first, so when both ids are absent the error names
    // connect_with_ll_header, not send_invitation.
    missingId: {
      id = R.id.connect_with_ll_header;
      TextView connectWithLlHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (connectWithLlHeader == null) {
        break missingId;
      }

      id = R.id.send_invitation;
      MaterialButton sendInvitation = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendInvitation == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new LayoutConnectWithLlBinding((LinearLayout) rootView, sendInvitation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
