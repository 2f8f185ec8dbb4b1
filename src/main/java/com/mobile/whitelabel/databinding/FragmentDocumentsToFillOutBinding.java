/*
 * Binds the documents-to-fill-out layout. inflate finds a RecyclerView and two included sections,
 * wrapping the bottom navigation and cancel toolbar in their own bindings. The constructor stores
 * these alongside the LinearLayout root, and a missing ID makes inflate throw with that ID's
 * resource name.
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

public final class FragmentDocumentsToFillOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Parameter order differs from field order: dataList comes before bottomNavigation, so callers
   * must follow the signature.
   */
  public FragmentDocumentsToFillOutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataList,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.dataList = dataList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsToFillOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsToFillOutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_documents_to_fill_out, parent, false);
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
      // The include is bound as soon as it is found, before data_list is checked.
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.data_list;
      RecyclerView dataList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // The root cast assumes a LinearLayout at the top of the layout, otherwise
      // ClassCastException.
      return new FragmentDocumentsToFillOutBinding((LinearLayout) root, dataList,
          binding_bottomNavigation, binding_toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
