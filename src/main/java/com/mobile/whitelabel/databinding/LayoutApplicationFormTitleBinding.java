/*
 * Binds layout_application_form_title: a LinearLayout root with a delete image and a title text.
 * inflate creates the view and optionally attaches it, then defers to bind. bind finds both
 * children by id and either returns the binding or throws, naming the first missing id.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutApplicationFormTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is deleteButton, rootView, title, which differs from the field order, so
   * direct callers must match this list.
   */
  public LayoutApplicationFormTitleBinding(@NonNull ImageView deleteButton,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as this layout's own view. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_application_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationFormTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is delete_btn while the field is deleteButton, so a search for the id will
      // not find the field name.
      id = R.id.delete_btn;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout is made only after both lookups succeed.
      return new LayoutApplicationFormTitleBinding(deleteButton, (LinearLayout) rootView, title);
    }
    // id holds the last lookup attempted. If delete_btn is missing, the message names it even when
    // title is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
