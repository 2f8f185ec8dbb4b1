/*
 * Inflates the additional occupant form item and exposes its root along with the controls and
 * sections inside it. Two choice rows each hold a SmoothCheckBox. The co-applicant fields,
 * dependent fields, form title and info panel are includes wrapped in their own bindings. The
 * dependent fields sit beside an ExpandableLayout. inflate looks up every child in a fixed order,
 * wrapping each include as soon as it is found, and the first null lookup ends in a
 * NullPointerException that names the missing resource. Only when all nine lookups succeed is the
 * binding built.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Each field refers to a view inside rootView or to a nested binding over an include. Nested
 * bindings are reached through their own fields, not as views.
 */
public final class ItemAdditionalOccupantFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutApplicationFormTitleBinding applicationFormTitle;

  public final SmoothCheckBox coApplicantCheckBox;

  public final LinearLayout coApplicantChoice;

  public final LayoutCoApplicantFormBinding coApplicantFields;

  public final SmoothCheckBox dependentCheckBox;

  public final LinearLayout dependentChoice;

  public final LayoutDependentPartFormFieldsBinding dependentFields;

  public final ExpandableLayout expandableDependentFields;

  public final LayoutInfoPanelBinding infoBlock;

  /**
   * Ten arguments: the root first, then the rest in field order, with nested bindings passed
   * wherever an include sits.
   */
  public ItemAdditionalOccupantFormBinding(LinearLayout rootView,
      LayoutApplicationFormTitleBinding applicationFormTitle,
      SmoothCheckBox coApplicantCheckBox, LinearLayout coApplicantChoice,
      LayoutCoApplicantFormBinding coApplicantFields,
      SmoothCheckBox dependentCheckBox, LinearLayout dependentChoice,
      LayoutDependentPartFormFieldsBinding dependentFields,
      ExpandableLayout expandableDependentFields,
      LayoutInfoPanelBinding infoBlock) {
    this.rootView = rootView;
    this.applicationFormTitle = applicationFormTitle;
    this.coApplicantCheckBox = coApplicantCheckBox;
    this.coApplicantChoice = coApplicantChoice;
    this.coApplicantFields = coApplicantFields;
    this.dependentCheckBox = dependentCheckBox;
    this.dependentChoice = dependentChoice;
    this.dependentFields = dependentFields;
    this.expandableDependentFields = expandableDependentFields;
    this.infoBlock = infoBlock;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalOccupantFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalOccupantFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root, later cast to
    // LinearLayout; attaching, when asked, happens on the next step.
    View root = inflater.inflate(R.layout.item_additional_occupant_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // A missing view leaves the block with id set to that view's id, and the code after the block
    // builds the error from it.
    missingId: {
      id = R.id.application_form_title;
      View applicationFormTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (applicationFormTitle == null) {
        break missingId;
      }
      // The title include is bound right away, so it is bound even if a later lookup fails and the
      // whole call throws.
      LayoutApplicationFormTitleBinding binding_applicationFormTitle = LayoutApplicationFormTitleBinding.bind(applicationFormTitle);

      id = R.id.co_applicant_check_box;
      SmoothCheckBox coApplicantCheckBox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (coApplicantCheckBox == null) {
        break missingId;
      }

      id = R.id.co_applicant_choice;
      LinearLayout coApplicantChoice = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (coApplicantChoice == null) {
        break missingId;
      }

      // The co-applicant fields are an include: found as a plain View, then wrapped by
      // LayoutCoApplicantFormBinding.bind.
      id = R.id.co_applicant_fields;
      View coApplicantFields = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (coApplicantFields == null) {
        break missingId;
      }
      LayoutCoApplicantFormBinding binding_coApplicantFields = LayoutCoApplicantFormBinding.bind(coApplicantFields);

      id = R.id.dependent_check_box;
      SmoothCheckBox dependentCheckBox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dependentCheckBox == null) {
        break missingId;
      }

      id = R.id.dependent_choice;
      LinearLayout dependentChoice = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dependentChoice == null) {
        break missingId;
      }

      id = R.id.dependent_fields;
      View dependentFields = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dependentFields == null) {
        break missingId;
      }
      LayoutDependentPartFormFieldsBinding binding_dependentFields = LayoutDependentPartFormFieldsBinding.bind(dependentFields);

      // The expandable container is a separate view from the dependent fields include; both must
      // exist for inflate to succeed.
      id = R.id.expandable_dependent_fields;
      ExpandableLayout expandableDependentFields = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (expandableDependentFields == null) {
        break missingId;
      }

      id = R.id.info_block;
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      // Arguments follow the constructor's order, so nested bindings appear in the same positions
      // as their includes.
      return new ItemAdditionalOccupantFormBinding((LinearLayout) root,
          binding_applicationFormTitle, coApplicantCheckBox, coApplicantChoice,
          binding_coApplicantFields, dependentCheckBox, dependentChoice, binding_dependentFields,
          expandableDependentFields, binding_infoBlock);
    }
    // For example, if everything up to dependent_fields is found but expandable_dependent_fields
    // is not, id holds that id and the message names its resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
