/*
 * Wraps the quick-search layout, a LinearLayout root with two TextViews exposed as fields. inflate
 * produces the root without attaching it, optionally adds it to the parent, and then bind finds
 * both TextViews by id. If one is missing, bind fails with the resource name of the first missing
 * one.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutQuickSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.continue_search_header.
   */
  @NonNull
  public final TextView continueSearchHeader;

  @NonNull
  public final TextView quickSearch;

  public LayoutQuickSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueSearchHeader, @NonNull TextView quickSearch) {
    this.rootView = rootView;
    this.continueSearchHeader = continueSearchHeader;
    this.quickSearch = quickSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here because with attachToRoot true the inflater would return the parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_quick_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickSearchBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled break carries id out of the block. If continue_search_header is missing,
    // quick_search is never looked up and the message names continue_search_header.
    missingId: {
      id = R.id.continue_search_header;
      TextView continueSearchHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueSearchHeader == null) {
        break missingId;
      }

      id = R.id.quick_search;
      TextView quickSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickSearch == null) {
        break missingId;
      }

      return new LayoutQuickSearchBinding((LinearLayout) rootView, continueSearchHeader,
          quickSearch);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
