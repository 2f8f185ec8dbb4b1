/*
 * Binds the emergency-contacts edit layout. inflate finds the contact RecyclerView and two
 * included sections, wrapping the bottom navigation and cancel toolbar in their own bindings, then
 * stores them with the LinearLayout root. A missing ID makes inflate throw with that ID's resource
 * name instead of returning a binding.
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

public final class FragmentEmergencyContactsEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  @NonNull
  public final RecyclerView emergencyContactList;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * The list comes before bottomNavigation in the signature though not in the field order; inflate
   * follows the signature.
   */
  public FragmentEmergencyContactsEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emergencyContactList,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.emergencyContactList = emergencyContactList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachment is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emergency_contacts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in layout order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // Bound immediately after the lookup, before emergency_contact_list is checked.
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.emergency_contact_list;
      RecyclerView emergencyContactList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (emergencyContactList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentEmergencyContactsEditBinding((LinearLayout) root,
          emergencyContactList, binding_bottomNavigation, binding_toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
