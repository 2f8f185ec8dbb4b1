/*
 * Binds the views of the toolbar_back_title_and_sub_title layout to a LinearLayout root, a back
 * ImageView and a title TextView. Both inflate overloads inflate the layout and hand the root to
 * bind, which also serves callers that already hold an inflated view. bind requires button_back,
 * sub_title and title to be found under the root before it constructs the holder.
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

public final class ToolbarBackTitleAndSubTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  /**
   * The argument order differs from the field order: the back button comes first and the root
   * second.
   */
  public ToolbarBackTitleAndSubTitleBinding(@NonNull ImageView backButton,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackTitleAndSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackTitleAndSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_back_title_and_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackTitleAndSubTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The sub_title view must exist under the root; otherwise bind throws and the message names
      // it.
      id = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarBackTitleAndSubTitleBinding(backButton, (LinearLayout) rootView, title);
    }
    // id is whichever lookup ran last, so the message names the first absent view in the order
    // button_back, sub_title, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
