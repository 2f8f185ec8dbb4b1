/*
 * Binds layout_application_form_bottom_navigation, which has a back and a save button, to a
 * binding over its root LinearLayout. inflate creates the view and optionally attaches it, then
 * defers to bind. bind requires three child ids but keeps only the two buttons.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutApplicationFormBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialButton save;

  public LayoutApplicationFormBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton back, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationFormBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationFormBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating with false, so the returned view is this
    // layout's root. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_application_form_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationFormBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      MaterialButton back = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      // navigation_container is looked up only to require that it exists. No field holds it, yet
      // removing it from the layout makes bind throw.
      LinearLayout navigationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found.
      return new LayoutApplicationFormBottomNavigationBinding((LinearLayout) rootView, back, save);
    }
    // id still holds whichever lookup broke out. For example, a missing save button yields a
    // message ending in the save resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
