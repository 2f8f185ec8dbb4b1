/*
 * Binds one search-case row: a LinearLayout root holding fourteen TextViews plus a RecyclerView
 * for the case's offenses. inflate creates the tree and attaches it to a parent only on request.
 * It then looks up all fifteen children in a fixed order. The first one not found stops the chain
 * and becomes a NullPointerException naming its id. The offenses list is a nested RecyclerView, so
 * whoever uses the binding must give it an adapter and layout manager before it shows anything.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and non-null once inflate returns; the binding only exposes views and sets
 * no text or listeners itself.
 */
public final class ItemCriminalAsurintSearchCaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caseNumberValue;

  @NonNull
  public final TextView cityStateValue;

  @NonNull
  public final TextView countyValue;

  @NonNull
  public final TextView courtCountyValue;

  @NonNull
  public final TextView courtNameValue;

  @NonNull
  public final TextView dateCompletedValue;

  @NonNull
  public final TextView defendantNameValue;

  @NonNull
  public final TextView dobValue;

  @NonNull
  public final TextView fileDateValue;

  @NonNull
  public final TextView genderValue;

  /**
   * The one non-text child: a nested list for this case's offenses, exposed as a raw RecyclerView
   * with no configuration applied.
   */
  @NonNull
  public final RecyclerView offensesList;

  @NonNull
  public final TextView searchStrategyValue;

  @NonNull
  public final TextView ssnValue;

  @NonNull
  public final TextView streetAddressValue;

  @NonNull
  public final TextView zipValue;

  /**
   * Arguments are positional and all but one share the TextView type, so swapping two would still
   * compile yet fill the wrong labels; inflate's call must stay in step with this order.
   */
  public ItemCriminalAsurintSearchCaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseNumberValue, @NonNull TextView cityStateValue,
      @NonNull TextView countyValue, @NonNull TextView courtCountyValue,
      @NonNull TextView courtNameValue, @NonNull TextView dateCompletedValue,
      @NonNull TextView defendantNameValue, @NonNull TextView dobValue,
      @NonNull TextView fileDateValue, @NonNull TextView genderValue,
      @NonNull RecyclerView offensesList, @NonNull TextView searchStrategyValue,
      @NonNull TextView ssnValue, @NonNull TextView streetAddressValue,
      @NonNull TextView zipValue) {
    this.rootView = rootView;
    this.caseNumberValue = caseNumberValue;
    this.cityStateValue = cityStateValue;
    this.countyValue = countyValue;
    this.courtCountyValue = courtCountyValue;
    this.courtNameValue = courtNameValue;
    this.dateCompletedValue = dateCompletedValue;
    this.defendantNameValue = defendantNameValue;
    this.dobValue = dobValue;
    this.fileDateValue = fileDateValue;
    this.genderValue = genderValue;
    this.offensesList = offensesList;
    this.searchStrategyValue = searchStrategyValue;
    this.ssnValue = ssnValue;
    this.streetAddressValue = streetAddressValue;
    this.zipValue = zipValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriminalAsurintSearchCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalAsurintSearchCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent only supplies layout params, and
    // attachToParent true with a null parent would fail at the addView below.
    View root = inflater.inflate(R.layout.item_criminal_asurint_search_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress so a break leaves it naming the first missing child.
    int id;
    missingId: {
      id = R.id.case_number_value;
      // A null result means no view under root has this id; a view of another type under the id
      // would fail the cast instead.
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

      id = R.id.court_county_value;
      TextView courtCountyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (courtCountyValue == null) {
        break missingId;
      }

      id = R.id.court_name_value;
      TextView courtNameValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (courtNameValue == null) {
        break missingId;
      }

      id = R.id.date_completed_value;
      TextView dateCompletedValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dateCompletedValue == null) {
        break missingId;
      }

      id = R.id.defendant_name_value;
      TextView defendantNameValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (defendantNameValue == null) {
        break missingId;
      }

      id = R.id.dob_value;
      TextView dobValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dobValue == null) {
        break missingId;
      }

      id = R.id.file_date_value;
      TextView fileDateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (fileDateValue == null) {
        break missingId;
      }

      id = R.id.gender_value;
      TextView genderValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (genderValue == null) {
        break missingId;
      }

      // The layout id rv_offenses differs from the field name offensesList, so renaming either
      // side means updating this lookup.
      id = R.id.rv_offenses;
      // Cast to RecyclerView rather than TextView; the layout must use a RecyclerView, or a
      // subclass of it, under this id.
      RecyclerView offensesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (offensesList == null) {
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

      // Runs only after all fifteen lookups succeed; the root cast assumes the layout's outer
      // element is a LinearLayout.
      return new ItemCriminalAsurintSearchCaseBinding((LinearLayout) root, caseNumberValue,
          cityStateValue, countyValue, courtCountyValue, courtNameValue, dateCompletedValue,
          defendantNameValue, dobValue, fileDateValue, genderValue, offensesList, searchStrategyValue,
          ssnValue, streetAddressValue, zipValue);
    }
    // Example: if gender_value is missing, ten lookups have run, id equals R.id.gender_value, and
    // the message reports that id's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
