/*
 * Binds the onboarding layout, exposing the start button, a yes/no pair of SmoothCheckBox views
 * and the two LinearLayout holders around them. bind checks eight child ids in order and throws a
 * NullPointerException naming the first one absent. Three of them, explore_city, label_product and
 * main, are required even though no field holds them.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button startButton;

  /**
   * Comes from checkBox_no. yesCheckBox comes from checkBox_yes, and both lookups cast to
   * SmoothCheckBox.
   */
  @NonNull
  public final SmoothCheckBox noCheckBox;

  @NonNull
  public final SmoothCheckBox yesCheckBox;

  /**
   * noHolder and yesHolder come from holder_no and holder_yes respectively, each cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout noHolder;

  @NonNull
  public final LinearLayout yesHolder;

  public FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button startButton,
      @NonNull SmoothCheckBox noCheckBox, @NonNull SmoothCheckBox yesCheckBox,
      @NonNull LinearLayout noHolder, @NonNull LinearLayout yesHolder) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.noCheckBox = noCheckBox;
    this.yesCheckBox = yesCheckBox;
    this.noHolder = noHolder;
    this.yesHolder = yesHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. addView below attaches the root when attachToParent is
    // true, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required view is missing; id then holds its resource id.
    missingId: {
      id = R.id.button_start;
      Button buttonStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.checkBox_no;
      SmoothCheckBox checkBoxNo = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNo == null) {
        break missingId;
      }

      id = R.id.checkBox_yes;
      SmoothCheckBox checkBoxYes = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxYes == null) {
        break missingId;
      }

      // The root is cast after the first three lookups. A non-LinearLayout root therefore fails
      // with ClassCastException only once those three children are found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.explore_city;
      // Cast to LottieAnimationView and null-checked but not stored, so a layout without
      // explore_city still fails bind.
      LottieAnimationView exploreCity = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (exploreCity == null) {
        break missingId;
      }

      id = R.id.holder_no;
      LinearLayout holderNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderNo == null) {
        break missingId;
      }

      id = R.id.holder_yes;
      LinearLayout holderYes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderYes == null) {
        break missingId;
      }

      id = R.id.label_product;
      ImageView labelProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      // Last required id. If every earlier child is present but main is absent, the error message
      // names main.
      id = R.id.main;
      LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding(linearLayout, buttonStart, checkBoxNo,
          checkBoxYes, holderNo, holderYes);
    }
    // id still names the child whose lookup returned null. For example, it is R.id.holder_yes when
    // holder_no was found but holder_yes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
