/*
 * Gives typed references to the views of the fragment_application_screening_main_info layout: a
 * done button, a header, a description, disclaimer text, tabs, a ViewPager2, a toolbar binding and
 * a plain View. inflate expands the layout, optionally attaches it, and checks eleven ids in a
 * fixed order. main_container, navigation_container and scroll_view are only tested for presence
 * and are not kept. A missing id raises a NullPointerException naming it; otherwise getRoot
 * returns the inflated LinearLayout.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningMainInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton buttonDone;

  public final TextView description;

  public final TextView header;

  public final TextView readDisclaimer;

  public final TabLayout tabLayout;

  public final ToolbarBackTitleBinding toolbar;

  /**
   * Typed as a plain View because its lookup below uses no cast, so any kind of view with this id
   * satisfies it.
   */
  public final View view;

  public final ViewPager2 viewPager;

  /**
   * Performs no null checks; only inflate ensures that every argument was found.
   */
  public FragmentApplicationScreeningMainInfoBinding(LinearLayout rootView,
      MaterialButton buttonDone, TextView description,
      TextView header, TextView readDisclaimer, TabLayout tabLayout,
      ToolbarBackTitleBinding toolbar, View view,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.description = description;
    this.header = header;
    this.readDisclaimer = readDisclaimer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationScreeningMainInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which the lookups and
    // the final cast depend on.
    View root = inflater.inflate(R.layout.fragment_application_screening_main_info, parent, false);
    // Requires a non-null parent when attachToParent is true. Because this runs first, a missing
    // view throws with root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search, so when button_done is found but description is not, the
      // break leaves id equal to R.id.description.
      id = R.id.button_done;
      MaterialButton buttonDone = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      // This lookup and the navigation_container and scroll_view ones only require the views to
      // exist. Their results never reach the constructor, yet a missing one still fails the whole
      // inflate.
      id = R.id.main_container;
      LinearLayout mainContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.read_disclaimer;
      TextView readDisclaimer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (readDisclaimer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the bound toolbar is stored, not the raw view found under this id.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.view;
      View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The cast requires the view with this id to be a ViewPager2; any other type throws
      // ClassCastException.
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentApplicationScreeningMainInfoBinding((LinearLayout) root, buttonDone,
          description, header, readDisclaimer, tabLayout, binding_toolbar, view, viewPager);
    }
    // Builds the message from the id's package:id/entry name, for example one ending in
    // id/description for the case above.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
