/*
 * Inflates the activity_web layout and binds its ConstraintLayout root, a nested progress layout,
 * a TextView, a MaterialToolbar and a WebView into one ViewBinding. inflate looks up the four
 * required ids in a fixed order and wraps the pb view in its own binding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tenantcloud.tenant.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding around the pb view rather than the raw view itself.
   */
  @NonNull
  public final LayoutProgressInPageBinding pb;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar topToolbar;

  @NonNull
  public final WebView webview;

  public ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProgressInPageBinding pb, @NonNull TextView title,
      @NonNull MaterialToolbar topToolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pb = pb;
    this.title = title;
    this.topToolbar = topToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a given parent supply layout params, while
    // attaching follows attachToParent alone.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // The order pb, title, top_toolbar, webview decides which id is reported when several are
    // absent; with all four missing, the message names pb.
    missingId: {
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(root, id);
      if (pb == null) {
        break missingId;
      }
      LayoutProgressInPageBinding binding_pb = LayoutProgressInPageBinding.bind(pb);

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

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) root, binding_pb, title, topToolbar,
          webview);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
