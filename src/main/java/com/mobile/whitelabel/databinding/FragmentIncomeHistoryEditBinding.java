/*
 * Inflates fragment_income_history_edit and binds an income list, a bottom navigation section and
 * a cancel toolbar. inflate looks up bottom_navigation, income_list and toolbar in that order. It
 * binds the two section views through their own binding classes, keeps the RecyclerView as it is,
 * and throws with the name of the first missing id.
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

public final class FragmentIncomeHistoryEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  @NonNull
  public final RecyclerView incomeList;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Parameter order (root, incomeList, bottomNavigation, toolbar) differs from the field
   * declaration order; the argument types all differ, so a misordered call fails to compile rather
   * than swapping fields.
   */
  public FragmentIncomeHistoryEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView incomeList,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.incomeList = incomeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeHistoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeHistoryEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_income_history_edit, parent, false);
    // Inflation never attaches; a true flag is applied here by addView and needs a non-null
    // parent.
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
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.income_list;
      // The cast assumes income_list is a RecyclerView in the layout; another type throws
      // ClassCastException.
      RecyclerView incomeList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (incomeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // Arguments follow the constructor's parameter order, not the order of the lookups above.
      return new FragmentIncomeHistoryEditBinding((LinearLayout) root,
          incomeList, binding_bottomNavigation, binding_toolbar);
    }
    // Only reached through break; id then holds whichever of the three ids was not found first,
    // for example toolbar when only it is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
