/*
 * Binds the top-level search result layout, whose single required child is a RecyclerView of
 * regions under a LinearLayout root. inflate creates the tree and attaches it on request. It
 * throws a NullPointerException naming rv_regions if that list is absent.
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

/**
 * Exposes only the root and the regions list; the list's adapter and layout manager are set by the
 * code using the binding.
 */
public final class ItemCriminalAsurintSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView regionsList;

  public ItemCriminalAsurintSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView regionsList) {
    this.rootView = rootView;
    this.regionsList = regionsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriminalAsurintSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalAsurintSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sizes the root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_criminal_asurint_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The field name regionsList differs from the layout id rv_regions.
      id = R.id.rv_regions;
      RecyclerView regionsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (regionsList == null) {
        break missingId;
      }

      return new ItemCriminalAsurintSearchResultBinding((LinearLayout) root, regionsList);
    }
    // With one lookup, any failure here always reports rv_regions.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
