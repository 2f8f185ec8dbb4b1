/*
 * Wraps the rent_reporting_history_year layout, a LinearLayout root with one title TextView. There
 * is no bind method: the three-argument inflate does the lookup itself, so a binding can only be
 * made by inflating or by calling the constructor.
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

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioHistoryYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  public LayoutTellaRioHistoryYearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioHistoryYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioHistoryYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; attaching follows only when
    // requested.
    View root = inflater.inflate(R.layout.layout_rent_reporting_history_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any addView, so on failure the root stays attached to the parent.
    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
    if (title == null) {
      String missingId = root.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutTellaRioHistoryYearBinding((LinearLayout) root, title);
  }
}
