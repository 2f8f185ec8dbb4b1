/*
 * Inflates a layout whose root is itself a TextView and binds it. rootView and text are the same
 * object, so a change made through either field shows in both.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemAvatarMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemAvatarMoreBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Guards against a null inflation result with a NullPointerException labelled rootView.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) root;

    // The same view is passed for both parameters because no child lookup is done.
    return new ItemAvatarMoreBinding(text, text);
  }
}
