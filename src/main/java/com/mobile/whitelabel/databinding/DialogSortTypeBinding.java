/*
 * Inflates the dialog_sort_type layout and returns a binding holding its LinearLayout root after
 * confirming the sort_type_value NumberPicker exists. The one-argument inflate delegates to the
 * three-argument form with no parent and no attaching.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.shawnlin.numberpicker.NumberPicker;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSortTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSortTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build layout params for it and
    // still return the inflated view.
    View root = inflater.inflate(R.layout.dialog_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.sort_type_value;
      // A view with this id that is not a NumberPicker fails this assignment with
      // ClassCastException.
      NumberPicker sortTypeValue = ViewBindings.findChildViewById(root, id);
      if (sortTypeValue == null) {
        break missingId;
      }

      return new DialogSortTypeBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
