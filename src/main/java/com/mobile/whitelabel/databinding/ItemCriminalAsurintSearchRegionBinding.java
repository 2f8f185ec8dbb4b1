/*
 * Binds one region block of search results: a title and a RecyclerView listing that region's
 * cases, under a LinearLayout root. inflate creates the tree, attaches it on request and finds
 * both children. It throws a NullPointerException naming the first absent id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCriminalAsurintSearchRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView casesList;

  @NonNull
  public final TextView title;

  /**
   * Takes title before casesList, the reverse of the lookup order in inflate, so the call below
   * passes them by position in this order.
   */
  public ItemCriminalAsurintSearchRegionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull RecyclerView casesList) {
    this.rootView = rootView;
    this.casesList = casesList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriminalAsurintSearchRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalAsurintSearchRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching needs a non-null parent and happens just
    // below.
    View root = inflater.inflate(R.layout.item_criminal_asurint_search_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // casesList is looked up first, so if both children were missing the message would name
      // rv_cases.
      id = R.id.rv_cases;
      RecyclerView casesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (casesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The argument order follows the constructor (title, then casesList), not the lookup order.
      return new ItemCriminalAsurintSearchRegionBinding((LinearLayout) root, title, casesList);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
