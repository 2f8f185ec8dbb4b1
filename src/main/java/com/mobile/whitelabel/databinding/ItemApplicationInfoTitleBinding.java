/*
 * Binds an info title item whose layout is one TextView. It serves as both the root and titleText.
 * inflate inflates the layout, attaches it if asked, and passes the view to bind, which casts it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApplicationInfoTitleBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView titleText;

  public ItemApplicationInfoTitleBinding(TextView rootView,
      TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_application_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind with callers who already hold the view, so both paths cast in the same way.
    return bind(root);
  }

  /**
   * Requires a non-null TextView, since the root cast is the only check here.
   */
  public static ItemApplicationInfoTitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleText and rootView end up as the same object.
    TextView titleText = (TextView) rootView;

    return new ItemApplicationInfoTitleBinding((TextView) rootView, titleText);
  }
}
