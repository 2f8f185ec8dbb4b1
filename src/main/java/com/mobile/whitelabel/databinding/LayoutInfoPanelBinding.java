/*
 * Binds the single text view of an info panel layout whose root is a LinearLayout. It follows the
 * same path as the other bindings: inflate without attaching, optionally add the root to the
 * parent, then resolve info_panel_text by id or throw an exception naming it.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutInfoPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView infoPanelText;

  public LayoutInfoPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView infoPanelText) {
    this.rootView = rootView;
    this.infoPanelText = infoPanelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the error path can only ever report info_panel_text. A root that is not
   * a LinearLayout fails instead at the cast on return.
   */
  @NonNull
  public static LayoutInfoPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tenantcloud.tenant.R.id.info_panel_text;
      TextView infoPanelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoPanelText == null) {
        break missingId;
      }

      return new LayoutInfoPanelBinding((LinearLayout) rootView, infoPanelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
