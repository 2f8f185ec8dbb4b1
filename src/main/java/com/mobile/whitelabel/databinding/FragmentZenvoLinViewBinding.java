/*
 * Wraps the layout inflated from fragment_utility_profit_view. inflate passes the root to bind,
 * which looks up each required child by id, wraps the included toolbar in
 * ToolbarOptionAndBackBinding, and builds the instance. If a child is missing, bind throws a
 * NullPointerException naming the first missing id, so it only returns fully populated bindings.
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

import com.mobile.whitelabel.custom.InfoTableLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentZenvoLinViewBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InfoTableLayout details;

  /**
   * listOfProofDocs and listProofOfPurchase are both RecyclerView but are found under different
   * ids, so each field refers to a separate list.
   */
  @NonNull
  public final RecyclerView listOfProofDocs;

  @NonNull
  public final RecyclerView listProofOfPurchase;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleProofDocs;

  @NonNull
  public final TextView titleProofPurchase;

  /**
   * Uses ToolbarOptionAndBackBinding, a different type from the ToolbarBackTitleBinding of the
   * other screens here, so code written against that type does not compile against this field.
   */
  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  /**
   * Stores the arguments unchecked; bind passes only non-null values.
   */
  public FragmentZenvoLinViewBinding(@NonNull LinearLayout rootView,
      @NonNull InfoTableLayout details, @NonNull RecyclerView listOfProofDocs,
      @NonNull RecyclerView listProofOfPurchase, @NonNull TextView status,
      @NonNull TextView titleProofDocs, @NonNull TextView titleProofPurchase,
      @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.details = details;
    this.listOfProofDocs = listOfProofDocs;
    this.listProofOfPurchase = listProofOfPurchase;
    this.status = status;
    this.titleProofDocs = titleProofDocs;
    this.titleProofPurchase = titleProofPurchase;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenvoLinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenvoLinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_utility_profit_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentZenvoLinViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // Each break exits with id set to the view not found, which the throw then reports.
    missingId: {
      id = R.id.details;
      // A view with this id that is not an InfoTableLayout throws ClassCastException here instead
      // of reaching the break.
      InfoTableLayout details = (InfoTableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.list_of_proof_docs;
      RecyclerView listOfProofDocs = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listOfProofDocs == null) {
        break missingId;
      }

      id = R.id.list_proof_of_purchase;
      RecyclerView listProofOfPurchase = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listProofOfPurchase == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_proof_docs;
      TextView titleProofDocs = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleProofDocs == null) {
        break missingId;
      }

      id = R.id.title_proof_purchase;
      TextView titleProofPurchase = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleProofPurchase == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar in its own binding class before it is passed on.
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      // Reached only after all seven lookups succeed; three TextView arguments sit side by side,
      // so swapping them would still compile.
      return new FragmentZenvoLinViewBinding((LinearLayout) rootView, details,
          listOfProofDocs, listProofOfPurchase, status, titleProofDocs, titleProofPurchase,
          binding_toolbar);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
