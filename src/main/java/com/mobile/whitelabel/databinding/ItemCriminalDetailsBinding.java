/*
 * Binds a criminal-details layout whose outer element must be a LinearLayout. bind checks that
 * four children exist: three TextViews and a TableLayout with id root. It throws a
 * NullPointerException naming the first one missing. Only the outer root is kept in the binding,
 * so callers reach the children through getRoot().
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCriminalDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCriminalDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriminalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; addView below attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_criminal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a view inflated here and one inflated elsewhere are checked the same
    // way.
    return bind(root);
  }

  /**
   * rootView is the outer LinearLayout; the TableLayout with id root found below is a separate
   * child, not this parameter.
   */
  public static ItemCriminalDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, though the binding stores none of them; each lookup only
    // confirms its view exists.
    TextView ageValue;
    TextView dateOfBirthValue;
    TextView recordStateValue;
    int id;
    missingId: {
      id = R.id.age_value;
      ageValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ageValue == null) {
        break missingId;
      }

      id = R.id.date_of_birth_value;
      dateOfBirthValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthValue == null) {
        break missingId;
      }

      id = R.id.record_state_value;
      recordStateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordStateValue == null) {
        break missingId;
      }

      // The id root names a TableLayout inside the layout; its presence is required even though
      // only rootView is stored.
      id = R.id.root;
      TableLayout root = (TableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout.
      return new ItemCriminalDetailsBinding((LinearLayout) rootView);
    }
    // Example: if date_of_birth_value is missing, id holds R.id.date_of_birth_value and the
    // message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
