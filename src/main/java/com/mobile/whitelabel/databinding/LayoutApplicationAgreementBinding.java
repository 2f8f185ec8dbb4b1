/*
 * Binds layout_application_agreement into the root LinearLayout, the signature image and the
 * agreement text. inflate only inflates and optionally attaches, then passes the root to bind,
 * which does all the lookups. bind also works on a view inflated elsewhere, provided it is a
 * LinearLayout with both child ids.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutApplicationAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final TextView signatureAgreement;

  /**
   * Parameters arrive as signature, rootView, signatureAgreement, which is not the field order, so
   * callers must follow this parameter list.
   */
  public LayoutApplicationAgreementBinding(@NonNull ImageView signature,
      @NonNull LinearLayout rootView, @NonNull TextView signatureAgreement) {
    this.rootView = rootView;
    this.signature = signature;
    this.signatureAgreement = signatureAgreement;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of this layout's root.
    // Because of the manual addView, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_application_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationAgreementBinding bind(@NonNull View rootView) {
    int id;
    // signature is checked first, so if both children are missing, the exception names signature.
    missingId: {
      id = R.id.signature;
      ImageView signature = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_agreement;
      TextView signatureAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signatureAgreement == null) {
        break missingId;
      }

      return new LayoutApplicationAgreementBinding(signature, (LinearLayout) rootView,
          signatureAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
