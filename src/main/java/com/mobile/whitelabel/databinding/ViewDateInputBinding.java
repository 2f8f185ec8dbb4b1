/*
 * Binds the date input view, built from a merge layout whose holder and input are added straight
 * into the given parent. inflate adds the layout's children to the parent, then calls bind on the
 * parent, so the parent serves as the binding's root. Both views must be found, or bind throws.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

/**
 * Binds R.layout.view_date_input, a merge layout inflated into its parent (DateInputView): the
 * text field holder and its input.
 */
public final class ViewDateInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout holder;

  @NonNull
  public final TextInputEditText input;

  private ViewDateInputBinding(@NonNull View rootView, @NonNull TextInputLayout holder,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.holder = holder;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into parent, which becomes the root. */
  @NonNull
  public static ViewDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull is not enforced at run time. Without this check, a null parent would
    // fail later with a less clear error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, which a merge layout
    // requires.
    inflater.inflate(R.layout.view_date_input, parent);
    // The merge layout's children now sit directly in parent, so bind searches parent for them.
    return bind(parent);
  }

  @NonNull
  public static ViewDateInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder;
      TextInputLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Keeps rootView as a plain View with no cast, so any parent type works.
      return new ViewDateInputBinding(rootView, holder, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
