/*
 * Binds the layout_title_with_line layout, a LinearLayout root holding one TextView, to typed
 * fields. Both inflate overloads end in bind, which can also be called on an existing view. bind
 * looks up the TextView by ID and throws a NullPointerException naming the resource when it is
 * absent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTitleWithLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lineTitleText;

  public LayoutTitleWithLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lineTitleText) {
    this.rootView = rootView;
    this.lineTitleText = lineTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWithLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout parameters for root. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_title_with_line, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWithLineBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block sends every failed lookup to one shared error path. At that point id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.lineTitleText;
      TextView lineTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineTitleText == null) {
        break missingId;
      }

      // The cast means bind only accepts a LinearLayout root; any other root type throws
      // ClassCastException.
      return new LayoutTitleWithLineBinding((LinearLayout) rootView, lineTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
