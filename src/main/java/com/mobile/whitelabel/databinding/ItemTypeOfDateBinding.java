/*
 * Binds the item_type_of_date layout: a LinearLayout root holding a CheckBox with id checkBox and
 * a TextView with id title. Besides inflate it exposes bind, which performs the lookups on an
 * existing view. inflate simply inflates, optionally attaches and hands the root to bind. bind
 * throws a NullPointerException naming the first missing id, checking checkBox before title.
 */
package com.mobile.whitelabel.databinding;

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

public final class ItemTypeOfDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  public ItemTypeOfDateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeOfDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_of_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind runs, so if bind then throws, root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree below it holds both ids. The final cast requires rootView
   * itself to be a LinearLayout, or a ClassCastException follows.
   */
  @NonNull
  public static ItemTypeOfDateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTypeOfDateBinding((LinearLayout) rootView, checkBox, title);
    }
    // The name comes from rootView's resources and is computed only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
