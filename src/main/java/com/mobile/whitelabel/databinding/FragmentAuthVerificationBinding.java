/*
 * Inflates a verification layout and wraps its LinearLayout root, a header and a message text, a
 * close icon, a bottom text view and a nested binding for the code-entry view. inflate builds the
 * tree and hands its root to bind. bind resolves the required ids in a fixed order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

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

public final class FragmentAuthVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView found under id bottom_button, not a Button widget.
   */
  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final VerificationCodeViewBinding verificationCode;

  public FragmentAuthVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomButton, @NonNull ImageView close, @NonNull TextView header,
      @NonNull TextView message, @NonNull VerificationCodeViewBinding verificationCode) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.close = close;
    this.header = header;
    this.message = message;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is this layout's own root; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_auth_verification, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentAuthVerificationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.bottom_button;
      TextView bottomButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom_button);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content_holder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.label_product;
      ImageView labelProduct = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_product);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.pin;
      // Found as a plain View and only then passed to VerificationCodeViewBinding.bind; a missing
      // pin is reported under its own id.
      View pin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pin);
      if (pin == null) {
        break missingId;
      }
      VerificationCodeViewBinding binding_verificationCode = VerificationCodeViewBinding.bind(pin);

      // The root is cast only after every lookup succeeds, so a root of the wrong class surfaces
      // as ClassCastException only once all ids are present.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new FragmentAuthVerificationBinding(rootView2, bottomButton, close, header, message,
          binding_verificationCode);
    }
    // Example: with message absent, id holds R.id.message and the error ends with
    // package:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
