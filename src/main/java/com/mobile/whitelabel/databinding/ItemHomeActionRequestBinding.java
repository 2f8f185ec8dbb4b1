/*
 * Wraps the views of the item_home_action_request layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child, binds the nested request layout, and either returns a
 * populated instance or throws, naming the first id it could not find.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemHomeActionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included request layout, built by LayoutHomeRequestBinding.bind from
   * the view found under R.id.content.
   */
  @NonNull
  public final LayoutHomeRequestBinding content;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public ItemHomeActionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeRequestBinding content, @NonNull ImageView deleteIcon,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.deleteIcon = deleteIcon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout parameters
    // while the add is deferred, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_action_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActionRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so an exception from that call leaves
      // the method before delete and progress are checked.
      LayoutHomeRequestBinding binding_content = LayoutHomeRequestBinding.bind(content);

      id = R.id.delete;
      ImageView deleteIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.delete);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      return new ItemHomeActionRequestBinding((LinearLayout) rootView, binding_content, deleteIcon,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
