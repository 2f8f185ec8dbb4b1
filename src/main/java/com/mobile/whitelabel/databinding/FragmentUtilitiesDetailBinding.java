/*
 * Wraps the inflated utilities-detail layout, whose root is a FrameLayout. inflate passes the root
 * to bind, which requires four child ids to be present and builds the instance from the progress
 * bar and recycler view; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.whitelabel.custom.StubView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUtilitiesDetailBinding implements ViewBinding {
  /**
   * bind casts the inflated root to FrameLayout, so a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentUtilitiesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilitiesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_utilities_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentUtilitiesDetailBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // A break leaves the block with id holding the view not found, so the throw reports that id.
    missingId: {
      // Checked first, so a layout lacking both offline and progress reports offline.
      id = R.id.offline;
      StubView offline = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Also required: a layout without utilities_disabled_stub fails the bind here.
      id = R.id.utilities_disabled_stub;
      StubView utilitiesDisabledStub = (StubView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (utilitiesDisabledStub == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new FragmentUtilitiesDetailBinding((FrameLayout) rootView, progress, recyclerView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
