/*
 * Binds the fragment_messages_channels layout: a LinearLayout root with two StubViews
 * (no_messages_banner and offline), a TabLayout, a tab_layout_holder LinearLayout and a
 * ViewPager2. inflate inflates without attaching and adds the root to parent when asked. It then
 * checks the five ids in field order and throws a NullPointerException naming the first that is
 * missing.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMessagesChannelsBinding implements ViewBinding {
  public final LinearLayout root;

  public final StubView noMessagesBanner;

  public final StubView offline;

  public final TabLayout tabLayout;

  public final LinearLayout tabLayoutHolder;

  public final ViewPager2 viewPager;

  /**
   * The constructor assigns views without checks; inflate is the path that guarantees none of them
   * is null.
   */
  public FragmentMessagesChannelsBinding(LinearLayout root, StubView noMessagesBanner,
      StubView offline, TabLayout tabLayout, LinearLayout tabLayoutHolder, ViewPager2 viewPager) {
    this.root = root;
    this.noMessagesBanner = noMessagesBanner;
    this.offline = offline;
    this.tabLayout = tabLayout;
    this.tabLayoutHolder = tabLayoutHolder;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMessagesChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesChannelsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages_channels, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A break from this block skips the return. Because id is set just before each lookup, the
    // message below names the view that failed, for example offline if only that StubView is
    // absent.
    missingId: {
      id = R.id.no_messages_banner;
      StubView noMessagesBanner = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noMessagesBanner == null) {
        break missingId;
      }

      id = R.id.offline;
      StubView offline = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_holder;
      LinearLayout tabLayoutHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tabLayoutHolder == null) {
        break missingId;
      }

      // view_pager must be an androidx ViewPager2 here; the same id on another view class makes
      // the cast throw.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMessagesChannelsBinding((LinearLayout) root, noMessagesBanner, offline,
          tabLayout, tabLayoutHolder, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
