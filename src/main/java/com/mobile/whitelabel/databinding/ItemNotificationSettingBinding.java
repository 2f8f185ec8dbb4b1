/*
 * Binds the line, subtitle and title views of the item_notification_setting layout to typed
 * fields. inflate creates the view tree and hands it to bind. bind can also wrap a tree inflated
 * elsewhere, as long as its root is a LinearLayout containing all three IDs. bind checks the IDs
 * in the order line, subtitle, title and throws a NullPointerException naming the first one not
 * found.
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

public final class ItemNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Kept as a plain View and never cast, so any view type under this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemNotificationSettingBinding(@NonNull LinearLayout root, @NonNull View line,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.line = line;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the new view rather than the parent;
    // attachment, if asked for, happens by hand just below.
    View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationSettingBinding((LinearLayout) rootView, line, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
