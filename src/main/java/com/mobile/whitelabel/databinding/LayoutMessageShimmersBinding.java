/*
 * Binds the message shimmers layout, whose only tracked view is its LinearLayout root. There is no
 * bind method, so inflate builds the binding directly once the layout is inflated.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMessageShimmersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutMessageShimmersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageShimmersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageShimmersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_message_shimmers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks the root for null before the cast and throws a NullPointerException with the text
    // rootView rather than building a binding around null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMessageShimmersBinding((LinearLayout) root);
  }
}
