/*
 * Wraps the bottom sheet footer layout and exposes its root and separator view. It has no separate
 * bind method: the three-argument inflate checks footer_holder, reset, separator_view and
 * show_results in that order. It throws with the first missing one's resource name, so a binding
 * always comes from a fresh inflation.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

public final class LayoutBottomSheetFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get the View API, such as visibility and background, without a
   * cast.
   */
  @NonNull
  public final View separatorView;

  public LayoutBottomSheetFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_footer, parent, false);
    // Attaching happens before the checks, so with attachToParent true a failed check leaves root
    // already added to parent. A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // id always holds the most recent lookup, so the message after the block names the first view
    // that was not found.
    missingId: {
      id = R.id.footer_holder;
      LinearLayout footerHolder = ViewBindings.findChildViewById(root, id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(root, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(root, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.show_results;
      MaterialButton showResults = ViewBindings.findChildViewById(root, id);
      if (showResults == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LayoutBottomSheetFooterBinding((LinearLayout) root, separatorView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
