/*
 * Binds an option row whose root is a LinearLayout holding two status icons and a title. The root
 * itself is also exposed as optionLayout. inflate inflates the layout, optionally attaches it, and
 * delegates to bind. bind looks up the children in order and throws a NullPointerException naming
 * the first missing resource.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApplicationOptionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView statusIcon;

  public final ImageView secondStatusIcon;

  public final TextView optionTitle;

  public final LinearLayout optionLayout;

  public ItemApplicationOptionBinding(LinearLayout rootView,
      ImageView statusIcon, ImageView secondStatusIcon,
      TextView optionTitle, LinearLayout optionLayout) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.secondStatusIcon = secondStatusIcon;
    this.optionTitle = optionTitle;
    this.optionLayout = optionLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_application_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen in bind, so a view inflated elsewhere can be bound the same way.
    return bind(root);
  }

  /**
   * Unlike the single-view bindings, this bind has no explicit null-root check before its lookups.
   */
  public static ItemApplicationOptionBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.option_status_icon;
      ImageView statusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.option_status_second_icon;
      ImageView secondStatusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondStatusIcon == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root serves as the option layout, so there is no lookup for it and it cannot be
      // reported missing.
      LinearLayout optionLayout = (LinearLayout) rootView;

      return new ItemApplicationOptionBinding((LinearLayout) rootView, statusIcon,
          secondStatusIcon, optionTitle, optionLayout);
    }
    // If both icons are found but the title is missing, id holds R.id.option_title and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
