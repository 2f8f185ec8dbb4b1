/*
 * Wraps the layout inflated from fragment_utility_profit_list for typed access to its children.
 * inflate passes the root to bind, which looks up each required child, wraps the included toolbar
 * in ToolbarBackTitleBinding, and builds the instance. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so it never returns a binding with a null
 * field.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.whitelabel.custom.StubView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentZenvoLinListBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * emptyStateStub and utilitiesDisabledStub are both StubView but are found under different ids,
   * so each field points to its own view.
   */
  @NonNull
  public final StubView emptyStateStub;

  /**
   * leaseViewPager and utilitiesViewPager are separate ViewPager2 instances, looked up by
   * different ids.
   */
  @NonNull
  public final ViewPager2 leaseViewPager;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final StubView utilitiesDisabledStub;

  @NonNull
  public final ViewPager2 utilitiesViewPager;

  /**
   * Stores the arguments unchecked; bind supplies non-null values.
   */
  public FragmentZenvoLinListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull StubView emptyStateStub,
      @NonNull ViewPager2 leaseViewPager, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ToolbarBackTitleBinding toolbar, @NonNull StubView utilitiesDisabledStub,
      @NonNull ViewPager2 utilitiesViewPager) {
    this.rootView = rootView;
    this.content = content;
    this.emptyStateStub = emptyStateStub;
    this.leaseViewPager = leaseViewPager;
    this.springDotsIndicator = springDotsIndicator;
    this.toolbar = toolbar;
    this.utilitiesDisabledStub = utilitiesDisabledStub;
    this.utilitiesViewPager = utilitiesViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenvoLinListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenvoLinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_utility_profit_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentZenvoLinListBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // Each break exits with id set to the view not found, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_state_stub;
      StubView emptyStateStub = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateStub == null) {
        break missingId;
      }

      // The lookup uses the id exactly as declared, leaseViewPager, so renaming it in the layout
      // breaks this line at compile time.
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
      // The toolbar is passed on as its binding, not as the View.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.utilities_disabled_stub;
      StubView utilitiesDisabledStub = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (utilitiesDisabledStub == null) {
        break missingId;
      }

      id = R.id.utilitiesViewPager;
      ViewPager2 utilitiesViewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (utilitiesViewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the two StubView and two ViewPager2 arguments
      // must not be swapped, because a swap would still compile.
      return new FragmentZenvoLinListBinding((LinearLayout) rootView, content, emptyStateStub,
          leaseViewPager, springDotsIndicator, binding_toolbar, utilitiesDisabledStub,
          utilitiesViewPager);
    }
    // Reports the failing id by resource name, for example one ending in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
