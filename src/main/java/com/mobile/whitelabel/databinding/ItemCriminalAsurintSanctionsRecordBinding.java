/*
 * Holds typed references to the text views of one sanctions-record row so callers can fill them
 * without repeated lookups. The static inflate method builds the view tree and attaches it to a
 * parent only if asked. It then finds every required child by id in a fixed order. Only when all
 * eleven are found does it call the constructor. The first one that is absent ends in a
 * NullPointerException naming that id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the tree it was
 * built from; rootView is the top LinearLayout and the other fields sit beneath it.
 */
public final class ItemCriminalAsurintSanctionsRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caseNumberValue;

  @NonNull
  public final TextView cityStateValue;

  @NonNull
  public final TextView countyValue;

  @NonNull
  public final TextView dateCompletedValue;

  @NonNull
  public final TextView dobValue;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView searchStrategyValue;

  @NonNull
  public final TextView ssnValue;

  @NonNull
  public final TextView streetAddressValue;

  @NonNull
  public final TextView zipValue;

  @NonNull
  public final TextView sanctionsListValue;

  /**
   * Stores its arguments and performs no lookup or null check of its own; inflate is the path that
   * guarantees each argument was actually found under the root.
   */
  public ItemCriminalAsurintSanctionsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseNumberValue, @NonNull TextView cityStateValue,
      @NonNull TextView countyValue, @NonNull TextView dateCompletedValue,
      @NonNull TextView dobValue, @NonNull TextView nameValue,
      @NonNull TextView searchStrategyValue, @NonNull TextView ssnValue,
      @NonNull TextView streetAddressValue, @NonNull TextView zipValue,
      @NonNull TextView sanctionsListValue) {
    this.rootView = rootView;
    this.caseNumberValue = caseNumberValue;
    this.cityStateValue = cityStateValue;
    this.countyValue = countyValue;
    this.dateCompletedValue = dateCompletedValue;
    this.dobValue = dobValue;
    this.nameValue = nameValue;
    this.searchStrategyValue = searchStrategyValue;
    this.ssnValue = ssnValue;
    this.streetAddressValue = streetAddressValue;
    this.zipValue = zipValue;
    this.sanctionsListValue = sanctionsListValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root, the view a caller adds to its hierarchy or hands to a list
    // item.
    return rootView;
  }

  @NonNull
  public static ItemCriminalAsurintSanctionsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent, and false keeps that
    // null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalAsurintSanctionsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent still supplies
    // layout params for the root, and the explicit addView below does the attaching, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_criminal_asurint_sanctions_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last id tried; a failed lookup breaks out with it still pointing at the first
    // missing view, which the message below reports.
    int id;
    missingId: {
      id = R.id.case_number_value;
      // findChildViewById returns null, not an exception, when no view under root carries the id;
      // the TextView cast would throw ClassCastException if the layout used another view type for
      // that id.
      TextView caseNumberValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (caseNumberValue == null) {
        break missingId;
      }

      id = R.id.city_state_value;
      TextView cityStateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cityStateValue == null) {
        break missingId;
      }

      id = R.id.county_value;
      TextView countyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (countyValue == null) {
        break missingId;
      }

      id = R.id.date_completed_value;
      TextView dateCompletedValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dateCompletedValue == null) {
        break missingId;
      }

      id = R.id.dob_value;
      TextView dobValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dobValue == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.search_strategy_value;
      TextView searchStrategyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (searchStrategyValue == null) {
        break missingId;
      }

      id = R.id.ssn_value;
      TextView ssnValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ssnValue == null) {
        break missingId;
      }

      id = R.id.street_address_value;
      TextView streetAddressValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (streetAddressValue == null) {
        break missingId;
      }

      id = R.id.zip_value;
      TextView zipValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (zipValue == null) {
        break missingId;
      }

      id = R.id.sanctions_list_value;
      TextView sanctionsListValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (sanctionsListValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ItemCriminalAsurintSanctionsRecordBinding((LinearLayout) root, caseNumberValue,
          cityStateValue, countyValue, dateCompletedValue, dobValue, nameValue, searchStrategyValue,
          ssnValue, streetAddressValue, zipValue, sanctionsListValue);
    }
    // Example: if county_value is absent, the first two lookups succeed, id stays
    // R.id.county_value, and getResourceName yields a full name of the form
    // package:id/county_value for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
