/*
 * Holds final references to the eight text views of the item_criminal_asurint_offender_record
 * layout, each showing one field of an offender record such as name, birth date and address parts.
 * inflate creates the layout, finds each text view by ID in a fixed order and passes them
 * positionally to the constructor. A missing view stops the sequence and throws
 * NullPointerException with that ID's resource name, so a returned binding has every field set.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCriminalAsurintOffenderRecordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; inflate casts it to LinearLayout, so the layout's
   * outer element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cityStateValue;

  @NonNull
  public final TextView countyValue;

  @NonNull
  public final TextView dateCompletedValue;

  @NonNull
  public final TextView defendantNameValue;

  @NonNull
  public final TextView dobValue;

  @NonNull
  public final TextView searchStrategyValue;

  @NonNull
  public final TextView streetAddressValue;

  @NonNull
  public final TextView zipValue;

  /**
   * All eight value parameters are TextView, so the compiler cannot catch two swapped arguments;
   * callers must keep this exact order, which matches the field declarations.
   */
  public ItemCriminalAsurintOffenderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityStateValue, @NonNull TextView countyValue,
      @NonNull TextView dateCompletedValue, @NonNull TextView defendantNameValue,
      @NonNull TextView dobValue, @NonNull TextView searchStrategyValue,
      @NonNull TextView streetAddressValue, @NonNull TextView zipValue) {
    this.rootView = rootView;
    this.cityStateValue = cityStateValue;
    this.countyValue = countyValue;
    this.dateCompletedValue = dateCompletedValue;
    this.defendantNameValue = defendantNameValue;
    this.dobValue = dobValue;
    this.searchStrategyValue = searchStrategyValue;
    this.streetAddressValue = streetAddressValue;
    this.zipValue = zipValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller is responsible for adding the
   * returned root to a container.
   */
  @NonNull
  public static ItemCriminalAsurintOffenderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalAsurintOffenderRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; a true attachToParent
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_criminal_asurint_offender_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup breaks out on null, so only the first missing ID in this order is reported; if
    // county_value and zip_value are both absent, the message names county_value because it is
    // checked first.
    missingId: {
      id = R.id.city_state_value;
      TextView cityStateValue = ViewBindings.findChildViewById(root, id);
      if (cityStateValue == null) {
        break missingId;
      }

      id = R.id.county_value;
      TextView countyValue = ViewBindings.findChildViewById(root, id);
      if (countyValue == null) {
        break missingId;
      }

      id = R.id.date_completed_value;
      TextView dateCompletedValue = ViewBindings.findChildViewById(root, id);
      if (dateCompletedValue == null) {
        break missingId;
      }

      id = R.id.defendant_name_value;
      TextView defendantNameValue = ViewBindings.findChildViewById(root, id);
      if (defendantNameValue == null) {
        break missingId;
      }

      id = R.id.dob_value;
      TextView dobValue = ViewBindings.findChildViewById(root, id);
      if (dobValue == null) {
        break missingId;
      }

      id = R.id.search_strategy_value;
      TextView searchStrategyValue = ViewBindings.findChildViewById(root, id);
      if (searchStrategyValue == null) {
        break missingId;
      }

      id = R.id.street_address_value;
      TextView streetAddressValue = ViewBindings.findChildViewById(root, id);
      if (streetAddressValue == null) {
        break missingId;
      }

      id = R.id.zip_value;
      TextView zipValue = ViewBindings.findChildViewById(root, id);
      if (zipValue == null) {
        break missingId;
      }

      return new ItemCriminalAsurintOffenderRecordBinding((LinearLayout) root, cityStateValue,
          countyValue, dateCompletedValue, defendantNameValue, dobValue, searchStrategyValue,
          streetAddressValue, zipValue);
    }
    // At this point the root may already be attached to parent, since attaching happens before the
    // lookups begin.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
