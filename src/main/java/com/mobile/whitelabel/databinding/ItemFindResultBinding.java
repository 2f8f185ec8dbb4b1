/*
 * Binds the item_find_result layout, a LinearLayout root, and exposes its find_result TextView.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFindResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView findResult;

  public ItemFindResultBinding(@NonNull LinearLayout rootView, @NonNull TextView findResult) {
    this.rootView = rootView;
    this.findResult = findResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With a single required child the check is inline. A missing find_result throws a
    // NullPointerException naming package:id/find_result, and a non-TextView view with that id
    // throws ClassCastException.
    TextView findResult = (TextView) ViewBindings.findChildViewById(root, R.id.find_result);
    if (findResult == null) {
      String missingId = root.getResources().getResourceName(R.id.find_result);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new ItemFindResultBinding((LinearLayout) root, findResult);
  }
}
