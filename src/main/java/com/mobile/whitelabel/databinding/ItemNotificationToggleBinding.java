/*
 * Gives typed access to the description, title and SwitchMaterial toggle of the
 * item_notification_toggle layout. All lookups happen inside inflate, and no separate bind method
 * exists, so an existing view tree can only be wrapped through the public constructor. Lookups run
 * in the order description, title, toggle. The first one missing stops construction with a
 * NullPointerException naming its ID.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemNotificationToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * A Material Components switch. The cast in inflate throws ClassCastException if the layout puts
   * a plain Switch under this ID.
   */
  @NonNull
  public final SwitchMaterial toggle;

  public ItemNotificationToggleBinding(@NonNull LinearLayout root,
      @NonNull TextView description, @NonNull TextView title, @NonNull SwitchMaterial toggle) {
    this.root = root;
    this.description = description;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotificationToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_notification_toggle, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is reassigned before each lookup, so at the throw it names the view that was not found,
    // for example R.id.toggle if only the switch is absent.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
      if (toggle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise this cast throws.
      return new ItemNotificationToggleBinding((LinearLayout) root, description, title, toggle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
