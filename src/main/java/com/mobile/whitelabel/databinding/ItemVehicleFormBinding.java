/*
 * Gives typed access to the item_vehicle_form layout: a LinearLayout root with a nested form-title
 * binding and seven vehicle inputs. The inputs are color, licence plate, make, model, registered
 * in, type and year, and each is a TextInputEditText paired with a TextInputLayout holder. inflate
 * builds and optionally attaches the tree, then runs fifteen lookups from the root in a fixed
 * order: the title first, then each field's edit text followed by its holder. The first missing ID
 * is reported through a NullPointerException, so a returned binding has all sixteen references
 * set.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemVehicleFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the included application_form_title view; its own children are
   * reached through it, not through this class.
   */
  @NonNull
  public final LayoutApplicationFormTitleBinding applicationFormTitle;

  /**
   * Each edit-text field and its ...Holder field are found by separate IDs, and nothing here
   * checks that the edit text sits inside its holder.
   */
  @NonNull
  public final TextInputEditText vehicleColor;

  @NonNull
  public final TextInputLayout vehicleColorHolder;

  @NonNull
  public final TextInputEditText vehicleLicencePlate;

  @NonNull
  public final TextInputLayout vehicleLicencePlateHolder;

  @NonNull
  public final TextInputEditText vehicleMake;

  @NonNull
  public final TextInputLayout vehicleMakeHolder;

  @NonNull
  public final TextInputEditText vehicleModel;

  @NonNull
  public final TextInputLayout vehicleModelHolder;

  @NonNull
  public final TextInputEditText vehicleRegisteredIn;

  @NonNull
  public final TextInputLayout vehicleRegisteredInHolder;

  @NonNull
  public final TextInputEditText vehicleType;

  @NonNull
  public final TextInputLayout vehicleTypeHolder;

  @NonNull
  public final TextInputEditText vehicleYear;

  @NonNull
  public final TextInputLayout vehicleYearHolder;

  /**
   * Takes the root, the title binding, then seven edit-text and holder pairs in the order color,
   * licence plate, make, model, registered in, type, year, the same order as the lookups in
   * inflate.
   */
  public ItemVehicleFormBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutApplicationFormTitleBinding applicationFormTitle,
      @NonNull TextInputEditText vehicleColor, @NonNull TextInputLayout vehicleColorHolder,
      @NonNull TextInputEditText vehicleLicencePlate,
      @NonNull TextInputLayout vehicleLicencePlateHolder, @NonNull TextInputEditText vehicleMake,
      @NonNull TextInputLayout vehicleMakeHolder, @NonNull TextInputEditText vehicleModel,
      @NonNull TextInputLayout vehicleModelHolder,
      @NonNull TextInputEditText vehicleRegisteredIn,
      @NonNull TextInputLayout vehicleRegisteredInHolder, @NonNull TextInputEditText vehicleType,
      @NonNull TextInputLayout vehicleTypeHolder, @NonNull TextInputEditText vehicleYear,
      @NonNull TextInputLayout vehicleYearHolder) {
    this.rootView = rootView;
    this.applicationFormTitle = applicationFormTitle;
    this.vehicleColor = vehicleColor;
    this.vehicleColorHolder = vehicleColorHolder;
    this.vehicleLicencePlate = vehicleLicencePlate;
    this.vehicleLicencePlateHolder = vehicleLicencePlateHolder;
    this.vehicleMake = vehicleMake;
    this.vehicleMakeHolder = vehicleMakeHolder;
    this.vehicleModel = vehicleModel;
    this.vehicleModelHolder = vehicleModelHolder;
    this.vehicleRegisteredIn = vehicleRegisteredIn;
    this.vehicleRegisteredInHolder = vehicleRegisteredInHolder;
    this.vehicleType = vehicleType;
    this.vehicleTypeHolder = vehicleTypeHolder;
    this.vehicleYear = vehicleYear;
    this.vehicleYearHolder = vehicleYearHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens just below, only for a true
    // attachToParent, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.item_vehicle_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.application_form_title;
      // The title is first fetched as a plain View so that its absence is reported under this ID
      // before any nested binding is built.
      View viewapplication_form_title = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewapplication_form_title == null) {
        break missingId;
      }
      // The nested binding is created before any field lookup, so its bind call runs even when a
      // later field turns out to be missing.
      LayoutApplicationFormTitleBinding applicationFormTitle = LayoutApplicationFormTitleBinding
          .bind(viewapplication_form_title);

      id = R.id.vehicle_color;
      // The cast is to TextInputEditText, so a widget of another type with this ID throws
      // ClassCastException instead of the missing-view error.
      TextInputEditText vehicleColor =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleColor == null) {
        break missingId;
      }

      // Holders are fetched straight from the root by their own IDs, not derived from the edit
      // text found just before, so both IDs must exist in the layout.
      id = R.id.vehicle_color_holder;
      TextInputLayout vehicleColorHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleColorHolder == null) {
        break missingId;
      }

      id = R.id.vehicle_licence_plate;
      TextInputEditText vehicleLicencePlate =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleLicencePlate == null) {
        break missingId;
      }

      id = R.id.vehicle_licence_plate_holder;
      TextInputLayout vehicleLicencePlateHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleLicencePlateHolder == null) {
        break missingId;
      }

      id = R.id.vehicle_make;
      TextInputEditText vehicleMake =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleMake == null) {
        break missingId;
      }

      id = R.id.vehicle_make_holder;
      TextInputLayout vehicleMakeHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleMakeHolder == null) {
        break missingId;
      }

      id = R.id.vehicle_model;
      TextInputEditText vehicleModel =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.vehicle_model_holder;
      TextInputLayout vehicleModelHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleModelHolder == null) {
        break missingId;
      }

      id = R.id.vehicle_registered_in;
      TextInputEditText vehicleRegisteredIn =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleRegisteredIn == null) {
        break missingId;
      }

      id = R.id.vehicle_registered_in_holder;
      TextInputLayout vehicleRegisteredInHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleRegisteredInHolder == null) {
        break missingId;
      }

      // The type pair is looked up after registered in and before year, matching its position in
      // the constructor's argument list.
      id = R.id.vehicle_type;
      TextInputEditText vehicleType =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleType == null) {
        break missingId;
      }

      id = R.id.vehicle_type_holder;
      TextInputLayout vehicleTypeHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleTypeHolder == null) {
        break missingId;
      }

      id = R.id.vehicle_year;
      TextInputEditText vehicleYear =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleYear == null) {
        break missingId;
      }

      id = R.id.vehicle_year_holder;
      TextInputLayout vehicleYearHolder =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (vehicleYearHolder == null) {
        break missingId;
      }

      // Sixteen arguments in total. Every edit text shares one type and every holder another, so
      // reordering two pairs here still compiles but assigns views to the wrong fields.
      return new ItemVehicleFormBinding((LinearLayout) root, applicationFormTitle, vehicleColor,
          vehicleColorHolder, vehicleLicencePlate, vehicleLicencePlateHolder, vehicleMake,
          vehicleMakeHolder, vehicleModel, vehicleModelHolder, vehicleRegisteredIn,
          vehicleRegisteredInHolder, vehicleType, vehicleTypeHolder, vehicleYear,
          vehicleYearHolder);
    }
    // Example: with every view present except vehicle_year_holder, all fourteen earlier lookups
    // pass, id holds R.id.vehicle_year_holder, and only that name is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
