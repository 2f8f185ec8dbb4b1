/*
 * Binds an info body item whose whole layout is a single TextView. The root and bodyText refer to
 * the same view. inflate inflates the layout, optionally attaches it, and delegates to bind.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApplicationInfoBodyBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView bodyText;

  public ItemApplicationInfoBodyBinding(TextView rootView, TextView bodyText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationInfoBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationInfoBodyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_application_info_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated view directly, whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view that is a TextView, such as one already inflated elsewhere.
   */
  public static ItemApplicationInfoBodyBinding bind(View rootView) {
    // Only a null root is rejected, and the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so no child lookup is needed; a non-TextView root throws
    // ClassCastException.
    TextView bodyText = (TextView) rootView;

    return new ItemApplicationInfoBodyBinding((TextView) rootView, bodyText);
  }
}
