/*
 * Binds the payments layout, exposing a TabLayout, a ViewPager2 and an included toolbar under a
 * root LinearLayout. bind checks main_container, tab_layout, toolbar and view_pager in that order
 * and throws a NullPointerException naming the first one absent. main_container is required even
 * though no field keeps it.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentPaymentsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ToolbarBackTitleBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to addView below. That call runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = R.id.main_container;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast only after main_container is found. A root of another type therefore
      // throws ClassCastException at this point rather than earlier.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.view_pager;
      // Cast to ViewPager2, so a different view type under view_pager throws ClassCastException
      // instead of the missing-view error.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPaymentsBinding(linearLayout, tabLayout, binding_toolbar,
          viewPager);
    }
    // id holds the id whose lookup failed, for example R.id.view_pager when the first three
    // children resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
