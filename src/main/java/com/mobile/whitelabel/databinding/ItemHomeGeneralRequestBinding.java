/*
 * Wraps the item_home_general_request layout, whose FrameLayout root holds a single included
 * request layout exposed as a nested binding. The inflate overloads create the view tree and hand
 * it to bind, which either returns the wrapped views or throws naming R.id.content when that child
 * is absent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemHomeGeneralRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutHomeRequestBinding content;

  public ItemHomeGeneralRequestBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutHomeRequestBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGeneralRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGeneralRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout parameters; the explicit
    // addView then attaches only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_general_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGeneralRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }
      LayoutHomeRequestBinding binding_content = LayoutHomeRequestBinding.bind(content);

      // The root cast assumes the layout's top view is a FrameLayout; any other type fails here
      // with a ClassCastException.
      return new ItemHomeGeneralRequestBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
