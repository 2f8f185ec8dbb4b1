/*
 * Inflates a signature layout and gathers its drawing pad, a clear button and two included
 * sections, the toolbar and a bottom navigation, each wrapped in its own binding. inflate checks
 * five ids in order and throws with the first one missing. Otherwise the constructor receives the
 * root and four references.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationSignatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  /**
   * The field name differs from its id: the view is looked up under clear_btn.
   */
  @NonNull
  public final ImageView clearButton;

  /**
   * The drawing surface from the signaturepad library, stored as found; no listener is attached
   * here.
   */
  @NonNull
  public final SignaturePad pad;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentApplicationSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull ImageView clearButton, @NonNull SignaturePad pad,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.clearButton = clearButton;
    this.pad = pad;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_application_signature, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; break out with the failing id if one is missing.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = ViewBindings.findChildViewById(root, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The bottom navigation is bound right after its null check, before later ids are looked up;
      // a miss on clear_btn or any later id still throws, and this binding is discarded.
      LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.clear_btn;
      ImageView clearButton = ViewBindings.findChildViewById(root, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pad;
      SignaturePad pad = ViewBindings.findChildViewById(root, id);
      if (pad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // The cast requires a LinearLayout top element; the two included sections are passed as
      // bindings, not raw views.
      return new FragmentApplicationSignatureBinding((LinearLayout) root,
          binding_bottomNavigation, clearButton, pad, binding_toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
