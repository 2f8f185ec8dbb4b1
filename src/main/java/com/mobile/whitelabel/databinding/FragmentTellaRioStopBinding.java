/*
 * Wraps the view tree inflated from the fragment_rent_reporting_stop layout and exposes a reason
 * text field and included bottom navigation and toolbar layouts. The inflate methods build the
 * tree and call bind. bind checks five ids in order, including a text container and a
 * WarningBannerView that it does not keep. It returns an instance with final fields or throws with
 * the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.custom.WarningBannerView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTellaRioStopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  @NonNull
  public final TextInputEditText reasonText;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Stores the four references without checks; bind supplies them only after each has been found.
   */
  public FragmentTellaRioStopBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomNavigationBinding bottomNavigation,
      @NonNull TextInputEditText reasonText, @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.reasonText = reasonText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaRioStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellaRioStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards only on request. In that case parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_rent_reporting_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  private static FragmentTellaRioStopBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return, and id holds the id of the lookup that came back null.
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding bindingBottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.reason_text;
      TextInputEditText reasonText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // The reason text container must exist, but only the inner text field reaches the binding.
      id = R.id.reason_text_holder;
      TextInputLayout reasonTextHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonTextHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding bindingToolbar = ToolbarCancelBinding.bind(toolbar);

      // The WarningBannerView must be present for bind to succeed, even though the binding does
      // not expose it.
      id = R.id.warning;
      WarningBannerView warning = (WarningBannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTellaRioStopBinding((LinearLayout) rootView, bindingBottomNavigation,
          reasonText, bindingToolbar);
    }
    // For example, if only the warning view is missing, every earlier lookup succeeds and the
    // message ends with the warning id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
