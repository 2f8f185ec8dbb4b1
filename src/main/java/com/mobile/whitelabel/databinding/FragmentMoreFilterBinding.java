/*
 * Gives typed access to the fragment_more_filter layout: a LinearLayout root with a show-result
 * MaterialButton, a content LinearLayout, a NestedScrollView and an included toolbar wrapped as
 * ToolbarOptionAndBackBinding. inflate inflates it, optionally adds it to parent, checks the four
 * ids in order and throws a NullPointerException naming the first absent id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoreFilterBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton buttonShowResult;

  public final LinearLayout content;

  /**
   * This field is a nested binding rather than a view, so toolbar children are reached through it.
   */
  public final ToolbarOptionAndBackBinding toolbar;

  public FragmentMoreFilterBinding(LinearLayout root, MaterialButton buttonShowResult,
      LinearLayout content, ToolbarOptionAndBackBinding toolbar) {
    this.root = root;
    this.buttonShowResult = buttonShowResult;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_filter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.button_show_result;
      MaterialButton buttonShowResult = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonShowResult == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      // The NestedScrollView must exist but is not kept in a field.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // id is set inside the call, so a missing toolbar is the id reported. The found view then
      // goes to ToolbarOptionAndBackBinding.bind.
      View toolbar2 = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.toolbar);
      if (toolbar2 == null) {
        break missingId;
      }
      ToolbarOptionAndBackBinding toolbar = ToolbarOptionAndBackBinding.bind(toolbar2);

      // Requires a LinearLayout at the top of the layout, otherwise ClassCastException is thrown.
      return new FragmentMoreFilterBinding((LinearLayout) root, buttonShowResult, content, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
