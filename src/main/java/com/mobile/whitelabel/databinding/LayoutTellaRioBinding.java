/*
 * Wraps the layout_rent_reporting layout, whose root is a LinearLayout, and exposes its
 * rent_reporting_* children through fields named tellaRio*. It also holds a nested banner binding
 * and rent-balance views. bind searches eight ids in order, wraps the banner view in its own
 * binding type, and builds the result only once every lookup has succeeded; the first missing id
 * is reported in a NullPointerException.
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

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built in bind from the online_payments_banner view by calling the constructor directly, not by
   * a bind method of that class.
   */
  @NonNull
  public final LayoutOnlinePaymentsBannerBinding onlinePaymentsBanner;

  @NonNull
  public final LinearLayout rentBalanceHolder;

  @NonNull
  public final TextView rentPaidMessage;

  /**
   * Found under R.id.rent_reporting_holder; the field name differs from the id name.
   */
  @NonNull
  public final LinearLayout tellaRioHolder;

  @NonNull
  public final TextView tellaRioMessage;

  @NonNull
  public final TextView tellaRioTitle;

  @NonNull
  public final TextView sum;

  public LayoutTellaRioBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOnlinePaymentsBannerBinding onlinePaymentsBanner,
      @NonNull LinearLayout rentBalanceHolder, @NonNull TextView rentPaidMessage,
      @NonNull LinearLayout tellaRioHolder, @NonNull TextView tellaRioMessage,
      @NonNull TextView tellaRioTitle, @NonNull TextView sum) {
    this.rootView = rootView;
    this.onlinePaymentsBanner = onlinePaymentsBanner;
    this.rentBalanceHolder = rentBalanceHolder;
    this.rentPaidMessage = rentPaidMessage;
    this.tellaRioHolder = tellaRioHolder;
    this.tellaRioMessage = tellaRioMessage;
    this.tellaRioTitle = tellaRioTitle;
    this.sum = sum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is layout_rent_reporting, not a name matching this class, and bind
    // expects that resource's ids.
    View root = inflater.inflate(R.layout.layout_rent_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTellaRioBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.online_payments_banner;
      View onlinePaymentsBanner = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentsBanner == null) {
        break missingId;
      }
      // The banner view is cast to LinearLayout and passed straight to the constructor, so a
      // banner root of another type throws ClassCastException. This method checks no ids inside
      // the banner.
      LayoutOnlinePaymentsBannerBinding binding_onlinePaymentsBanner =
          new LayoutOnlinePaymentsBannerBinding((LinearLayout) onlinePaymentsBanner);

      // Required to exist but not stored, because the constructor has no parameter for it.
      id = R.id.rent_balance_header;
      TextView rentBalanceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentBalanceHeader == null) {
        break missingId;
      }

      id = R.id.rent_balance_holder;
      LinearLayout rentBalanceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rentBalanceHolder == null) {
        break missingId;
      }

      id = R.id.rent_paid_message;
      TextView rentPaidMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rentPaidMessage == null) {
        break missingId;
      }

      // From here to rent_reporting_title the ids use rent_reporting names, while the variables
      // and fields use tellaRio names.
      id = R.id.rent_reporting_holder;
      LinearLayout tellaRioHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tellaRioHolder == null) {
        break missingId;
      }

      id = R.id.rent_reporting_message;
      TextView tellaRioMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tellaRioMessage == null) {
        break missingId;
      }

      id = R.id.rent_reporting_title;
      TextView tellaRioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tellaRioTitle == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Reached only when all eight lookups pass. For example, if rent_paid_message is absent, the
      // three earlier checks succeed and the exception names rent_paid_message.
      return new LayoutTellaRioBinding((LinearLayout) rootView,
          binding_onlinePaymentsBanner, rentBalanceHolder, rentPaidMessage, tellaRioHolder,
          tellaRioMessage, tellaRioTitle, sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
