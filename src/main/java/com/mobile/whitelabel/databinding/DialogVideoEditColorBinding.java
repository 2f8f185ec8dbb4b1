/*
 * Inflates dialog_video_edit_color and returns a binding over its LinearLayout root once four
 * TextViews, background_color, out_gap_color, sliders_color and time_interval_color, have each
 * been found below it. The first one absent aborts inflation with a NullPointerException that
 * names it.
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

public final class DialogVideoEditColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogVideoEditColorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogVideoEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoEditColorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the view comes back unattached; the manual addView that
    // follows is skipped when attachToParent is false, as in the one-argument inflate, which
    // passes a null parent.
    View root = inflater.inflate(R.layout.dialog_video_edit_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background_color;
      TextView backgroundColor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.out_gap_color;
      TextView outGapColor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (outGapColor == null) {
        break missingId;
      }

      id = R.id.sliders_color;
      TextView slidersColor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (slidersColor == null) {
        break missingId;
      }

      id = R.id.time_interval_color;
      TextView timeIntervalColor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (timeIntervalColor == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the views found are not stored, and a root
      // that is not a LinearLayout fails this cast.
      return new DialogVideoEditColorBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
