/*
 * Binds the filled-out-documents layout. inflate finds the documents RecyclerView and the included
 * toolbar, wraps the toolbar in ToolbarOptionAndBackBinding, and stores both with the LinearLayout
 * root. A missing ID makes inflate throw with that ID's resource name.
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

public final class FragmentFilledOutDocumentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  /**
   * Stores references unchecked; inflate supplies them only after each lookup succeeds.
   */
  public FragmentFilledOutDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView documentsList, @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.documentsList = documentsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilledOutDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilledOutDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachment needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_filled_out_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in layout order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.documents_list;
      RecyclerView documentsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are reached through this nested binding.
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      return new FragmentFilledOutDocumentsBinding((LinearLayout) root, documentsList,
          binding_toolbar);
    }
    // Example: without R.id.documents_list, id holds that ID and the message ends with its
    // package:id/documents_list name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
