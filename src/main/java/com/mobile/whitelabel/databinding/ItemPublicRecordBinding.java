/*
 * Binds the public record item layout, exposing a title and twelve value TextViews through final
 * fields. The values are account type, asset amount, attorney, case, court location, court type,
 * date reported, kind of business, liability, member code, plaintiff and type. The three-argument
 * inflate builds the layout, finds the thirteen views one by one in alphabetical field order, and
 * passes them to the constructor. The first missing id ends the search with a NullPointerException
 * carrying that id's resource name.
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

public final class ItemPublicRecordBinding implements ViewBinding {
  /**
   * Root of the item, cast from the inflated view, so the layout must have a LinearLayout at its
   * top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountTypeValue;

  @NonNull
  public final TextView assetAmountValue;

  @NonNull
  public final TextView attorneyValue;

  @NonNull
  public final TextView caseValue;

  @NonNull
  public final TextView courtLocationValue;

  @NonNull
  public final TextView courtTypeValue;

  @NonNull
  public final TextView dateReportedValue;

  @NonNull
  public final TextView kindOfBusinessValue;

  @NonNull
  public final TextView liabilityValue;

  @NonNull
  public final TextView memberCodeValue;

  @NonNull
  public final TextView plaintiffValue;

  /**
   * Unlike the other fields, title has no Value suffix; it is looked up by R.id.title, the same id
   * name the profile summary bindings here use.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeValue;

  /**
   * Parameter order matches field order and the lookup order in inflate, with the root first;
   * callers outside inflate must supply non-null views themselves.
   */
  public ItemPublicRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTypeValue, @NonNull TextView assetAmountValue,
      @NonNull TextView attorneyValue, @NonNull TextView caseValue,
      @NonNull TextView courtLocationValue, @NonNull TextView courtTypeValue,
      @NonNull TextView dateReportedValue, @NonNull TextView kindOfBusinessValue,
      @NonNull TextView liabilityValue, @NonNull TextView memberCodeValue,
      @NonNull TextView plaintiffValue, @NonNull TextView title, @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.accountTypeValue = accountTypeValue;
    this.assetAmountValue = assetAmountValue;
    this.attorneyValue = attorneyValue;
    this.caseValue = caseValue;
    this.courtLocationValue = courtLocationValue;
    this.courtTypeValue = courtTypeValue;
    this.dateReportedValue = dateReportedValue;
    this.kindOfBusinessValue = kindOfBusinessValue;
    this.liabilityValue = liabilityValue;
    this.memberCodeValue = memberCodeValue;
    this.plaintiffValue = plaintiffValue;
    this.title = title;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone item: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent, if given, only shapes the root's layout
    // params, and addView below attaches the root when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_public_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block acts as an early exit: every lookup first writes its id, so breaking out
    // leaves id set to the first absent view. For example, if court_type_value is missing, id
    // equals R.id.court_type_value and date_reported_value through type_value are skipped.
    missingId: {
      id = R.id.account_type_value;
      TextView accountTypeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (accountTypeValue == null) {
        break missingId;
      }

      id = R.id.asset_amount_value;
      TextView assetAmountValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (assetAmountValue == null) {
        break missingId;
      }

      id = R.id.attorney_value;
      TextView attorneyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (attorneyValue == null) {
        break missingId;
      }

      id = R.id.case_value;
      TextView caseValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (caseValue == null) {
        break missingId;
      }

      id = R.id.court_location_value;
      TextView courtLocationValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (courtLocationValue == null) {
        break missingId;
      }

      id = R.id.court_type_value;
      TextView courtTypeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (courtTypeValue == null) {
        break missingId;
      }

      id = R.id.date_reported_value;
      TextView dateReportedValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dateReportedValue == null) {
        break missingId;
      }

      id = R.id.kind_of_business_value;
      TextView kindOfBusinessValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (kindOfBusinessValue == null) {
        break missingId;
      }

      id = R.id.liability_value;
      TextView liabilityValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (liabilityValue == null) {
        break missingId;
      }

      id = R.id.member_code_value;
      TextView memberCodeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (memberCodeValue == null) {
        break missingId;
      }

      id = R.id.plaintiff_value;
      TextView plaintiffValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (plaintiffValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextView typeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (typeValue == null) {
        break missingId;
      }

      // All thirteen views were found, so each constructor argument is non-null as the annotations
      // require.
      return new ItemPublicRecordBinding((LinearLayout) root, accountTypeValue, assetAmountValue,
          attorneyValue, caseValue, courtLocationValue, courtTypeValue, dateReportedValue,
          kindOfBusinessValue, liabilityValue, memberCodeValue, plaintiffValue, title, typeValue);
    }
    // getResourceName maps the int id back to a name such as <package>:id/plaintiff_value for the
    // exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
