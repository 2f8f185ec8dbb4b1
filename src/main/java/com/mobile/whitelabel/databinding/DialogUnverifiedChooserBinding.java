/*
 * Inflates the dialog_unverified_chooser layout and wraps its LinearLayout root in a binding,
 * after confirming that the delete and unverified TextViews exist beneath it; if either is absent,
 * inflate throws a NullPointerException naming that resource.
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

public final class DialogUnverifiedChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogUnverifiedChooserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogUnverifiedChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnverifiedChooserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without attaching the view; attachment happens separately below, and only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unverified_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.unverified;
      TextView unverified = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (unverified == null) {
        break missingId;
      }

      // The TextViews found above are not kept: the binding holds only the root, and this cast
      // needs the layout's top view to be a LinearLayout.
      return new DialogUnverifiedChooserBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
