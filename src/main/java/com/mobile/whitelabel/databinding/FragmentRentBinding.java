/*
 * Inflates the fragment_rent layout and keeps typed references to the offline stub, the tab
 * layout, its holder and the ViewPager2. The three-argument inflate resolves each id in a fixed
 * order and throws a NullPointerException naming the first one missing. Every field of an instance
 * returned by inflate is therefore non-null.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRentBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Cast directly from the lookup, so any other view type under id offline throws a
   * ClassCastException rather than the missing-view error.
   */
  public final StubView offline;

  public final TabLayout tabLayout;

  public final LinearLayout tabLayoutHolder;

  public final ViewPager2 viewPager;

  public FragmentRentBinding(LinearLayout rootView, StubView offline,
      TabLayout tabLayout, LinearLayout tabLayoutHolder,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.offline = offline;
    this.tabLayout = tabLayout;
    this.tabLayoutHolder = tabLayoutHolder;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root must be a LinearLayout, since the constructor call casts it without a check.
    View root = inflater.inflate(R.layout.fragment_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so the first missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.offline;
      StubView offline = (StubView) ViewBindings.findChildViewById(root, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_holder;
      LinearLayout tabLayoutHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayoutHolder == null) {
        break missingId;
      }

      // title must be present for binding to succeed. A missing title is reported as title even
      // when view_pager exists.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The order here matches the constructor: offline, tab layout, holder, pager.
      return new FragmentRentBinding((LinearLayout) root, offline, tabLayout, tabLayoutHolder,
          viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
