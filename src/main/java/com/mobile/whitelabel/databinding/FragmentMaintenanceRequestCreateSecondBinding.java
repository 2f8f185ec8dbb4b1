/*
 * Inflates the fragment_maintenance_request_create_second layout and exposes its text inputs,
 * switch, buttons, expandable sections, list and toolbar as final, non-null fields. Both inflate
 * overloads run one path: inflate the tree, optionally attach it, then resolve each required child
 * by id in a fixed sequence. After that the toolbar child is wrapped in its own binding and the
 * constructor is called. The first id that cannot be resolved ends the sequence and raises a
 * NullPointerException carrying that id's resource name. A returned binding therefore never holds
 * a null field.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentMaintenanceRequestCreateSecondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * alarmCode and text share the type TextInputEditText and are told apart only by their ids,
   * alarm_code and text.
   */
  @NonNull
  public final TextInputEditText alarmCode;

  @NonNull
  public final SwitchMaterial authorizationSwitch;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * Both ExpandableLayout fields come from the same class, so the ids expandable_alarm_code and
   * expandable_list are what keep them apart in inflate.
   */
  @NonNull
  public final ExpandableLayout expandableAlarmCode;

  @NonNull
  public final ExpandableLayout expandableList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText text;

  /**
   * The nested binding for the toolbar child, built by ToolbarCancelBinding.bind during inflate;
   * the raw toolbar view is not kept.
   */
  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Assigns each argument to its field with no validation. Neighbouring parameters share types,
   * such as the two MaterialButtons, the two ExpandableLayouts and the two TextInputEditTexts, so
   * a swapped argument still compiles.
   */
  public FragmentMaintenanceRequestCreateSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText alarmCode, @NonNull SwitchMaterial authorizationSwitch,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonSubmit,
      @NonNull ExpandableLayout expandableAlarmCode, @NonNull ExpandableLayout expandableList,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText text,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.alarmCode = alarmCode;
    this.authorizationSwitch = authorizationSwitch;
    this.buttonBack = buttonBack;
    this.buttonSubmit = buttonSubmit;
    this.expandableAlarmCode = expandableAlarmCode;
    this.expandableList = expandableList;
    this.recyclerView = recyclerView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceRequestCreateSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceRequestCreateSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root itself; a supplied parent
    // is used only to build layout params for that root.
    View rootView = inflater.inflate(R.layout.fragment_maintenance_request_create_second, parent, false);
    // Manual attachment after inflation; this path needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Breaking from this label bypasses the return and goes straight to the throw, leaving id set
    // to the lookup that failed.
    missingId: {
      // Lookups follow the alphabetical order of the id names, so with alarm_code and button_back
      // both absent the error names alarm_code.
      id = R.id.alarm_code;
      TextInputEditText alarmCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (alarmCode == null) {
        break missingId;
      }

      // Each cast assumes the layout declares the child with that class or a subclass; a different
      // class gives ClassCastException rather than the missing-view error.
      id = R.id.alarm_code_holder;
      TextInputLayout alarmCodeHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (alarmCodeHolder == null) {
        break missingId;
      }

      id = R.id.authorization_switch;
      SwitchMaterial authorizationSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (authorizationSwitch == null) {
        break missingId;
      }

      id = R.id.available_on_title;
      TextView availableOnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableOnTitle == null) {
        break missingId;
      }

      id = R.id.button_back;
      MaterialButton buttonBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      // The id description is cast to TextInputLayout, a different type from the TextInputEditText
      // fields alarmCode and text.
      TextInputLayout description = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandable_alarm_code;
      ExpandableLayout expandableAlarmCode = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableAlarmCode == null) {
        break missingId;
      }

      id = R.id.expandable_list;
      ExpandableLayout expandableList = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View because only the binding built from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // Reached only after all fourteen lookups succeed; the root cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentMaintenanceRequestCreateSecondBinding((LinearLayout) rootView, alarmCode,
          authorizationSwitch, buttonBack, buttonSubmit, expandableAlarmCode, expandableList,
          recyclerView, text, binding_toolbar);
    }
    // getResourceName gives a package:type/entry string, so a missing button_submit yields a
    // message ending in :id/button_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
