/*
 * Inflates fragment_home_guest and binds its one section, section_more, through
 * LayoutGetMoreTenantcloudBinding. inflate also requires fragment_container_view to exist before
 * it binds the section, and throws with the resource name of whichever id is missing first.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeGuestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutGetMoreTenantcloudBinding sectionMore;

  public FragmentHomeGuestBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGetMoreTenantcloudBinding sectionMore) {
    this.rootView = rootView;
    this.sectionMore = sectionMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      // Checked first, so a layout missing both children reports fragment_container_view, not
      // section_more.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.section_more;
      View sectionMore = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (sectionMore == null) {
        break missingId;
      }
      LayoutGetMoreTenantcloudBinding binding_sectionMore = LayoutGetMoreTenantcloudBinding.bind(sectionMore);

      // The root is cast to LinearLayout; any other top element type makes this throw
      // ClassCastException.
      return new FragmentHomeGuestBinding((LinearLayout) root, binding_sectionMore);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
