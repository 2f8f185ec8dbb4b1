/*
 * Binds the message edit layout, which has a LinearLayout root, to its close icon and message
 * text. bind requires three children in order (close icon, message, title) and throws a
 * NullPointerException naming the first one that is absent. The title must be present, but no
 * field keeps it.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMessageEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editClose;

  @NonNull
  public final TextView editMessage;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the cast root view for
   * both arguments.
   */
  @NonNull
  public final LinearLayout root;

  public LayoutMessageEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView editClose,
      @NonNull TextView editMessage, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.editClose = editClose;
    this.editMessage = editMessage;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The view joins the parent only when attachToParent is true, and in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.layout_message_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_close;
      ImageView editClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.edit_message;
      TextView editMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      // This lookup only enforces that the title exists. A layout without it is rejected under
      // this ID, even though the finished binding exposes no title field.
      id = R.id.edit_title;
      TextView editTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      // The root is cast to LinearLayout twice, once for rootView and once through the local root,
      // so both fields hold one object.
      return new LayoutMessageEditBinding((LinearLayout) rootView, editClose, editMessage, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
