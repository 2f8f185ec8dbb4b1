/*
 * Inflates the utility provider form layout and keeps direct references to its root, button, title
 * and three text inputs. The one-argument inflate passes a null parent with no attaching to the
 * three-argument form. That form inflates the view tree, attaches it to the parent only if asked,
 * then looks up each required child in a fixed order. The first lookup that comes back null stops
 * construction and raises a NullPointerException naming that view's resource; otherwise every
 * found view goes to the constructor.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUtilityProviderFormBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button button;

  public final TextInputEditText phoneInput;

  public final TextInputEditText providerNameInput;

  public final TextView titleText;

  public final TextInputEditText websiteInput;

  /**
   * Stores the views exactly as given, with no checks of its own; inflate calls it only after
   * every lookup has succeeded.
   */
  public FragmentUtilityProviderFormBottomSheetBinding(LinearLayout rootView,
      Button button, TextInputEditText phoneInput,
      TextInputEditText providerNameInput, TextView titleText,
      TextInputEditText websiteInput) {
    this.rootView = rootView;
    this.button = button;
    this.phoneInput = phoneInput;
    this.providerNameInput = providerNameInput;
    this.titleText = titleText;
    this.websiteInput = websiteInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilityProviderFormBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilityProviderFormBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, so the result
    // can be cast below; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_utility_provider_form_bottom_sheet, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phoneInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The holder layouts are required as well: a missing holder fails the whole inflate just
      // like a missing input.
      id = R.id.phone_holder;
      TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextInputEditText providerNameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (providerNameInput == null) {
        break missingId;
      }

      id = R.id.provider_name_holder;
      TextInputLayout providerNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (providerNameHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText websiteInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (websiteInput == null) {
        break missingId;
      }

      id = R.id.website_holder;
      TextInputLayout websiteHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (websiteHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or a
      // ClassCastException follows.
      return new FragmentUtilityProviderFormBottomSheetBinding((LinearLayout) root, button,
          phoneInput, providerNameInput, titleText, websiteInput);
    }
    // id still holds the id of the last lookup tried; for example, if phone is found but
    // phone_holder is not, the message names phone_holder's resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
