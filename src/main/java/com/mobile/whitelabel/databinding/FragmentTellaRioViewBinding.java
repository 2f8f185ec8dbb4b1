/*
 * Wraps the view tree inflated from the fragment_rent_reporting_view layout and exposes two
 * ViewPager2 instances, a SpringDotsIndicator and an included toolbar wrapped in
 * ToolbarBackTitleBinding. Both inflate methods build the tree and pass its root to bind. bind
 * looks up four ids in order and returns an instance with final fields, or throws with the first
 * id it could not find.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTellaRioViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 detailsViewPager;

  @NonNull
  public final ViewPager2 leaseViewPager;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  /**
   * Uses ToolbarBackTitleBinding, unlike the ToolbarCancelBinding used by the other bindings here,
   * so a different toolbar layout must be included under this id.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Assigns the arguments as given, without null checks.
   */
  public FragmentTellaRioViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 detailsViewPager, @NonNull ViewPager2 leaseViewPager,
      @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.detailsViewPager = detailsViewPager;
    this.leaseViewPager = leaseViewPager;
    this.springDotsIndicator = springDotsIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaRioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellaRioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rent_reporting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  private static FragmentTellaRioViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block bypasses the return and leaves id at the lookup that
    // failed.
    missingId: {
      id = R.id.detailsViewPager;
      ViewPager2 detailsViewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsViewPager == null) {
        break missingId;
      }

      id = R.id.leaseViewPager;
      ViewPager2 leaseViewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leaseViewPager == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check, so the nested bind always gets a
      // found view.
      ToolbarBackTitleBinding bindingToolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTellaRioViewBinding((LinearLayout) rootView, detailsViewPager,
          leaseViewPager, springDotsIndicator, bindingToolbar);
    }
    // For example, a missing leaseViewPager stops the lookups there, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
