/*
 * Inflates the dialog_bottom_dates layout and wraps its root after confirming a RecyclerView with
 * id recycler exists inside it. The short inflate overload forwards a null parent and no
 * attachment, so the result is detached. Only the root LinearLayout is held, not the recycler.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomDatesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogBottomDatesBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDatesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and only added to parent afterward when requested, so parent
    // serves as a layout-params source in both cases.
    View root = inflater.inflate(R.layout.dialog_bottom_dates, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    int id = R.id.recycler;
    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    // A missing recycler stops inflation with a NullPointerException whose message carries the
    // id's resource name.
    if (recycler == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root element is a LinearLayout.
    return new DialogBottomDatesBinding((LinearLayout) root);
  }
}
