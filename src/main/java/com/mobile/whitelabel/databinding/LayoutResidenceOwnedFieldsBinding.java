/*
 * Binds layout_residence_owned_fields, whose root is a TextInputLayout around a single
 * TextInputEditText, to a typed holder. inflate hands the inflated view to bind, which finds the
 * edit text by ID and reuses the root itself as the holder field.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutResidenceOwnedFieldsBinding implements ViewBinding {
  public final TextInputLayout rootView;

  public final TextInputEditText pleaseExplain;

  public final TextInputLayout pleaseExplainHolder;

  /**
   * The parameter order (holder before edit text) differs from the field order above, so
   * positional callers must follow this signature.
   */
  public LayoutResidenceOwnedFieldsBinding(TextInputLayout rootView,
      TextInputLayout pleaseExplainHolder, TextInputEditText pleaseExplain) {
    this.rootView = rootView;
    this.pleaseExplain = pleaseExplain;
    this.pleaseExplainHolder = pleaseExplainHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResidenceOwnedFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidenceOwnedFieldsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_residence_owned_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutResidenceOwnedFieldsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The edit text is the only child looked up; if it is missing, id is R.id.please_explain
      // when the block exits and that name appears in the NullPointerException.
      id = R.id.please_explain;
      TextInputEditText pleaseExplain = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pleaseExplain == null) {
        break missingId;
      }

      // No lookup is needed for the holder because the root is the TextInputLayout, so rootView
      // and pleaseExplainHolder end up as the same object; a root of any other type throws
      // ClassCastException.
      TextInputLayout pleaseExplainHolder = (TextInputLayout) rootView;
      return new LayoutResidenceOwnedFieldsBinding(pleaseExplainHolder, pleaseExplainHolder, pleaseExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
