/*
 * Gives typed access to the item_vehicle layout: a LinearLayout root with six TextViews for color,
 * licence plate, make, model, registration place and year, plus a nested binding for an included
 * title. inflate builds and optionally attaches the tree. It then looks up the children in field
 * order, wrapping the title view with ItemApplicationInfoTitleBinding.bind. The first missing ID
 * ends in a NullPointerException naming it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView colorValue;

  @NonNull
  public final TextView licencePlateValue;

  @NonNull
  public final TextView makeValue;

  @NonNull
  public final TextView modelValue;

  @NonNull
  public final TextView registeredInValue;

  /**
   * A nested binding over the included title view rather than a single widget; the title's own
   * views are reached through this object.
   */
  @NonNull
  public final ItemApplicationInfoTitleBinding title;

  @NonNull
  public final TextView yearMadeValue;

  /**
   * Seven arguments after the root, in the same order as the lookups in inflate; the six TextViews
   * share a type, so swapping two of them compiles but wires the wrong fields.
   */
  public ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView colorValue,
      @NonNull TextView licencePlateValue, @NonNull TextView makeValue,
      @NonNull TextView modelValue, @NonNull TextView registeredInValue,
      @NonNull ItemApplicationInfoTitleBinding title, @NonNull TextView yearMadeValue) {
    this.rootView = rootView;
    this.colorValue = colorValue;
    this.licencePlateValue = licencePlateValue;
    this.makeValue = makeValue;
    this.modelValue = modelValue;
    this.registeredInValue = registeredInValue;
    this.title = title;
    this.yearMadeValue = yearMadeValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.color_value;
      TextView colorValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.licence_plate_value;
      TextView licencePlateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (licencePlateValue == null) {
        break missingId;
      }

      id = R.id.make_value;
      TextView makeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (makeValue == null) {
        break missingId;
      }

      id = R.id.model_value;
      TextView modelValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (modelValue == null) {
        break missingId;
      }

      id = R.id.registered_in_value;
      TextView registeredInValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (registeredInValue == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is found first as a plain View, so its absence is reported under this ID, and
      // ItemApplicationInfoTitleBinding.bind is never given null.
      View viewtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewtitle == null) {
        break missingId;
      }
      ItemApplicationInfoTitleBinding title = ItemApplicationInfoTitleBinding.bind(viewtitle);

      // Looked up only after the nested title binding has been built, so a missing year_made_value
      // is reported even though that binding was already created.
      id = R.id.year_made_value;
      TextView yearMadeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (yearMadeValue == null) {
        break missingId;
      }

      return new ItemVehicleBinding((LinearLayout) root, colorValue, licencePlateValue,
          makeValue, modelValue, registeredInValue, title, yearMadeValue);
    }
    // Example: if every view but registered_in_value exists, the lookup of title and year never
    // runs, and the message names registered_in_value.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
