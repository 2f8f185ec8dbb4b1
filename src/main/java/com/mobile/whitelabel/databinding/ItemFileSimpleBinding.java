/*
 * Binds the item_file_simple layout, a LinearLayout root with a file_description child bound as a
 * nested LayoutFileDescriptionBinding. It offers a public bind on an existing view, which
 * ItemFileDownloadedBinding and ItemFileToDownloadBinding call for their content child. inflate
 * simply inflates and then delegates to that same bind.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFileSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutFileDescriptionBinding fileDescription;

  public ItemFileSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFileDescriptionBinding fileDescription) {
    this.rootView = rootView;
    this.fileDescription = fileDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is separate, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup runs before the cast, so a view lacking file_description fails with a
   * NullPointerException even if it is not a LinearLayout. A view that has the child but is not a
   * LinearLayout fails with ClassCastException.
   */
  public static ItemFileSimpleBinding bind(View rootView) {
    View fileDescription = ViewBindings.findChildViewById(rootView, R.id.file_description);
    if (fileDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.file_description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LayoutFileDescriptionBinding binding_fileDescription = LayoutFileDescriptionBinding.bind(fileDescription);

    return new ItemFileSimpleBinding((LinearLayout) rootView, binding_fileDescription);
  }
}
