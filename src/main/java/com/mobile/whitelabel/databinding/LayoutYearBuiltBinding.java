/*
 * Inflates the layout_year_built layout and binds its one included child, a filter picker, through
 * LayoutFilterPickerBinding.bind. The lookup runs inside inflate itself and there is no bind
 * method, so each binding comes with a freshly inflated view tree. A missing filter_value_picker
 * throws a NullPointerException naming that ID.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutYearBuiltBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included picker. Its own child views are resolved by
   * LayoutFilterPickerBinding.bind.
   */
  @NonNull
  public final LayoutFilterPickerBinding filterValuePicker;

  public LayoutYearBuiltBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFilterPickerBinding filterValuePicker) {
    this.rootView = rootView;
    this.filterValuePicker = filterValuePicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYearBuiltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYearBuiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching needs a non-null parent and happens
    // through addView.
    View root = inflater.inflate(R.layout.layout_year_built, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = R.id.filter_value_picker;
      View filterValuePicker = ViewBindings.findChildViewById(root, id);
      if (filterValuePicker == null) {
        break missingId;
      }
      // Delegating to the nested bind means a view missing inside the picker raises that binding's
      // error, not this one's.
      LayoutFilterPickerBinding binding_filterValuePicker = LayoutFilterPickerBinding.bind(filterValuePicker);

      // The root must be a LinearLayout, or this cast throws ClassCastException after the picker
      // has already been bound.
      return new LayoutYearBuiltBinding((LinearLayout) root, binding_filterValuePicker);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
