/*
 * Inflates the activity_terms_and_conditions layout and binds its LinearLayout root, two nested
 * layouts and a WebView into one ViewBinding. The three-argument inflate looks up each required
 * child below the root in a fixed order. The first one absent stops the search and is named in a
 * NullPointerException; otherwise every found view goes to the constructor. The bottom_actions and
 * pb views are wrapped in their own binding classes before being stored.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tenantcloud.tenant.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding over the view with id bottom_actions, not over a view with this field's own name.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  @NonNull
  public final LayoutProgressInPageBinding pb;

  @NonNull
  public final WebView webview;

  public ActivityTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomNavigationBinding bottomNavigation,
      @NonNull LayoutProgressInPageBinding pb, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.pb = pb;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // Each break leaves the labelled block with id still set to the view just missed, which skips
    // the return and falls through to the throw.
    missingId: {
      id = R.id.bottom_actions;
      View bottom_actions = ViewBindings.findChildViewById(root, id);
      if (bottom_actions == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding bottomNavigation = LayoutBottomNavigationBinding.bind(bottom_actions);

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(root, id);
      if (pb == null) {
        break missingId;
      }
      LayoutProgressInPageBinding binding_pb = LayoutProgressInPageBinding.bind(pb);

      // title and top_toolbar must be present for inflate to succeed, yet the binding keeps no
      // field for either.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      MaterialToolbar topToolbar = ViewBindings.findChildViewById(root, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(root, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionsBinding((LinearLayout) root, bottomNavigation,
          binding_pb, webview);
    }
    // getResourceName turns the int id into its qualified name; if only the WebView is absent, for
    // example, the message ends in id/webview.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
