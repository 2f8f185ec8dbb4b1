/*
 * Inflates fragment_additional_occupant_list and binds a LinearLayout root to a RecyclerView plus
 * four nested bindings: a bottom navigation, an info panel and two toolbars. The RecyclerView
 * under id co_applicants_list is stored in the field priroRoList. Each nested binding is built
 * with its type's bind right after its view is found. Ids are checked in the order
 * bottom_navigation, co_applicants_list, info_block, toolbar, toolbar_co_applicant, and the first
 * one missing ends inflation with a NullPointerException naming it.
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

public final class FragmentAdditionalOccupantListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  /**
   * Holds the view found under R.id.co_applicants_list; the field name and the id differ, so
   * search by the id when tracing it in the layout.
   */
  @NonNull
  public final RecyclerView priroRoList;

  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  /**
   * A second toolbar binding, of type ToolbarCancelBinding over toolbar_co_applicant, kept
   * alongside toolbar; both must exist in the layout.
   */
  @NonNull
  public final ToolbarCancelBinding toolbarCoApplicant;

  public FragmentAdditionalOccupantListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull RecyclerView priroRoList, @NonNull LayoutInfoPanelBinding infoBlock,
      @NonNull ToolbarOptionAndBackBinding toolbar,
      @NonNull ToolbarCancelBinding toolbarCoApplicant) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.priroRoList = priroRoList;
    this.infoBlock = infoBlock;
    this.toolbar = toolbar;
    this.toolbarCoApplicant = toolbarCoApplicant;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalOccupantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalOccupantListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView runs afterwards and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_additional_occupant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // bottom_navigation is checked first, so if it is absent the message names it even when
      // every later id is also missing.
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.co_applicants_list;
      RecyclerView priroRoList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (priroRoList == null) {
        break missingId;
      }

      id = R.id.info_block;
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      id = R.id.toolbar_co_applicant;
      View toolbarCoApplicant = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbarCoApplicant == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbarCoApplicant = ToolbarCancelBinding.bind(toolbarCoApplicant);

      // Arguments follow the constructor's order, which matches the lookup order above.
      return new FragmentAdditionalOccupantListBinding((LinearLayout) root,
          binding_bottomNavigation, priroRoList, binding_infoBlock, binding_toolbar,
          binding_toolbarCoApplicant);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
