/*
 * Binds the eviction-records layout. inflate finds the cancel, status and title texts and a
 * RecyclerView, and wraps the included empty-status section in LayoutEmptyStatusAsurintBinding. It
 * stores these with the LinearLayout root. top_toolbar must also exist, and any missing ID makes
 * inflate throw with that ID's resource name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentEvictionRecordsAsurintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView status;

  /**
   * A nested binding whose root is the view found under R.id.status_asurint; its own children are
   * reached through it.
   */
  @NonNull
  public final LayoutEmptyStatusAsurintBinding statusAsurint;

  @NonNull
  public final TextView title;

  /**
   * No checks happen here; inflate passes views in this exact order after confirming each exists.
   */
  public FragmentEvictionRecordsAsurintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull RecyclerView recyclerView, @NonNull TextView status,
      @NonNull LayoutEmptyStatusAsurintBinding statusAsurint, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.status = status;
    this.statusAsurint = statusAsurint;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvictionRecordsAsurintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvictionRecordsAsurintBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_eviction_records_asurint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in layout order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_asurint;
      View statusAsurint = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (statusAsurint == null) {
        break missingId;
      }
      // Bound before title and top_toolbar are checked, so it has already run if either of those
      // is missing.
      LayoutEmptyStatusAsurintBinding binding_statusAsurint = LayoutEmptyStatusAsurintBinding.bind(statusAsurint);

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // top_toolbar gates success like the stored views: if it is absent inflate throws.
      id = R.id.top_toolbar;
      FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentEvictionRecordsAsurintBinding((LinearLayout) root, cancel, recyclerView,
          status, binding_statusAsurint, title);
    }
    // Example: if status is missing, id holds R.id.status and the message ends with its
    // package:id/status name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
