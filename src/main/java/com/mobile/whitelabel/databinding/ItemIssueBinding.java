/*
 * Wraps the issue row layout, whose LinearLayout root must contain a warning_title child. inflate
 * inflates R.layout.item_issue, optionally adds it to the parent and hands the root to bind, which
 * checks for that child and keeps only the root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIssueBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemIssueBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the child check through bind, so an inflated view and a view that already exists get
    // the same check.
    return bind(root);
  }

  public static ItemIssueBinding bind(View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child is checked.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // Leaves the block with id set to the required child that is missing.
    missingId: {
      id = R.id.warning_title;
      TextView warningTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      return new ItemIssueBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
