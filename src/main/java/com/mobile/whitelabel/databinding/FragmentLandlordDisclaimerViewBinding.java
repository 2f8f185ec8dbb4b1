/*
 * Gives typed access to the read-only disclaimer screen: a text view, an info panel and a toolbar,
 * the last two being included layouts wrapped in nested bindings. inflate looks the views up in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLandlordDisclaimerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  /**
   * A back-and-title toolbar binding, unlike the cancel toolbar in the agreement variant of this
   * screen.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  public FragmentLandlordDisclaimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerText, @NonNull LayoutInfoPanelBinding infoBlock,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.infoBlock = infoBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandlordDisclaimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordDisclaimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent is passed only so the inflater can create layout
    // params for the root.
    View rootView = inflater.inflate(R.layout.fragment_landlord_disclaimer_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.disclaimer_text;
      // The cast throws ClassCastException if disclaimer_text resolves to a view that is not a
      // TextView.
      TextView disclaimerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.info_block;
      View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // bind on the found include root gives the panel's children their own typed fields.
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast fails.
      return new FragmentLandlordDisclaimerViewBinding((LinearLayout) rootView, disclaimerText,
          binding_infoBlock, binding_toolbar);
    }
    // The label's break leaves id at the first view not found; for example, a missing toolbar
    // makes the message end with package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
