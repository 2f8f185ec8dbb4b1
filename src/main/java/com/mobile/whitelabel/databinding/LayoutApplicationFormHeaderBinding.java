/*
 * Inflates layout_application_form_header into a binding with a counter text, minus and plus
 * images, a title, and two included sub-layouts. Each sub-layout is wrapped in its own binding
 * class. The child lookups live inside inflate itself and there is no bind method, so this binding
 * can only be built by inflating the layout, not over an existing view.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutApplicationFormHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LayoutInfoPanelBinding infoBlock;

  @NonNull
  public final LayoutRequestToEditBinding landlordRequest;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView title;

  public LayoutApplicationFormHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counter, @NonNull LayoutInfoPanelBinding infoBlock,
      @NonNull LayoutRequestToEditBinding landlordRequest, @NonNull ImageView minus,
      @NonNull ImageView plus, @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.infoBlock = infoBlock;
    this.landlordRequest = landlordRequest;
    this.minus = minus;
    this.plus = plus;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the header's own view; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_application_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(root, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.info_block;
      // The included block is found as a plain View and then handed to
      // LayoutInfoPanelBinding.bind. The field therefore holds that nested binding, and checking
      // the include's inner views is left to that class.
      View infoBlock = ViewBindings.findChildViewById(root, id);
      if (infoBlock == null) {
        break missingId;
      }
      LayoutInfoPanelBinding binding_infoBlock = LayoutInfoPanelBinding.bind(infoBlock);

      id = R.id.landlord_request;
      View landlordRequest = ViewBindings.findChildViewById(root, id);
      if (landlordRequest == null) {
        break missingId;
      }
      // Same pattern for the second include: the found view is wrapped by
      // LayoutRequestToEditBinding.bind before the remaining lookups run.
      LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

      // Lookups continue in the order minus, plus, title. id is reassigned each time, so the error
      // path below reports the first absent one.
      id = R.id.minus;
      ImageView minus = (ImageView) ViewBindings.findChildViewById(root, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = (ImageView) ViewBindings.findChildViewById(root, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every child and both nested bindings have been produced.
      return new LayoutApplicationFormHeaderBinding((LinearLayout) root, counter,
          binding_infoBlock, binding_landlordRequest, minus, plus, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
