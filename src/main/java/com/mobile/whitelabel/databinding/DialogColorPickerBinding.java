/*
 * Inflates the dialog_color_picker layout and confirms it contains a Slider with id alpha and a
 * GridLayout with id color_grid before returning a binding. The short overload forwards a null
 * parent and no attachment to the full overload. The binding stores only the root LinearLayout, so
 * the slider and the grid are checked but not held.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogColorPickerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogColorPickerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent is handled by the addView call below.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    // A null parent with this flag set to true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Alpha is checked before color_grid, so when both are missing the reported id is R.id.alpha.
    // If only the grid is missing, id still holds R.id.color_grid at the break.
    missingId: {
      id = R.id.alpha;      Slider alpha = (Slider) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.color_grid;      GridLayout colorGrid = (GridLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (colorGrid == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root.
      return new DialogColorPickerBinding((LinearLayout) root);
    }
    // Reached only through a break; id holds the failing lookup at this point.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
