/*
 * Inflates the dialog_file_actions layout and confirms six children before wrapping it: delete and
 * reply texts, their holders, and save and share texts. The short inflate overload forwards a null
 * parent and no attachment to the full overload. The checks run in a fixed order, and the first
 * missing child aborts inflation with its resource name in the message. Only the root LinearLayout
 * is stored in the binding.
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

public final class DialogFileActionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogFileActionsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, with parent used only for its layout params.
    View root = inflater.inflate(R.layout.dialog_file_actions, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Each text is checked before its holder, and the order is delete, delete_holder, reply,
    // reply_holder, save, share. If only share is missing, all five earlier checks pass, and id
    // holds R.id.share when the break occurs.
    missingId: {
      id = R.id.delete;      TextView delete = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_holder;      LinearLayout deleteHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteHolder == null) {
        break missingId;
      }

      id = R.id.reply;      TextView reply = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_holder;      LinearLayout replyHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (replyHolder == null) {
        break missingId;
      }

      id = R.id.save;      TextView save = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;      TextView share = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (share == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned views. The cast requires a LinearLayout
      // root.
      return new DialogFileActionsBinding((LinearLayout) root);
    }
    // Only the failure path reaches this line; the id from the last assignment is the one named.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
