/*
 * Binds a rented-residence summary layout. It has eight TextView values, a TableRow around the
 * move-out date, and a title section bound through ItemApplicationInfoTitleBinding. inflate builds
 * the tree and attaches it to a parent only on request. bind resolves each child by ID in order,
 * building the binding when all are present and otherwise throwing with the first missing ID.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

/**
 * Shares several ID names with ItemResidenceOwnedBinding, such as address_value,
 * move_in_date_value and title. Each bind searches only its own root, so the two layouts stay
 * independent.
 */
public final class ItemResidenceRentBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  public final LinearLayout root;

  public final TextView addressValue;

  public final TextView emailValue;

  public final TextView landlordNameValue;

  public final TextView monthlyRentValue;

  public final TextView moveInDateValue;

  /**
   * Both the TableRow and its moveOutDateValue TextView are kept, so a caller can reach the whole
   * row as well as its text; the two IDs are checked separately.
   */
  public final TableRow moveOutDateRow;

  public final TextView moveOutDateValue;

  public final TextView phoneNumberValue;

  public final TextView rentOrOwnedValue;

  /**
   * Nested binding for the child with ID title.
   */
  public final ItemApplicationInfoTitleBinding title;

  /**
   * Eight TextView parameters sit side by side; bind must pass them in exactly this order, since a
   * swap would compile and put text in the wrong view.
   */
  public ItemResidenceRentBinding(LinearLayout root, TextView addressValue,
      TextView emailValue, TextView landlordNameValue,
      TextView monthlyRentValue, TextView moveInDateValue,
      TableRow moveOutDateRow, TextView moveOutDateValue,
      TextView phoneNumberValue, TextView rentOrOwnedValue,
      ItemApplicationInfoTitleBinding title) {
    this.root = root;
    this.addressValue = addressValue;
    this.emailValue = emailValue;
    this.landlordNameValue = landlordNameValue;
    this.monthlyRentValue = monthlyRentValue;
    this.moveInDateValue = moveInDateValue;
    this.moveOutDateRow = moveOutDateRow;
    this.moveOutDateValue = moveOutDateValue;
    this.phoneNumberValue = phoneNumberValue;
    this.rentOrOwnedValue = rentOrOwnedValue;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemResidenceRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidenceRentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent. The
    // optional attach follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_residence_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, so a failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  private static ItemResidenceRentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it on the failing ID. If
    // landlord_name_value and phone_number_value were both absent, the message would name
    // landlord_name_value, which is checked earlier.
    missingId: {
      id = R.id.address_value;
      TextView addressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.email_value;
      TextView emailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.landlord_name_value;
      TextView landlordNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (landlordNameValue == null) {
        break missingId;
      }

      id = R.id.monthly_rent_value;
      TextView monthlyRentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyRentValue == null) {
        break missingId;
      }

      id = R.id.move_in_date_value;
      TextView moveInDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveInDateValue == null) {
        break missingId;
      }

      id = R.id.move_out_date_row;
      // The cast requires the view under move_out_date_row to be a TableRow; any other class
      // throws ClassCastException.
      TableRow moveOutDateRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (moveOutDateRow == null) {
        break missingId;
      }

      id = R.id.move_out_date_value;
      TextView moveOutDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveOutDateValue == null) {
        break missingId;
      }

      id = R.id.phone_number_value;
      TextView phoneNumberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberValue == null) {
        break missingId;
      }

      id = R.id.rent_or_owned_value;
      TextView rentOrOwnedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentOrOwnedValue == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is created only after the nine other views are found.
      ItemApplicationInfoTitleBinding binding_title = ItemApplicationInfoTitleBinding.bind(title);

      // rootView is cast to LinearLayout to match the root field.
      return new ItemResidenceRentBinding((LinearLayout) rootView, addressValue, emailValue,
          landlordNameValue, monthlyRentValue, moveInDateValue, moveOutDateRow, moveOutDateValue,
          phoneNumberValue, rentOrOwnedValue, binding_title);
    }
    // The failing ID's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
