/*
 * Binds a placeholder message row and exposes only its root. inflate still looks up an avatar and
 * a body text by id, and throws with the first absent id's name. The binding keeps neither view,
 * so callers reach them, if needed, only through the root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only state is the root; nothing else is stored, whatever the layout contains.
   */
  public ItemMessageShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row itself; the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.item_message_shimmer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageBody == null) {
        break missingId;
      }

      // The two children found above are not passed on; only the root, cast to LinearLayout, is
      // kept.
      return new ItemMessageShimmerBinding((LinearLayout) root);
    }
    // For example, a layout lacking message_body but having image_avatar reports message_body.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
