/*
 * Inflates fragment_income_history_view and binds the income list, a landlord request section and
 * a toolbar with option and back actions. inflate checks income_list, landlord_request and toolbar
 * in order and binds the two section views with their own binding classes. It throws with the name
 * of the first absent id. The layout uses the income_list and toolbar ids as the edit screen does,
 * but this class binds the toolbar with ToolbarOptionAndBackBinding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentIncomeHistoryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView incomeList;

  /**
   * Filled from the view with id landlord_request.
   */
  @NonNull
  public final LayoutRequestToEditBinding landlordRequest;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  public FragmentIncomeHistoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView incomeList, @NonNull LayoutRequestToEditBinding landlordRequest,
      @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.incomeList = incomeList;
    this.landlordRequest = landlordRequest;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching forced off; a true flag is honoured by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_income_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.income_list;
      // The cast assumes income_list is a RecyclerView; another declared type throws
      // ClassCastException before any later id is checked.
      RecyclerView incomeList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (incomeList == null) {
        break missingId;
      }

      id = R.id.landlord_request;
      View landlordRequest = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (landlordRequest == null) {
        break missingId;
      }
      LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      // The root is cast to LinearLayout; a different top element type throws ClassCastException.
      return new FragmentIncomeHistoryViewBinding((LinearLayout) root, incomeList,
          binding_landlordRequest, binding_toolbar);
    }
    // If landlord_request is missing, id holds it and the message ends with its
    // package:id/landlord_request resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
