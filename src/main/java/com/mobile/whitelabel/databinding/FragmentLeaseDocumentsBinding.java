/*
 * Gives typed access to the lease documents screen: two rows built from the same included item
 * layout, a list and a back toolbar. inflate looks the views up in a fixed order, wraps each
 * include in its binding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaseDocumentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * agreements and notices share one binding type but come from two separate includes with
   * distinct ids, so each has its own set of child views.
   */
  @NonNull
  public final ItemUtilityIncompleteBinding agreements;

  @NonNull
  public final ItemUtilityIncompleteBinding notices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  public FragmentLeaseDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemUtilityIncompleteBinding agreements,
      @NonNull ItemUtilityIncompleteBinding notices, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.agreements = agreements;
    this.notices = notices;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is done by hand
    // below.
    View rootView = inflater.inflate(R.layout.fragment_lease_documents, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.agreements;
      View agreements = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agreements == null) {
        break missingId;
      }
      // bind is run on each include root separately, so the two bindings never share views.
      ItemUtilityIncompleteBinding binding_agreements = ItemUtilityIncompleteBinding.bind(agreements);

      id = R.id.notices;
      View notices = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notices == null) {
        break missingId;
      }
      ItemUtilityIncompleteBinding binding_notices = ItemUtilityIncompleteBinding.bind(notices);

      // This id is camelCase in the layout, unlike agreements and notices, and the R.id name must
      // match it exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentLeaseDocumentsBinding((LinearLayout) rootView, binding_agreements,
          binding_notices, recyclerView, binding_toolbar);
    }
    // Example: if notices is missing, agreements has already been bound, and the message ends with
    // package:id/notices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
