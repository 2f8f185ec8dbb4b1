/*
 * Binds the saved_search_button layout, a LinearLayout holding a ProgressBar and a TextView. bind
 * finds the progress bar first and then the view with ID saved_search_btn, and throws a
 * NullPointerException with the first missing name. The root is exposed as both rootView and
 * rootContainer, which are the same object.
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
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class SavedSearchButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound from the ID saved_search_btn. The field name differs from the ID, so a search of the
   * layouts for savedSearchButton finds nothing.
   */
  @NonNull
  public final TextView savedSearchButton;

  /**
   * Same object as rootView. bind takes it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public SavedSearchButtonBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView savedSearchButton, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.savedSearchButton = savedSearchButton;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attaching is requested, it must be non-null.
    View root = inflater.inflate(R.layout.saved_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchButtonBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.saved_search_btn;
      TextView savedSearchButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savedSearchButton == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would be.
      LinearLayout rootContainer = (LinearLayout) rootView;
      return new SavedSearchButtonBinding(rootContainer, progress, savedSearchButton,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
