/*
 * Wraps the item_inquire layout, a LinearLayout with three text views for a date, a kind and a
 * name, as typed final fields. The inflate overloads create the tree and call bind, which finds
 * the three children in order and either builds the binding or throws naming the first id not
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
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemInquireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView kindValue;

  @NonNull
  public final TextView nameValue;

  /**
   * Stores the views without validation; bind is what ensures each one exists and is a TextView.
   */
  public ItemInquireBinding(@NonNull LinearLayout rootView, @NonNull TextView dateValue,
      @NonNull TextView kindValue, @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.kindValue = kindValue;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; addView attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_inquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With kind_value missing, the block breaks after id is set to R.id.kind_value, so name_value
    // is never looked up and the message names kind_value.
    missingId: {
      id = R.id.date_value;
      TextView dateValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.date_value);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.kind_value;
      TextView kindValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.kind_value);
      if (kindValue == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.name_value);
      if (nameValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemInquireBinding((LinearLayout) rootView, dateValue, kindValue, nameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
