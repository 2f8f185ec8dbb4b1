/*
 * Binds layout_screening_issue_banner, a LinearLayout holding a title and a message text view, to
 * a typed holder through the shared inflate-then-bind path. bind finds warning_message first, then
 * warning_title, and builds the binding only if both are present.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutScreeningIssueBannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView warningMessage;

  public final TextView warningTitle;

  /**
   * The constructor takes the message before the title, matching the lookup order in bind.
   */
  public LayoutScreeningIssueBannerBinding(LinearLayout rootView,
      TextView warningMessage, TextView warningTitle) {
    this.rootView = rootView;
    this.warningMessage = warningMessage;
    this.warningTitle = warningTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreeningIssueBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreeningIssueBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the addView call, which runs only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_screening_issue_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutScreeningIssueBannerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With both text views absent, id is R.id.warning_message at the break, so only that ID is
      // named in the exception.
      id = R.id.warning_message;
      TextView warningMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutScreeningIssueBannerBinding((LinearLayout) rootView, warningMessage,
          warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
