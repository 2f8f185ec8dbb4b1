/*
 * Binds the explanation panel of a delete-account reason: an ExpandableLayout and a text input for
 * the reason, under a LinearLayout root. inflate delegates to bind, which checks three children in
 * order and throws a NullPointerException naming the first missing id. The TextInputLayout around
 * the input must exist but is not kept. The binding therefore exposes only the expandable section
 * and the edit text.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDeleteAccountExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field name differs from its layout id expandable_unit.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextInputEditText reasonText;

  public ItemDeleteAccountExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull TextInputEditText reasonText) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteAccountExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteAccountExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delete_account_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public so the reason-row binding can wrap the explain view it finds inside its own layout
   * instead of inflating a new one.
   */
  public static ItemDeleteAccountExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandable_unit;
      ExpandableLayout expandableLayout =
          (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextInputEditText reasonText =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // reason_text_holder is only checked for presence; a layout without it fails here even
      // though the binding never exposes it.
      id = R.id.reason_text_holder;
      TextInputLayout reasonTextHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonTextHolder == null) {
        break missingId;
      }

      // The outer view must be a LinearLayout for this cast.
      return new ItemDeleteAccountExplainBinding((LinearLayout) rootView, expandableLayout,
          reasonText);
    }
    // id still names the lookup that failed, e.g. R.id.reason_text when the expandable section was
    // found but the input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
