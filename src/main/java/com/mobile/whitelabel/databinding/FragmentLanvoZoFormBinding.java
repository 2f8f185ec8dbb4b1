/*
 * Inflates the fragment_income_verification_form layout and binds a data list, a cancel toolbar
 * and a bottom navigation section. inflate checks bottom_navigation, data_list and toolbar in
 * order and converts the two section views with their binding classes. It throws with the first
 * missing id's resource name, and getRoot returns the LinearLayout root.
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

/**
 * inflate ties this binding to the fragment_income_verification_form layout, not to a layout named
 * after the class.
 */
public final class FragmentLanvoZoFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutBottomNavigationBinding bottomNavigation;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentLanvoZoFormBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomNavigationBinding bottomNavigation, @NonNull RecyclerView dataList,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.dataList = dataList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanvoZoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanvoZoFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_income_verification_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding binding_bottomNavigation = LayoutBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.data_list;
      // The cast assumes data_list is a RecyclerView; another declared type throws
      // ClassCastException.
      RecyclerView dataList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // Arguments are root, bottom navigation, list and toolbar, matching both the constructor and
      // the field order.
      return new FragmentLanvoZoFormBinding((LinearLayout) root,
          binding_bottomNavigation, dataList, binding_toolbar);
    }
    // Only reached through break; for example, with both data_list and toolbar absent the message
    // names data_list, since it is checked first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
