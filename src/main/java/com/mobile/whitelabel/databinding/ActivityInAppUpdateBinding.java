/*
 * Inflates R.layout.activity_in_app_update and requires a StubView with id stub inside it. The
 * binding exposes the LinearLayout root and that stub as fields. If the stub is missing, inflate
 * throws a NullPointerException that names the id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityInAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StubView stub;

  public ActivityInAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull StubView stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only if asked, so the returned root is the layout
    // root, not the parent.
    View rootView = inflater.inflate(R.layout.activity_in_app_update, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the missing view's id, which the error message below uses.
    missingId: {
      id = R.id.stub;
      StubView stub = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ActivityInAppUpdateBinding((LinearLayout) rootView, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
