/*
 * Binds the message notice layout, which has a LinearLayout root, to its action, description and
 * title text views and a Material circular progress indicator. inflate routes through bind. bind
 * finds the four children in a fixed order and throws a NullPointerException naming the resource
 * of the first one that is absent.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMessageNoticeContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noticeAction;

  @NonNull
  public final TextView noticeDescription;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Comes from the child whose ID is progress. Its field name does not follow that ID.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public LayoutMessageNoticeContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeAction, @NonNull TextView noticeDescription,
      @NonNull TextView noticeTitle, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.noticeAction = noticeAction;
    this.noticeDescription = noticeDescription;
    this.noticeTitle = noticeTitle;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageNoticeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageNoticeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView runs only for attachToParent true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_message_notice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageNoticeContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action, description, title, progress, and each one sets id before
    // searching, so a break reports the first gap.
    missingId: {
      id = R.id.notice_action;
      TextView noticeAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeAction == null) {
        break missingId;
      }

      id = R.id.notice_description;
      TextView noticeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this ID that is not a CircularProgressIndicator causes a ClassCastException
      // rather than the missing-view exception.
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new LayoutMessageNoticeContentBinding((LinearLayout) rootView, noticeAction,
          noticeDescription, noticeTitle, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
