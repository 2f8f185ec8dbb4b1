/*
 * Inflates the fragment_reference_contacts_view layout and keeps typed references to the contact
 * list and to the toolbar, the latter wrapped in its own binding. The three-argument inflate
 * resolves the list first, then the toolbar, and throws a NullPointerException naming the first id
 * it could not find.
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

public final class FragmentFendeDexViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView referenceContactList;

  public final ToolbarOptionAndBackBinding toolbar;

  public FragmentFendeDexViewBinding(LinearLayout rootView,
      RecyclerView referenceContactList, ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.referenceContactList = referenceContactList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFendeDexViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFendeDexViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reference_contacts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so the first missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.reference_contact_list;
      // A view that exists under this id but is not a RecyclerView fails here with a
      // ClassCastException, not with the missing-view message.
      RecyclerView referenceContactList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (referenceContactList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      return new FragmentFendeDexViewBinding((LinearLayout) root,
          referenceContactList, binding_toolbar);
    }
    // getResourceName turns the numeric id back into its full resource name, such as the one for
    // toolbar when only the list was found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
