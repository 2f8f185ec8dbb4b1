/*
 * Inflates layout_application_address and returns a binding that exposes only the root
 * LinearLayout. First, inflate looks up the two address text views by id. If either is absent, it
 * throws instead of returning, and the message names the missing id.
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

public final class LayoutApplicationAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutApplicationAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_application_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both address parts must be present, although only the root is kept
    int id;
    // Each lookup stores its id before searching. When a break leaves this labeled block, id
    // therefore holds the first view that was not found. The code after the block turns that id
    // into a resource name such as package:id/address_part_two for the message.
    missingId: {
      id = R.id.address_part_one;
      TextView addressPartOne = (TextView) ViewBindings.findChildViewById(root, id);
      if (addressPartOne == null) {
        break missingId;
      }

      id = R.id.address_part_two;
      TextView addressPartTwo = (TextView) ViewBindings.findChildViewById(root, id);
      if (addressPartTwo == null) {
        break missingId;
      }

      return new LayoutApplicationAddressBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
