/*
 * Gives direct, final references to the views of the item_classic_income layout, so callers can
 * fill in one income entry without repeated lookups. The static inflate methods build the view
 * tree, look up each required child by ID in a fixed order, and pass them all to the constructor.
 * The title section is exposed as its own nested binding, built from the view found under
 * R.id.title. If a required child is absent, the build stops at the first gap and throws
 * NullPointerException naming that ID.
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

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemClassicIncomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts it to LinearLayout, so the layout's outer element
   * must be one, and getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView companyPhoneNumberValue;

  @NonNull
  public final TextView companyValue;

  /**
   * A row container rather than a text field, so the whole end-date row can be handled as one view
   * apart from the text inside it.
   */
  @NonNull
  public final TableRow endDateHolder;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView monthlyIncomeValue;

  @NonNull
  public final TextView officeNumberValue;

  @NonNull
  public final TextView positionTitleValue;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final TextView supervisorEmailValue;

  @NonNull
  public final TextView supervisorNameValue;

  @NonNull
  public final TextView supervisorPhoneNumberValue;

  /**
   * Nested binding for the included title section rather than a raw view, built inside inflate
   * from the view with ID R.id.title.
   */
  @NonNull
  public final ItemApplicationInfoTitleBinding titleBinding;

  public ItemClassicIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressValue, @NonNull TextView companyPhoneNumberValue,
      @NonNull TextView companyValue, @NonNull TableRow endDateHolder,
      @NonNull TextView endDateValue, @NonNull TextView monthlyIncomeValue,
      @NonNull TextView officeNumberValue, @NonNull TextView positionTitleValue,
      @NonNull TextView startDateValue, @NonNull TextView supervisorEmailValue,
      @NonNull TextView supervisorNameValue, @NonNull TextView supervisorPhoneNumberValue,
      @NonNull ItemApplicationInfoTitleBinding titleBinding) {
    this.rootView = rootView;
    this.addressValue = addressValue;
    this.companyPhoneNumberValue = companyPhoneNumberValue;
    this.companyValue = companyValue;
    this.endDateHolder = endDateHolder;
    this.endDateValue = endDateValue;
    this.monthlyIncomeValue = monthlyIncomeValue;
    this.officeNumberValue = officeNumberValue;
    this.positionTitleValue = positionTitleValue;
    this.startDateValue = startDateValue;
    this.supervisorEmailValue = supervisorEmailValue;
    this.supervisorNameValue = supervisorNameValue;
    this.supervisorPhoneNumberValue = supervisorPhoneNumberValue;
    this.titleBinding = titleBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicIncomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // the LinearLayout cast relies on; attaching is done by hand next, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_classic_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup breaks out on null, so only the first missing view in this order is reported: if
    // address_value exists but company_phone_number_value does not, the block exits with id equal
    // to R.id.company_phone_number_value and later lookups never run.
    missingId: {
      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(root, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.company_phone_number_value;
      TextView companyPhoneNumberValue = ViewBindings.findChildViewById(root, id);
      if (companyPhoneNumberValue == null) {
        break missingId;
      }

      id = R.id.company_value;
      TextView companyValue = ViewBindings.findChildViewById(root, id);
      if (companyValue == null) {
        break missingId;
      }

      id = R.id.end_date_holder;
      TableRow endDateHolder = ViewBindings.findChildViewById(root, id);
      if (endDateHolder == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      TextView endDateValue = ViewBindings.findChildViewById(root, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.monthly_income_value;
      TextView monthlyIncomeValue = ViewBindings.findChildViewById(root, id);
      if (monthlyIncomeValue == null) {
        break missingId;
      }

      id = R.id.office_number_value;
      TextView officeNumberValue = ViewBindings.findChildViewById(root, id);
      if (officeNumberValue == null) {
        break missingId;
      }

      id = R.id.position_title_value;
      TextView positionTitleValue = ViewBindings.findChildViewById(root, id);
      if (positionTitleValue == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = ViewBindings.findChildViewById(root, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.supervisor_email_value;
      TextView supervisorEmailValue = ViewBindings.findChildViewById(root, id);
      if (supervisorEmailValue == null) {
        break missingId;
      }

      id = R.id.supervisor_name_value;
      TextView supervisorNameValue = ViewBindings.findChildViewById(root, id);
      if (supervisorNameValue == null) {
        break missingId;
      }

      id = R.id.supervisor_phone_number_value;
      TextView supervisorPhoneNumberValue = ViewBindings.findChildViewById(root, id);
      if (supervisorPhoneNumberValue == null) {
        break missingId;
      }

      // The title is found as a plain View and only then wrapped by
      // ItemApplicationInfoTitleBinding.bind, so this check covers just the presence of the
      // included section.
      id = R.id.title;
      View titleBinding = ViewBindings.findChildViewById(root, id);
      if (titleBinding == null) {
        break missingId;
      }
      ItemApplicationInfoTitleBinding binding_titleBinding = ItemApplicationInfoTitleBinding.bind(titleBinding);

      return new ItemClassicIncomeBinding((LinearLayout) root, addressValue,
          companyPhoneNumberValue, companyValue, endDateHolder, endDateValue, monthlyIncomeValue,
          officeNumberValue, positionTitleValue, startDateValue, supervisorEmailValue,
          supervisorNameValue, supervisorPhoneNumberValue, binding_titleBinding);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view; the root may already have been added to parent by this point.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
