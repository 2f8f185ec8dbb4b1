/*
 * Binds one offense entry: a LinearLayout root with five TextViews for a title, date, disposition,
 * level and offense text. inflate creates the tree and attaches it to the parent only on request.
 * It then looks up each child by id, and a NullPointerException names the first one that is
 * missing.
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

import androidx.viewbinding.ViewBinding;

public final class ItemCriminalAsurintSearchOffenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dispositionValue;

  @NonNull
  public final TextView levelValue;

  @NonNull
  public final TextView offenseValue;

  @NonNull
  public final TextView title;

  /**
   * Only stores the views; inflate is what checks that each one was found.
   */
  public ItemCriminalAsurintSearchOffenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateValue, @NonNull TextView dispositionValue,
      @NonNull TextView levelValue, @NonNull TextView offenseValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.dispositionValue = dispositionValue;
    this.levelValue = levelValue;
    this.offenseValue = offenseValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriminalAsurintSearchOffenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriminalAsurintSearchOffenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params; attaching
    // happens below only if asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_criminal_asurint_search_offence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks here with id still set to the view that was not found.
    missingId: {
      id = R.id.date_value;
      TextView dateValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.disposition_value;
      TextView dispositionValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dispositionValue == null) {
        break missingId;
      }

      id = R.id.level_value;
      TextView levelValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (levelValue == null) {
        break missingId;
      }

      id = R.id.offense_value;
      TextView offenseValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (offenseValue == null) {
        break missingId;
      }

      // The id title also appears in the region binding; lookups search only under this root, so
      // the shared id causes no clash between the two layouts.
      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the root must be a LinearLayout for this cast.
      return new ItemCriminalAsurintSearchOffenceBinding((LinearLayout) root, dateValue,
          dispositionValue, levelValue, offenseValue, title);
    }
    // Builds the error from the id that failed, e.g. R.id.level_value when only the first two
    // lookups succeeded.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
