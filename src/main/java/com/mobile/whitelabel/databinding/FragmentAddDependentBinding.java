/*
 * Inflates fragment_add_dependent and returns a binding rooted at a ScrollView. It exposes the add
 * button plus nested bindings for the form child, as LayoutDependentFormBinding, and the
 * info_block child, as LayoutInfoPanelBinding. Button, form and info block are looked up in that
 * order, and the first missing one aborts with a NullPointerException carrying its resource name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddDependentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final LayoutDependentFormBinding form;

  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  public FragmentAddDependentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAdd, @NonNull LayoutDependentFormBinding form,
      @NonNull LayoutInfoPanelBinding infoBlock) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.form = form;
    this.infoBlock = infoBlock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDependentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDependentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout's top view must be a ScrollView for the cast in the return below; parent only
    // supplies layout params until addView.
    View root = inflater.inflate(R.layout.fragment_add_dependent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.form;
      View form = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (form == null) {
        break missingId;
      }
      // Wrapping happens right after each null check, so a later missing id still leaves earlier
      // nested bindings built but not returned.
      LayoutDependentFormBinding binding_form = LayoutDependentFormBinding.bind(form);

      id = R.id.info_block;
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      // Reached only when all three ids resolve; the argument order must match the constructor's
      // rootView, buttonAdd, form, infoBlock.
      return new FragmentAddDependentBinding((ScrollView) root, buttonAdd, binding_form,
          binding_infoBlock);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
