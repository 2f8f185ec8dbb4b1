/*
 * Binds the item_file_with_progress layout, a LinearLayout root holding a file_description child
 * and a CircularProgressIndicator with id progress. The file_description child is bound as a
 * nested LayoutFileDescriptionBinding. Besides inflate, it provides bind for an existing view,
 * which ItemFileDownloadingBinding and ItemFileUploadProgressBinding call on their content child.
 * inflate inflates and then delegates to bind, so both paths run the same checks.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileWithProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutFileDescriptionBinding fileDescription;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public ItemFileWithProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFileDescriptionBinding fileDescription,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.fileDescription = fileDescription;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks file_description, then progress, within rootView. The first absent one is named in the
   * NullPointerException, e.g. a message ending in id/progress if only the indicator is missing.
   */
  public static ItemFileWithProgressBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource id.
    int id;
    missingId: {
      View fileDescription = ViewBindings.findChildViewById(rootView, R.id.file_description);
      if (fileDescription == null) {
        id = R.id.file_description;
        break missingId;
      }
      LayoutFileDescriptionBinding binding_fileDescription = LayoutFileDescriptionBinding.bind(fileDescription);

      // The stored field is progressIndicator although the id is progress; the view must be a
      // CircularProgressIndicator or the cast throws.
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView,
          R.id.progress);
      if (progressIndicator == null) {
        id = R.id.progress;
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrongly typed root with missing
      // children reports the missing id rather than a ClassCastException.
      return new ItemFileWithProgressBinding((LinearLayout) rootView, binding_fileDescription,
          progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
