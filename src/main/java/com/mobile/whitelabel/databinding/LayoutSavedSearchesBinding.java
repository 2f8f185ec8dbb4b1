/*
 * Binds layout_saved_searches, a LinearLayout containing an ExpandableLayout, a ProgressBar, a
 * RecyclerView and several text, image and container views, into a typed holder. Both inflate
 * overloads inflate detached, attach by hand if asked, and pass the root to bind. bind looks up
 * twelve children by ID in a fixed order and stops at the first missing one. The binding is built
 * only when all of them are present.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutSavedSearchesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout movingListPart;

  public final TextView showAllButton;

  public final ImageView arrow;

  public final TextView emptyState;

  public final LinearLayout emptyStateContainer;

  public final ExpandableLayout expandableSavedSearches;

  public final ProgressBar progress;

  public final LinearLayout progressContainer;

  public final RecyclerView recyclerView;

  public final LinearLayout savedSearches;

  /**
   * Found by ID with no cast, so any View type in the layout satisfies this field.
   */
  public final View view;

  /**
   * The parameter order differs from the field declaration order: showAllButton and movingListPart
   * come last here, after view, while the fields list them first.
   */
  public LayoutSavedSearchesBinding(LinearLayout rootView, ImageView arrow,
      TextView emptyState, LinearLayout emptyStateContainer,
      ExpandableLayout expandableSavedSearches, ProgressBar progress,
      LinearLayout progressContainer, RecyclerView recyclerView,
      LinearLayout savedSearches, View view, TextView showAllButton, LinearLayout movingListPart) {
    this.movingListPart = movingListPart;
    this.showAllButton = showAllButton;
    this.rootView = rootView;
    this.arrow = arrow;
    this.emptyState = emptyState;
    this.emptyStateContainer = emptyStateContainer;
    this.expandableSavedSearches = expandableSavedSearches;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.savedSearches = savedSearches;
    this.view = view;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does so only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_saved_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSavedSearchesBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order arrow, empty_state, empty_state_container, expandable_ss, icon,
    // progress, progress_container, recycler_view, saved_searches, view, show_all_button,
    // moving_list_part; if both progress and show_all_button are absent, id is R.id.progress when
    // the block breaks, so only progress is named.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      // The field is named expandableSavedSearches but the layout ID looked up is expandable_ss.
      id = R.id.expandable_ss;
      ExpandableLayout expandableSavedSearches = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableSavedSearches == null) {
        break missingId;
      }

      // This child must exist for bind to succeed; a missing icon aborts binding like any other
      // missing child.
      id = R.id.icon;
      TextView icon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saved_searches;
      LinearLayout savedSearches = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (savedSearches == null) {
        break missingId;
      }

      id = R.id.view;
      // Null is still checked here, so an absent view child fails binding even though no cast
      // applies.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.show_all_button;
      TextView showAllButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.moving_list_part;
      LinearLayout movingListPart = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (movingListPart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order; the root cast to
      // LinearLayout throws ClassCastException if the layout root is another type.
      return new LayoutSavedSearchesBinding((LinearLayout) rootView, arrow, emptyState,
          emptyStateContainer, expandableSavedSearches, progress, progressContainer, recyclerView,
          savedSearches, view, showAllButton, movingListPart);
    }
    // getResourceName gives the full package:type/entry name of the ID that was being looked up
    // when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
