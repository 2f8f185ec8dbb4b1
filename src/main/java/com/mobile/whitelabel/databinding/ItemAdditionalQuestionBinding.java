/*
 * Inflates a question-and-answer item and keeps its two TextViews along with the LinearLayout
 * root. It looks up the answer first, then the question. If either is missing it throws a
 * NullPointerException naming that resource.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAdditionalQuestionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView answer;

  public final TextView question;

  public ItemAdditionalQuestionBinding(LinearLayout rootView, TextView answer,
      TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root itself.
    View root = inflater.inflate(R.layout.item_additional_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A missing view leaves the block with its id kept for the error message.
    missingId: {
      id = R.id.answer;
      TextView answer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (question == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new ItemAdditionalQuestionBinding((LinearLayout) root, answer, question);
    }
    // If answer is found but question is not, id holds R.id.question and the message names that
    // resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
