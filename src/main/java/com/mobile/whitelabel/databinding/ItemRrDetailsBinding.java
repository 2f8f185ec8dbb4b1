/*
 * Binds a layout made of two nested sections, detailsDisabledHolder and detailsEnabledHolder, plus
 * a MaterialButton, a ProgressBar and a TextView. inflate builds the tree, and bind looks up the
 * five children in order, wrapping each section in its own binding. A missing ID stops the lookup
 * and is reported by its resource name.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

/**
 * Two fields do not share their names with their IDs: enableTellaRio is bound to
 * enable_rent_reporting and stopTellaRio to stop_rent_reporting. Search the layout by those ID
 * names.
 */
public final class ItemRrDetailsBinding implements ViewBinding {
  /**
   * The inflated root is cast to LinearLayout in bind, so the layout must start with one.
   */
  public final LinearLayout root;

  /**
   * Wrapped straight from the found view rather than through a child lookup, so no views inside
   * this section are checked here.
   */
  public final ItemRrDetailsDisabledBinding detailsDisabledHolder;

  /**
   * Built through ItemRrDetailsEnabledBinding.bind, so any lookups inside that section run as part
   * of this bind.
   */
  public final ItemRrDetailsEnabledBinding detailsEnabledHolder;

  public final MaterialButton enableTellaRio;

  public final ProgressBar progress;

  public final TextView stopTellaRio;

  public ItemRrDetailsBinding(LinearLayout root,
      ItemRrDetailsDisabledBinding detailsDisabledHolder,
      ItemRrDetailsEnabledBinding detailsEnabledHolder,
      MaterialButton enableTellaRio, ProgressBar progress,
      TextView stopTellaRio) {
    this.root = root;
    this.detailsDisabledHolder = detailsDisabledHolder;
    this.detailsEnabledHolder = detailsEnabledHolder;
    this.enableTellaRio = enableTellaRio;
    this.progress = progress;
    this.stopTellaRio = stopTellaRio;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; the attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rr_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static ItemRrDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing child. If
    // details_enabled_holder and progress were both missing, details_enabled_holder would be
    // reported, because it is checked first.
    missingId: {
      id = R.id.details_disabled_holder;
      View detailsDisabledHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsDisabledHolder == null) {
        break missingId;
      }
      // The section is built by calling its constructor with the view cast to LinearLayout. The
      // view under details_disabled_holder must therefore be a LinearLayout, or this line throws
      // ClassCastException.
      ItemRrDetailsDisabledBinding binding_detailsDisabledHolder = new ItemRrDetailsDisabledBinding((LinearLayout) detailsDisabledHolder);

      id = R.id.details_enabled_holder;
      View detailsEnabledHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsEnabledHolder == null) {
        break missingId;
      }
      // The enabled section is wrapped before enable_rent_reporting is looked up, so its nested
      // bind runs ahead of the remaining checks.
      ItemRrDetailsEnabledBinding binding_detailsEnabledHolder = ItemRrDetailsEnabledBinding.bind(detailsEnabledHolder);

      id = R.id.enable_rent_reporting;
      MaterialButton enableTellaRio = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (enableTellaRio == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stop_rent_reporting;
      TextView stopTellaRio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopTellaRio == null) {
        break missingId;
      }

      // All five lookups succeeded, and rootView is cast to LinearLayout for the root field.
      return new ItemRrDetailsBinding((LinearLayout) rootView, binding_detailsDisabledHolder,
          binding_detailsEnabledHolder, enableTellaRio, progress, stopTellaRio);
    }
    // id still holds the ID that was not found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
