/*
 * Inflates fragment_steps and exposes its four required children beside the LinearLayout root: a
 * skip TextView, a start Button, a SpringDotsIndicator and a ViewPager2. The three-argument
 * inflate looks them up in order and throws on the first missing id. The single-argument form
 * delegates with no parent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStepsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as TextView, not Button, matching the cast in inflate.
   */
  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references unchecked; inflate passes them in this order.
   */
  public FragmentStepsBinding(@NonNull LinearLayout root, @NonNull TextView buttonSkip,
      @NonNull Button buttonStart, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.buttonSkip = buttonSkip;
    this.buttonStart = buttonStart;
    this.springDotsIndicator = springDotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. Attaching is done by addView and needs a non-null parent
    // when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_steps, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id under test, so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.button_skip;
      TextView buttonSkip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups pass, so a non-LinearLayout root throws
      // ClassCastException.
      return new FragmentStepsBinding((LinearLayout) rootView, buttonSkip, buttonStart,
          springDotsIndicator, viewPager);
    }
    // If viewPager is absent, id is R.id.viewPager and the message ends in :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
