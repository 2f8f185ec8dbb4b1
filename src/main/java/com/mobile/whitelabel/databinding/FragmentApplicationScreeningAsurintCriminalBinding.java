/*
 * Gives typed access to a screening layout built from five included menu items, each wrapped in
 * its own ItemScreeningMenuBinding. The three-argument inflate creates the view tree, optionally
 * attaches it to the parent, and finds the five items by ID in a fixed order. Each item view
 * passes separately through bind, so every field is an independent binding over a different view.
 * The constructor is called only when all five views are present; otherwise inflate throws.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningAsurintCriminalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ItemScreeningMenuBinding criminalRegions;

  @NonNull
  public final ItemScreeningMenuBinding details;

  @NonNull
  public final ItemScreeningMenuBinding globalSanctions;

  @NonNull
  public final ItemScreeningMenuBinding nationalSearch;

  @NonNull
  public final ItemScreeningMenuBinding nationalSex;

  /**
   * All five item parameters have the same type, so the compiler cannot catch two arguments passed
   * in the wrong position; the order must match the field names.
   */
  public FragmentApplicationScreeningAsurintCriminalBinding(@NonNull LinearLayout rootView,
      @NonNull ItemScreeningMenuBinding criminalRegions, @NonNull ItemScreeningMenuBinding details,
      @NonNull ItemScreeningMenuBinding globalSanctions,
      @NonNull ItemScreeningMenuBinding nationalSearch,
      @NonNull ItemScreeningMenuBinding nationalSex) {
    this.root = rootView;
    this.criminalRegions = criminalRegions;
    this.details = details;
    this.globalSanctions = globalSanctions;
    this.nationalSearch = nationalSearch;
    this.nationalSex = nationalSex;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentApplicationScreeningAsurintCriminalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningAsurintCriminalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters; with attachToParent true it must be
    // non-null.
    View rootView = inflater.inflate(R.layout.fragment_application_screening_asurint_criminal, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go criminal_regions, details, global_sanctions, national_search, national_sex, so
      // when details and national_sex are both absent, the exception names details.
      id = R.id.criminal_regions;
      View __view_criminalRegions = ViewBindings.findChildViewById(rootView, R.id.criminal_regions);
      if (__view_criminalRegions == null) {
        break missingId;
      }
      // Every bind call wraps a different view, so changing one item's binding never affects the
      // others even though they share a class.
      ItemScreeningMenuBinding criminalRegions = ItemScreeningMenuBinding.bind(__view_criminalRegions);

      id = R.id.details;
      View __view_details = ViewBindings.findChildViewById(rootView, R.id.details);
      if (__view_details == null) {
        break missingId;
      }
      ItemScreeningMenuBinding details = ItemScreeningMenuBinding.bind(__view_details);

      id = R.id.global_sanctions;
      View __view_globalSanctions = ViewBindings.findChildViewById(rootView, R.id.global_sanctions);
      if (__view_globalSanctions == null) {
        break missingId;
      }
      ItemScreeningMenuBinding globalSanctions = ItemScreeningMenuBinding.bind(__view_globalSanctions);

      id = R.id.national_search;
      View __view_nationalSearch = ViewBindings.findChildViewById(rootView, R.id.national_search);
      if (__view_nationalSearch == null) {
        break missingId;
      }
      ItemScreeningMenuBinding nationalSearch = ItemScreeningMenuBinding.bind(__view_nationalSearch);

      id = R.id.national_sex;
      View __view_nationalSex = ViewBindings.findChildViewById(rootView, R.id.national_sex);
      if (__view_nationalSex == null) {
        break missingId;
      }
      ItemScreeningMenuBinding nationalSex = ItemScreeningMenuBinding.bind(__view_nationalSex);

      // The root must be a LinearLayout for this cast.
      return new FragmentApplicationScreeningAsurintCriminalBinding((LinearLayout) rootView,
          criminalRegions, details, globalSanctions, nationalSearch, nationalSex);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
