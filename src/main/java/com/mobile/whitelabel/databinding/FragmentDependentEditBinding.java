/*
 * Inflates the fragment_dependent_edit layout and exposes a save button plus two included layouts,
 * a dependent form and a ToolbarOptionAndBackBinding toolbar, each wrapped in its own binding. The
 * three-argument inflate checks button_save, form and toolbar in that order. It throws a
 * NullPointerException that names the first absent ID, so any binding it returns is fully
 * populated.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

public final class FragmentDependentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Binding for the included form layout; the form's own child views are reached through this
   * object.
   */
  @NonNull
  public final LayoutDependentFormBinding form;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  public FragmentDependentEditBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton buttonSave, @NonNull LayoutDependentFormBinding form,
      @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.root = root;
    this.buttonSave = buttonSave;
    this.form = form;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDependentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDependentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching can be done separately; a true attachToParent with a
    // null parent throws at addView.
    View rootView = inflater.inflate(R.layout.fragment_dependent_edit, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // A break jumps past the return to the throw, with id holding the ID that was not found.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.form;
      View form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }
      // The form binding is built before the toolbar lookup, so an exception inside it appears
      // ahead of a missing toolbar.
      LayoutDependentFormBinding binding_form = LayoutDependentFormBinding.bind(form);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      // The cast requires the root element of the layout to be a LinearLayout.
      return new FragmentDependentEditBinding((LinearLayout) rootView, buttonSave, binding_form,
          binding_toolbar);
    }
    // getResourceName turns the failing id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
