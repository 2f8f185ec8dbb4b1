/*
 * Inflates fragment_additional_occupant_add and exposes it through thirteen final fields, the root
 * included. These hold a save button, three SmoothCheckBoxes (co-applicant, dependent, no
 * occupants), three LinearLayout holders, two ExpandableLayouts, a ViewPager2 options holder, and
 * nested bindings for the landlord_request and toolbar children. The three-argument inflate checks
 * twelve ids in a fixed order, building each nested binding right after its view is found. It
 * passes everything to the constructor only if none is missing. The one-argument inflate uses no
 * parent and does not attach.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdditionalOccupantAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final SmoothCheckBox coApplicantCheckBox;

  @NonNull
  public final LinearLayout coApplicantHolder;

  @NonNull
  public final SmoothCheckBox dependentCheckBox;

  @NonNull
  public final LinearLayout dependentHolder;

  @NonNull
  public final ExpandableLayout expandableForm;

  @NonNull
  public final ExpandableLayout expandableNoChoiceSave;

  /**
   * landlordRequest is not the raw view but a LayoutRequestToEditBinding over the landlord_request
   * child, so its inner views are reached through that binding.
   */
  @NonNull
  public final LayoutRequestToEditBinding landlordRequest;

  @NonNull
  public final LinearLayout noChoiceHolder;

  @NonNull
  public final SmoothCheckBox noOccupantsCheckBox;

  /**
   * optionsHolder is the ViewPager2 found under options_holder; the binding only locates it and
   * sets no adapter.
   */
  @NonNull
  public final ViewPager2 optionsHolder;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Arguments arrive in the same order as the lookups in inflate, with the two nested bindings in
   * place of their raw views; the constructor only stores them.
   */
  public FragmentAdditionalOccupantAddBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull SmoothCheckBox coApplicantCheckBox,
      @NonNull LinearLayout coApplicantHolder, @NonNull SmoothCheckBox dependentCheckBox,
      @NonNull LinearLayout dependentHolder, @NonNull ExpandableLayout expandableForm,
      @NonNull ExpandableLayout expandableNoChoiceSave,
      @NonNull LayoutRequestToEditBinding landlordRequest, @NonNull LinearLayout noChoiceHolder,
      @NonNull SmoothCheckBox noOccupantsCheckBox, @NonNull ViewPager2 optionsHolder,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.coApplicantCheckBox = coApplicantCheckBox;
    this.coApplicantHolder = coApplicantHolder;
    this.dependentCheckBox = dependentCheckBox;
    this.dependentHolder = dependentHolder;
    this.expandableForm = expandableForm;
    this.expandableNoChoiceSave = expandableNoChoiceSave;
    this.landlordRequest = landlordRequest;
    this.noChoiceHolder = noChoiceHolder;
    this.noOccupantsCheckBox = noOccupantsCheckBox;
    this.optionsHolder = optionsHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalOccupantAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalOccupantAddBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only provides layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_additional_occupant_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.co_applicant_check_box;
      // The cast trusts the layout to declare the imported SmoothCheckBox class under this id; any
      // other class throws ClassCastException instead of the missing-view error.
      SmoothCheckBox coApplicantCheckBox =
          (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (coApplicantCheckBox == null) {
        break missingId;
      }

      id = R.id.co_applicant_holder;
      LinearLayout coApplicantHolder =
          (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (coApplicantHolder == null) {
        break missingId;
      }

      id = R.id.dependent_check_box;
      SmoothCheckBox dependentCheckBox =
          (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dependentCheckBox == null) {
        break missingId;
      }

      id = R.id.dependent_holder;
      LinearLayout dependentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dependentHolder == null) {
        break missingId;
      }

      id = R.id.expandable_form;
      // Both ExpandableLayouts are required: if expandable_form exists but
      // expandable_no_choice_save does not, id holds R.id.expandable_no_choice_save and that name
      // appears in the exception.
      ExpandableLayout expandableForm =
          (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (expandableForm == null) {
        break missingId;
      }

      id = R.id.expandable_no_choice_save;
      ExpandableLayout expandableNoChoiceSave =
          (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (expandableNoChoiceSave == null) {
        break missingId;
      }

      id = R.id.landlord_request;
      // Fetched as a plain View because it is wrapped by LayoutRequestToEditBinding.bind in the
      // next step rather than cast.
      View landlordRequest = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (landlordRequest == null) {
        break missingId;
      }
      LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

      id = R.id.no_choice_holder;
      LinearLayout noChoiceHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noChoiceHolder == null) {
        break missingId;
      }

      id = R.id.no_occupants_check_box;
      SmoothCheckBox noOccupantsCheckBox =
          (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noOccupantsCheckBox == null) {
        break missingId;
      }

      id = R.id.options_holder;
      ViewPager2 optionsHolder = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is the last id checked, so reaching the return below means all twelve were found.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // The root cast needs the layout's top view to be a LinearLayout.
      return new FragmentAdditionalOccupantAddBinding((LinearLayout) root, buttonSave,
          coApplicantCheckBox, coApplicantHolder, dependentCheckBox, dependentHolder,
          expandableForm, expandableNoChoiceSave, binding_landlordRequest, noChoiceHolder,
          noOccupantsCheckBox, optionsHolder, binding_toolbar);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // layout child that was absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
