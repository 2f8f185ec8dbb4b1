/*
 * Binds the check box and title of the item_notifications_days layout. inflate builds the view
 * tree, optionally attaches it, and delegates to bind. bind can also wrap an already inflated
 * tree. bind looks up checkBox and then title, and throws a NullPointerException naming whichever
 * ID is missing first.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemNotificationsDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  public ItemNotificationsDaysBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull TextView title) {
    this.root = root;
    this.checkBox = checkBox;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotificationsDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_notifications_days, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationsDaysBinding((LinearLayout) rootView, checkBox, title);
    }
    // getResourceName turns the saved int ID into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
