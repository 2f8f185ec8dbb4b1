/*
 * Binds layout_social_auth_buttons, a LinearLayout holding two image views with the IDs
 * sign_in_facebook and sign_in_google, to a typed holder. Both inflate overloads route the
 * inflated root to bind, which resolves the two images in that order and fails fast on the first
 * missing one.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSocialAuthButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView signInFacebook;

  public final ImageView signInGoogle;

  /**
   * Parameters follow the same facebook-then-google order used by the lookups in bind.
   */
  public LayoutSocialAuthButtonsBinding(LinearLayout rootView,
      ImageView signInFacebook, ImageView signInGoogle) {
    this.rootView = rootView;
    this.signInFacebook = signInFacebook;
    this.signInGoogle = signInGoogle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialAuthButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialAuthButtonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView is the only attach step, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_social_auth_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSocialAuthButtonsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sign_in_facebook;
      ImageView signInFacebook = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signInFacebook == null) {
        break missingId;
      }

      // Reached only once the facebook image was found; if this one is missing, id is
      // R.id.sign_in_google and the message names it.
      id = R.id.sign_in_google;
      ImageView signInGoogle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signInGoogle == null) {
        break missingId;
      }

      return new LayoutSocialAuthButtonsBinding((LinearLayout) rootView, signInFacebook,
          signInGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
