/*
 * Inflates fragment_add_co_applicant into a binding with a LinearLayout root, an add button and
 * two nested bindings: the form child bound as LayoutCoApplicantFormBinding and the info_block
 * child bound as LayoutInfoPanelBinding. Lookups run button, form, info block, and the first
 * absent one ends inflation with a NullPointerException naming that id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddCoApplicantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final LayoutCoApplicantFormBinding form;

  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  public FragmentAddCoApplicantBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull LayoutCoApplicantFormBinding form,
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
  public static FragmentAddCoApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the view is attached below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_co_applicant, parent, false);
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
      // form and infoBlock are fetched as plain Views, since each is wrapped by its own binding's
      // bind rather than cast.
      View form = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (form == null) {
        break missingId;
      }
      // bind is reached only after the null check; if form exists but info_block does not, this
      // nested binding is built and then dropped when the block is left.
      LayoutCoApplicantFormBinding binding_form = LayoutCoApplicantFormBinding.bind(form);

      id = R.id.info_block;
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      return new FragmentAddCoApplicantBinding((LinearLayout) root, buttonAdd, binding_form,
          binding_infoBlock);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
