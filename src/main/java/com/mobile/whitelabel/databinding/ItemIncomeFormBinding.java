/*
 * Gives typed access to the item_income_form layout. The layout holds a title header, two
 * expandable sections each wrapping an included field group, and four choice rows that each pair a
 * LinearLayout with a SmoothCheckBox. Both inflate overloads create the tree and pass it to bind.
 * bind looks up thirteen ids in order, binds the three included layouts through their own bind
 * methods as they are found, and throws on the first absent id.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemIncomeFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included header under R.id.application_form_title; its inner views are
   * reached through this object rather than directly.
   */
  @NonNull
  public final LayoutApplicationFormTitleBinding applicationFormTitle;

  @NonNull
  public final LayoutIncomeClassicFieldsBinding classicFields;

  /**
   * ExpandableLayout containers from the expandablelayout library; the binding only hands them out
   * and sets no expanded state itself.
   */
  @NonNull
  public final ExpandableLayout expandableClassicFields;

  @NonNull
  public final ExpandableLayout expandableFreelanceFields;

  @NonNull
  public final LayoutIncomeFreelanceFieldsBinding freelanceFields;

  /**
   * Check box and choice row fields come in pairs, one pair per option; the binding ties no
   * listener or state between a box and its row.
   */
  @NonNull
  public final SmoothCheckBox fullTimeCheckBox;

  @NonNull
  public final LinearLayout fullTimeChoice;

  @NonNull
  public final SmoothCheckBox otherCheckBox;

  @NonNull
  public final LinearLayout otherChoice;

  @NonNull
  public final SmoothCheckBox partTimeCheckBox;

  @NonNull
  public final LinearLayout partTimeChoice;

  @NonNull
  public final SmoothCheckBox unemployedCheckBox;

  @NonNull
  public final LinearLayout unemployedChoice;

  /**
   * Accepts already built nested bindings and views in field order; it does no checks, so callers
   * that skip bind must supply non-null, correctly typed views themselves.
   */
  public ItemIncomeFormBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutApplicationFormTitleBinding applicationFormTitle,
      @NonNull LayoutIncomeClassicFieldsBinding classicFields,
      @NonNull ExpandableLayout expandableClassicFields,
      @NonNull ExpandableLayout expandableFreelanceFields,
      @NonNull LayoutIncomeFreelanceFieldsBinding freelanceFields,
      @NonNull SmoothCheckBox fullTimeCheckBox, @NonNull LinearLayout fullTimeChoice,
      @NonNull SmoothCheckBox otherCheckBox, @NonNull LinearLayout otherChoice,
      @NonNull SmoothCheckBox partTimeCheckBox, @NonNull LinearLayout partTimeChoice,
      @NonNull SmoothCheckBox unemployedCheckBox, @NonNull LinearLayout unemployedChoice) {
    this.rootView = rootView;
    this.applicationFormTitle = applicationFormTitle;
    this.classicFields = classicFields;
    this.expandableClassicFields = expandableClassicFields;
    this.expandableFreelanceFields = expandableFreelanceFields;
    this.freelanceFields = freelanceFields;
    this.fullTimeCheckBox = fullTimeCheckBox;
    this.fullTimeChoice = fullTimeChoice;
    this.otherCheckBox = otherCheckBox;
    this.otherChoice = otherChoice;
    this.partTimeCheckBox = partTimeCheckBox;
    this.partTimeChoice = partTimeChoice;
    this.unemployedCheckBox = unemployedCheckBox;
    this.unemployedChoice = unemployedChoice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies the parent's layout parameters;
    // attachToParent true then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_income_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits by break at the first null lookup, leaving id on that lookup's id for the
    // message below; reaching the return means all thirteen were found.
    missingId: {
      id = R.id.application_form_title;
      View applicationFormTitle = ViewBindings.findChildViewById(rootView, R.id.application_form_title);
      if (applicationFormTitle == null) {
        break missingId;
      }
      // Bound immediately after the lookup, so an exception raised inside
      // LayoutApplicationFormTitleBinding.bind propagates before classic_fields or any later id is
      // examined.
      LayoutApplicationFormTitleBinding binding_applicationFormTitle = LayoutApplicationFormTitleBinding.bind(applicationFormTitle);

      id = R.id.classic_fields;
      View classicFields = ViewBindings.findChildViewById(rootView, R.id.classic_fields);
      if (classicFields == null) {
        break missingId;
      }
      LayoutIncomeClassicFieldsBinding binding_classicFields = LayoutIncomeClassicFieldsBinding.bind(classicFields);

      id = R.id.expandable_classic_fields;
      // A view under this id of another class throws ClassCastException here rather than the
      // missing-view exception, since only null triggers the break.
      ExpandableLayout expandableClassicFields = (ExpandableLayout)ViewBindings.findChildViewById(rootView, R.id.expandable_classic_fields);
      if (expandableClassicFields == null) {
        break missingId;
      }

      id = R.id.expandable_freelance_fields;
      ExpandableLayout expandableFreelanceFields = (ExpandableLayout)ViewBindings.findChildViewById(rootView, R.id.expandable_freelance_fields);
      if (expandableFreelanceFields == null) {
        break missingId;
      }

      id = R.id.freelance_fields;
      // Looked up as a plain View because its binding class, not a cast, supplies the typed
      // wrapper.
      View freelanceFields = ViewBindings.findChildViewById(rootView, R.id.freelance_fields);
      if (freelanceFields == null) {
        break missingId;
      }
      LayoutIncomeFreelanceFieldsBinding binding_freelanceFields = LayoutIncomeFreelanceFieldsBinding.bind(freelanceFields);

      id = R.id.full_time_check_box;
      SmoothCheckBox fullTimeCheckBox = (SmoothCheckBox)ViewBindings.findChildViewById(rootView, R.id.full_time_check_box);
      if (fullTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.full_time_choice;
      LinearLayout fullTimeChoice = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.full_time_choice);
      if (fullTimeChoice == null) {
        break missingId;
      }

      id = R.id.other_check_box;
      SmoothCheckBox otherCheckBox = (SmoothCheckBox)ViewBindings.findChildViewById(rootView, R.id.other_check_box);
      if (otherCheckBox == null) {
        break missingId;
      }

      id = R.id.other_choice;
      LinearLayout otherChoice = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.other_choice);
      if (otherChoice == null) {
        break missingId;
      }

      id = R.id.part_time_check_box;
      SmoothCheckBox partTimeCheckBox = (SmoothCheckBox)ViewBindings.findChildViewById(rootView, R.id.part_time_check_box);
      if (partTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.part_time_choice;
      LinearLayout partTimeChoice = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.part_time_choice);
      if (partTimeChoice == null) {
        break missingId;
      }

      id = R.id.unemployed_check_box;
      SmoothCheckBox unemployedCheckBox = (SmoothCheckBox)ViewBindings.findChildViewById(rootView, R.id.unemployed_check_box);
      if (unemployedCheckBox == null) {
        break missingId;
      }

      id = R.id.unemployed_choice;
      LinearLayout unemployedChoice = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.unemployed_choice);
      if (unemployedChoice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; neighbours often share a
      // type, so a swap would still compile, e.g. otherCheckBox and partTimeCheckBox are both
      // SmoothCheckBox.
      return new ItemIncomeFormBinding((LinearLayout) rootView, binding_applicationFormTitle,
          binding_classicFields, expandableClassicFields, expandableFreelanceFields,
          binding_freelanceFields, fullTimeCheckBox, fullTimeChoice, otherCheckBox, otherChoice,
          partTimeCheckBox, partTimeChoice, unemployedCheckBox, unemployedChoice);
    }
    // With, say, partTimeChoice missing, id holds R.id.part_time_choice here and the message ends
    // in id/part_time_choice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
