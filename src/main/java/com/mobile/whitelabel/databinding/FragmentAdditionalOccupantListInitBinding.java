/*
 * Gives typed access to the views of the additional-occupant list layout and builds them from that
 * layout resource. The one-argument inflate hands off to the three-argument one. That method
 * inflates the layout, attaches it if asked, then finds the RecyclerView and the two included
 * sections by ID, wrapping each section in its own binding through bind. The constructor runs only
 * after every lookup succeeds, so a returned instance never holds a null field; otherwise inflate
 * throws instead of returning.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdditionalOccupantListInitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView applicantsList;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentAdditionalOccupantListInitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applicantsList,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull ToolbarCancelBinding toolbar) {
    this.root = rootView;
    this.applicantsList = applicantsList;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdditionalOccupantListInitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates without parent layout parameters and
    // returns a detached view that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalOccupantListInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards lets the parent supply layout parameters
    // while the flag alone decides attachment; a true flag requires a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_additional_occupant_list_init, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both applicants_list and toolbar are absent, the
      // exception names applicants_list.
      id = R.id.applicants_list;
      RecyclerView applicantsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.applicants_list);
      if (applicantsList == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      View __view_bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (__view_bottomNavigation == null) {
        break missingId;
      }
      LayoutApplicationFormBottomNavigationBinding bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(__view_bottomNavigation);

      id = R.id.toolbar;
      View __view_toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (__view_toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding toolbar = ToolbarCancelBinding.bind(__view_toolbar);

      // The cast holds only while the layout's root element is a LinearLayout.
      return new FragmentAdditionalOccupantListInitBinding((LinearLayout) rootView, applicantsList,
          bottomNavigation, toolbar);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
