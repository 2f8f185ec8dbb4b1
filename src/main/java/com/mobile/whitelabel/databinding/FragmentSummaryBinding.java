/*
 * Inflates fragment_summary and exposes its required text views, a nested toolbar binding and the
 * LinearLayout root. The three-argument inflate looks up each id in a fixed order inside a labeled
 * block. It requires details_holder and table_layout to exist but keeps no field for them, and it
 * throws naming the first missing id. The single-argument form delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView descriptionReason;

  @NonNull
  public final TextView detailsValue;

  @NonNull
  public final TextView titleReason;

  /**
   * Binding built from the toolbar child; the settings layout uses the same
   * ToolbarBackTitleBinding type.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView transactionIdValue;

  @NonNull
  public final TextView typeValue;

  /**
   * Stores the references unchecked. Five parameters are TextView, so a reordering among them
   * still compiles and puts values in the wrong views.
   */
  public FragmentSummaryBinding(@NonNull LinearLayout root,
      @NonNull TextView descriptionReason, @NonNull TextView detailsValue,
      @NonNull TextView titleReason, @NonNull ToolbarBackTitleBinding toolbar,
      @NonNull TextView transactionIdValue, @NonNull TextView typeValue) {
    this.root = root;
    this.descriptionReason = descriptionReason;
    this.detailsValue = detailsValue;
    this.titleReason = titleReason;
    this.toolbar = toolbar;
    this.transactionIdValue = transactionIdValue;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does it when asked, throwing
    // NullPointerException if parent is null.
    View rootView = inflater.inflate(R.layout.fragment_summary, parent, false);
    // Attaching first means a later missing id leaves rootView already inside parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.description_reason;
      TextView descriptionReason = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionReason == null) {
        break missingId;
      }

      id = R.id.details_holder;
      LinearLayout detailsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }

      id = R.id.details_value;
      TextView detailsValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsValue == null) {
        break missingId;
      }

      // table_layout, like details_holder, is required only for its presence.
      id = R.id.table_layout;
      TableLayout tableLayout = (TableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title_reason;
      TextView titleReason = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created before the last two lookups, so if transaction_id_value or type_value is missing,
      // this binding is discarded with the rest.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.transaction_id_value;
      TextView transactionIdValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (transactionIdValue == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextView typeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      return new FragmentSummaryBinding((LinearLayout) rootView, descriptionReason, detailsValue,
          titleReason, binding_toolbar, transactionIdValue, typeValue);
    }
    // id is the first id that failed, such as R.id.type_value when that child is absent, giving a
    // message ending in :id/type_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
