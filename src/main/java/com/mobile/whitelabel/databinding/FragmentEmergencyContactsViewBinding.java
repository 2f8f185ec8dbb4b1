/*
 * Binds the read-only emergency-contacts layout. inflate finds the contact RecyclerView and the
 * included toolbar, wraps the toolbar in ToolbarOptionAndBackBinding, and stores both with the
 * LinearLayout root. A missing ID makes inflate throw instead of returning a binding.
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

public final class FragmentEmergencyContactsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView emergencyContactList;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  /**
   * Stores references as given with no checks; inflate is the path that guarantees they exist.
   */
  public FragmentEmergencyContactsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emergencyContactList, @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.emergencyContactList = emergencyContactList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyContactsViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emergency_contacts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in layout order; the first missing one is reported by name.
    int id;
    missingId: {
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
      // The toolbar's children are reached through this nested binding, not through fields here.
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      return new FragmentEmergencyContactsViewBinding((LinearLayout) root, emergencyContactList,
          binding_toolbar);
    }
    // Example: with no R.id.toolbar present, id holds R.id.toolbar and the message ends with its
    // package:id/toolbar name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
