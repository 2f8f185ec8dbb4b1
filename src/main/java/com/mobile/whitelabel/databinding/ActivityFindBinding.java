/*
 * Inflates R.layout.activity_find and checks its ids one after another, so each view the screen
 * needs must be present; otherwise inflate throws with the missing id's resource name. Each view
 * it finds is cast to its expected widget type. Three included sub-layouts are wrapped in their
 * own bindings: LayoutSavedSearchesBinding and ProgressSmallBinding through bind, and
 * ItemEmptyBinding through its constructor. Only some of the checked views end up as fields; the
 * rest act as presence checks. Callers get the binding from an inflate overload and read its
 * public final fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public final ItemEmptyBinding buttons;

  public final LinearLayout conditions;

  public final ProgressSmallBinding findLoader;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView findResultList;

  @NonNull
  public final LinearLayout nearbyContent;

  @NonNull
  public final TextView noResult;

  /**
   * Wraps the child found under R.id.root; no id with a saved-searches name is used.
   */
  @NonNull
  public final LayoutSavedSearchesBinding savedSearches;

  @NonNull
  public final TextInputEditText search;

  /**
   * Parameter order differs from field order: the last three arguments are findLoader, conditions
   * and buttons, in that order.
   */
  public ActivityFindBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView findResultList, @NonNull LinearLayout nearbyContent,
      @NonNull TextView noResult, @NonNull LayoutSavedSearchesBinding savedSearches,
      @NonNull TextInputEditText search, ProgressSmallBinding findLoader, LinearLayout conditions, ItemEmptyBinding buttons) {
    this.buttons = buttons;
    this.conditions = conditions;
    this.findLoader = findLoader;
    this.rootView = rootView;
    this.cancel = cancel;
    this.findResultList = findResultList;
    this.nearbyContent = nearbyContent;
    this.noResult = noResult;
    this.savedSearches = savedSearches;
    this.search = search;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so this method returns the layout root itself and not the
    // parent, which inflate with attach set to true would return.
    View rootView = inflater.inflate(R.layout.activity_find, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id that was not found,
    // and the return inside is reached only when every lookup succeeds.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // content must be present for inflate to succeed, but the binding keeps no reference to it.
      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.find_result_list;
      RecyclerView findResultList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (findResultList == null) {
        break missingId;
      }

      // nearby is handled the same way: its presence is checked and the view is not kept.
      id = R.id.nearby;
      TextView nearby = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nearby == null) {
        break missingId;
      }

      id = R.id.nearby_content;
      LinearLayout nearbyContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nearbyContent == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.root;
      View root = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }
      // Wrapped before the later lookups, so any exception from LayoutSavedSearchesBinding.bind is
      // thrown before the ids after it are checked.
      LayoutSavedSearchesBinding binding_savedSearches = LayoutSavedSearchesBinding.bind(root);

      id = R.id.search;
      TextInputEditText search = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // searchHolder and searchTextInputLayout are also checked only for presence.
      id = R.id.search_holder;
      LinearLayout searchHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_text_input_layout;
      TextInputLayout searchTextInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.find_loader;
      View findLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (findLoaderView == null) {
        break missingId;
      }
      ProgressSmallBinding findLoader = ProgressSmallBinding.bind(findLoaderView);

      id = R.id.conditions;
      LinearLayout conditions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.buttons;
      View buttonsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      // Unlike the other two includes, buttons is wrapped through a constructor, so its root must
      // be a LinearLayout or the cast throws ClassCastException.
      ItemEmptyBinding buttons = new ItemEmptyBinding((LinearLayout) buttonsView);

      return new ActivityFindBinding((LinearLayout) rootView, cancel, findResultList,
          nearbyContent, noResult, binding_savedSearches, search, findLoader, conditions, buttons);
    }
    // Example: if R.id.search is absent, id equals R.id.search here, and the message names it in
    // the package:id/search form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
