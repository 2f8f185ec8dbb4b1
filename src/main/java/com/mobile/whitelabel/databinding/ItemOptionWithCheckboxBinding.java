/*
 * Binds the option name text, the check box, and the container of the item_option_with_checkbox
 * layout. inflate builds the view tree and passes it to bind. bind finds the check box and the
 * name by ID, but takes the container directly from the root view with no lookup. Construction
 * stops with a NullPointerException naming the first ID that is not found.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * item_option_with_checkbox
 */
public final class ItemOptionWithCheckboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox optionCheckbox;

  /**
   * Not a child found by ID but the root view itself, so this field and root are the same
   * LinearLayout. Changes made through either one affect the same view.
   */
  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView optionName;

  public ItemOptionWithCheckboxBinding(@NonNull LinearLayout root,
      @NonNull CheckBox optionCheckbox, @NonNull LinearLayout optionContainer,
      @NonNull TextView optionName) {
    this.root = root;
    this.optionCheckbox = optionCheckbox;
    this.optionContainer = optionContainer;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemOptionWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the new view; the optional attach follows by hand.
    View root = inflater.inflate(R.layout.item_option_with_checkbox, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionWithCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_checkbox;
      CheckBox optionCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (optionCheckbox == null) {
        break missingId;
      }

      // No lookup and no null check: this step can only fail through the cast, which needs the
      // root to be a LinearLayout.
      LinearLayout optionContainer = (LinearLayout) rootView;

      id = R.id.option_name;
      TextView optionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      // The same rootView object is passed twice, as root and as optionContainer.
      return new ItemOptionWithCheckboxBinding((LinearLayout) rootView, optionCheckbox, optionContainer, optionName);
    }
    // id still holds the ID whose lookup failed, for example R.id.option_name if only the name
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
