/*
 * Inflates the cards layout and checks that both the add-new include and the list exist, but keeps
 * only the root LinearLayout. The include is bound as soon as it is found. A missing child ends
 * inflate with a NullPointerException naming its resource id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentCardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.add_new_button;
      View addNewButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (addNewButton == null) {
        break missingId;
      }
      // Binding runs only after the null check, and its result is not stored, so the add-new
      // button is reached through the root.
      ItemPaymentAddBinding.bind(addNewButton);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The found list is not passed on; only the root reaches the constructor, cast to
      // LinearLayout.
      return new FragmentCardsBinding((LinearLayout) root);
    }
    // The id left by the failed lookup, add_new_button or recycler_view, is what the message
    // names.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
