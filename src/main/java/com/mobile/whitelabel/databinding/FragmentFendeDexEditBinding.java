/*
 * Inflates the fragment_reference_contacts_edit layout and keeps typed references to its required
 * child views. The three-argument inflate inflates the layout detached, attaches it to the parent
 * if asked, then resolves each child by id in a fixed order. The bottom navigation and toolbar
 * children are wrapped in their own bindings via bind. A missing child ends binding with a
 * NullPointerException naming that resource, so inflate never returns a partial binding.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFendeDexEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  public final RecyclerView referenceContactList;

  public final ToolbarCancelBinding toolbar;

  /**
   * Parameter order differs from field order: the list comes before the bottom navigation, and the
   * call in inflate must keep that order.
   */
  public FragmentFendeDexEditBinding(LinearLayout rootView,
      RecyclerView referenceContactList,
      LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.referenceContactList = referenceContactList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFendeDexEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFendeDexEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reference_contacts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so the first missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.reference_contact_list;
      RecyclerView referenceContactList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (referenceContactList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      return new FragmentFendeDexEditBinding((LinearLayout) root,
          referenceContactList, binding_bottomNavigation, binding_toolbar);
    }
    // id still holds the last id assigned, e.g. reference_contact_list when bottom_navigation was
    // found but the list was not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
