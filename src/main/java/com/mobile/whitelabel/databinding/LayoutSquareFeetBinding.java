/*
 * Binds layout_square_feet, a LinearLayout whose one required child is itself bound as a
 * LayoutFilterPickerBinding, giving a nested typed holder. Unlike the sibling bindings it has no
 * bind method: the child lookup and root cast happen inside the three-argument inflate.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSquareFeetBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the binding object produced for the filter_value_picker child, not the child view
   * itself.
   */
  public final LayoutFilterPickerBinding filterValuePicker;

  public LayoutSquareFeetBinding(LinearLayout rootView,
      LayoutFilterPickerBinding filterValuePicker) {
    this.rootView = rootView;
    this.filterValuePicker = filterValuePicker;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareFeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareFeetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_square_feet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_value_picker;
      // Found as a plain View with no cast, since it is handed on to
      // LayoutFilterPickerBinding.bind rather than stored directly.
      View filterValuePicker = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (filterValuePicker == null) {
        break missingId;
      }
      LayoutFilterPickerBinding binding_filterValuePicker = LayoutFilterPickerBinding.bind(filterValuePicker);

      return new LayoutSquareFeetBinding((LinearLayout) root, binding_filterValuePicker);
    }
    // Reached only when filter_value_picker is absent from the inflated tree.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
