/*
 * Binds the verification_code_view layout, a FrameLayout holding a PinView and an error TextView.
 * inflate inflates without attaching, attaches when asked and then calls bind, which can also wrap
 * a root inflated elsewhere. bind looks up the code view first and the error view second, stopping
 * at the first one that is absent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.view.PinView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class VerificationCodeViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PinView code;

  @NonNull
  public final TextView error;

  public VerificationCodeViewBinding(@NonNull FrameLayout rootView, @NonNull PinView code,
      @NonNull TextView error) {
    this.rootView = rootView;
    this.code = code;
    this.error = error;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.verification_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast to PinView throws ClassCastException if the view under this id is of another
      // class.
      id = R.id.code;
      PinView code = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      return new VerificationCodeViewBinding((FrameLayout) rootView, code, error);
    }
    // If code is found but error is not, id equals R.id.error and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
