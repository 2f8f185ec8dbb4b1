/*
 * Inflates the item_status layout and holds typed references to its FrameLayout root and to the
 * TextView with id status. The one-argument inflate passes no parent and no attachment to the
 * three-argument one. That overload inflates, attaches on request, looks the TextView up and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView status;

  public ItemStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for root. Attachment is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.status;
      // The cast throws ClassCastException, rather than yielding null, if the view under this id
      // is not a TextView.
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      return new ItemStatusBinding((FrameLayout) root, status);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
