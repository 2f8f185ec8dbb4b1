/*
 * Inflates the fragment_settings layout and returns a holder whose final fields point at its
 * required child views, so callers reach the name, email, avatar and row containers without their
 * own lookups. The three-argument inflate does all the work, and the single-argument form
 * delegates to it with no parent. Lookups run in a fixed order inside a labeled block. The first
 * absent id stops construction and throws an exception naming that id. The toolbar child is
 * wrapped in its own nested binding instead of being kept as a plain view.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final LinearLayout notificationsHolder;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final LinearLayout paymentsHolder;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout profileHolder;

  @NonNull
  public final TextView termsAndCondition;

  /**
   * Holds the binding built from the child with id toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView verified;

  @NonNull
  public final TextView verifyEmail;

  /**
   * Stores each reference as given and checks nothing. Callers other than inflate must pass views
   * from one inflated fragment_settings hierarchy, in parameter order.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout root, @NonNull TextView email,
      @NonNull LinearLayout emailHolder, @NonNull TextView fullName,
      @NonNull CircleImageView imageAvatar, @NonNull FrameLayout imageHolder,
      @NonNull LinearLayout notificationsHolder, @NonNull LinearLayout passwordHolder,
      @NonNull LinearLayout paymentsHolder, @NonNull TextView privacyPolicy,
      @NonNull LinearLayout profileHolder, @NonNull TextView termsAndCondition,
      @NonNull ToolbarBackTitleBinding toolbar, @NonNull TextView verified,
      @NonNull TextView verifyEmail) {
    this.root = root;
    this.email = email;
    this.emailHolder = emailHolder;
    this.fullName = fullName;
    this.imageAvatar = imageAvatar;
    this.imageHolder = imageHolder;
    this.notificationsHolder = notificationsHolder;
    this.passwordHolder = passwordHolder;
    this.paymentsHolder = paymentsHolder;
    this.privacyPolicy = privacyPolicy;
    this.profileHolder = profileHolder;
    this.termsAndCondition = termsAndCondition;
    this.toolbar = toolbar;
    this.verified = verified;
    this.verifyEmail = verifyEmail;
  }

  /**
   * Returns the same LinearLayout that inflate cast from the inflated view, so adding it to a
   * container places the whole layout there.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflater has no parent to derive layout parameters from,
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout parameters, and attaching is done by hand below, so true with a null parent
    // makes parent.addView throw a NullPointerException.
    View rootView = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching happens before every id check, so a missing required view throws with rootView
    // already added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Always holds the id most recently tried, so a break leaves it at the missing one for the
    // code after the block to report.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_holder;
      FrameLayout imageHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      // info_holder is fetched only to require that it exists; a layout without it makes inflate
      // throw.
      id = R.id.info_holder;
      LinearLayout infoHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.notifications_holder;
      LinearLayout notificationsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationsHolder == null) {
        break missingId;
      }

      id = R.id.options_holder;
      LinearLayout optionsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.payments_holder;
      LinearLayout paymentsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentsHolder == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_holder;
      LinearLayout profileHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileHolder == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, but only after all the ids above were found.
      LinearLayout root = (LinearLayout) rootView;

      // svg_arrow, like options_holder above, is looked up only as a presence check.
      id = R.id.svg_arrow;
      ImageView svgArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgArrow == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      TextView termsAndCondition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.verified;
      TextView verified = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.verify_email;
      TextView verifyEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Many share the type TextView or LinearLayout, so
      // a swapped pair would still compile and bind the wrong view.
      return new FragmentSettingsBinding(root, email, emailHolder, fullName,
          imageAvatar, imageHolder, notificationsHolder, passwordHolder, paymentsHolder,
          privacyPolicy, profileHolder, termsAndCondition, binding_toolbar, verified, verifyEmail);
    }
    // getResourceName returns the package:type/entry form. If email_holder were absent, id would
    // still be R.id.email_holder and the message would end in :id/email_holder.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException carrying that name, so inflate never returns a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
