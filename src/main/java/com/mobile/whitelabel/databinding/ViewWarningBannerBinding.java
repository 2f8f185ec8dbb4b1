/*
 * Inflates the view_warning_banner layout, a LinearLayout with reason and title TextViews, and
 * wraps them in a holder. The three-argument inflate carries out both inflation and the id checks
 * itself rather than delegating to a bind method. Attaching, when requested, happens before the
 * checks.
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

public final class ViewWarningBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView title;

  public ViewWarningBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView reason,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.reason = reason;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams without attaching it; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_warning_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run on the new root, reason first and then title; a missing one breaks out with id
    // still set to it.
    missingId: {
      id = R.id.reason;
      TextView reason = (TextView) ViewBindings.findChildViewById(root, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayout.
      return new ViewWarningBannerBinding((LinearLayout) root, reason, title);
    }
    // With reason present and title absent, the message names title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
