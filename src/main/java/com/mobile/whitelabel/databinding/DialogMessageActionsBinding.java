/*
 * Inflates the dialog_message_actions layout and wraps its LinearLayout root in a binding. Both
 * inflate overloads end in the three-argument one. That one inflates, optionally attaches the
 * root, then looks up ten child ids in a fixed order before building the binding. Only the root is
 * stored. A missing child ends construction with a NullPointerException naming that child's
 * resource.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMessageActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogMessageActionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent. It still returns the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_message_actions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // one-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still naming that lookup. For example,
    // if cancel_sending and copyText are found but delete is not, id ends as the delete id and the
    // seven later lookups never run.
    missingId: {
      id = R.id.cancel_sending;
      TextView cancelSending = ViewBindings.findChildViewById(root, id);
      if (cancelSending == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(root, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_holder;
      LinearLayout deleteHolder = ViewBindings.findChildViewById(root, id);
      if (deleteHolder == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(root, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_holder;
      LinearLayout editHolder = ViewBindings.findChildViewById(root, id);
      if (editHolder == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(root, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_holder;
      LinearLayout replyHolder = ViewBindings.findChildViewById(root, id);
      if (replyHolder == null) {
        break missingId;
      }

      id = R.id.send_error_holder;
      LinearLayout sendErrorHolder = ViewBindings.findChildViewById(root, id);
      if (sendErrorHolder == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(root, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new DialogMessageActionsBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
