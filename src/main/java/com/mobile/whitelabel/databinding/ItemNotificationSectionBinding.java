/*
 * Binds a notification settings section made of three texts: a title, a description and an actions
 * label. inflate inflates the layout and attaches it if asked. It checks the three texts in order,
 * then returns the binding, or throws naming the first absent id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemNotificationSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionsLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Fields are set once here and never reassigned.
   */
  public ItemNotificationSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionsLabel, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionsLabel = actionsLabel;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this section's root, and a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_notification_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order is actions label, description, title, so the first missing one of these is
      // the one reported.
      id = R.id.actions_label;
      TextView actionsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (actionsLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Root is cast to LinearLayout; a layout with another top element fails here.
      return new ItemNotificationSectionBinding((LinearLayout) root, actionsLabel, description,
          title);
    }
    // If actions_label and description exist but title does not, id equals R.id.title and the
    // message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
