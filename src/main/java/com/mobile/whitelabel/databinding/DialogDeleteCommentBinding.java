/*
 * Inflates the dialog_delete_comment layout, whose root is a ConstraintLayout, and wraps it after
 * confirming a delete text view and a delete holder are present. The short inflate overload
 * forwards a null parent and no attachment to the full overload. The binding keeps only the
 * ConstraintLayout root; the two checked children are not stored.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteCommentBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings here, this root is typed as ConstraintLayout, matching
   * the cast in inflate.
   */
  public final ConstraintLayout rootView;

  public DialogDeleteCommentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; it is done explicitly below when requested.
    View root = inflater.inflate(R.layout.dialog_delete_comment, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Delete is checked before delete_holder. A break therefore reports delete if that view is
    // absent, and reports delete_holder only when delete was found.
    missingId: {
      id = R.id.delete;      TextView delete = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_holder;      LinearLayout deleteHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteHolder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a LinearLayout root
      // would throw ClassCastException here.
      return new DialogDeleteCommentBinding((ConstraintLayout) root);
    }
    // Runs only on the failure path after a break.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
