/*
 * Binds the message header layout, which has a LinearLayout root, to its author and time text
 * views. inflate passes the inflated root to bind. bind looks up the author first and then the
 * time, and throws a NullPointerException with the resource name of the first child it cannot
 * find.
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

public final class LayoutMessageHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageAuthor;

  @NonNull
  public final TextView messageTime;

  public LayoutMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageAuthor, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageAuthor = messageAuthor;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The explicit addView afterwards runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed, for
    // example the time ID when only the author was found.
    missingId: {
      id = R.id.message_author;
      TextView messageAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageAuthor == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view report.
      return new LayoutMessageHeaderBinding((LinearLayout) rootView, messageAuthor, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
