/*
 * Inflates the dialog_message_delete layout and returns a binding holding only its LinearLayout
 * root. The three-argument inflate builds it after confirming two child ids exist,
 * delete_for_everyone first and delete_for_myself second. The one-argument form calls it with no
 * parent and no attaching.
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

public final class DialogMessageDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogMessageDeleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // If delete_for_everyone is missing the block exits at once, so the message names it even when
    // delete_for_myself is missing too.
    missingId: {
      id = R.id.delete_for_everyone;
      TextView deleteForEveryone = ViewBindings.findChildViewById(root, id);
      if (deleteForEveryone == null) {
        break missingId;
      }

      id = R.id.delete_for_myself;
      TextView deleteForMyself = ViewBindings.findChildViewById(root, id);
      if (deleteForMyself == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogMessageDeleteBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
