/*
 * Inflates a layout with a question list, a continue button, a toolbar and a placeholder content
 * block, and verifies that ten child ids exist. It returns an object holding the root, four of the
 * found views and the toolbar's nested binding. A missing id ends inflation with an exception
 * naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningViQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final View line;

  /**
   * A RecyclerView taken from the layout as it is; nothing is set on it here.
   */
  @NonNull
  public final RecyclerView questionsList;

  /**
   * Typed as LinearLayout, so the view under shimmer_content must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout shimmerContent;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentApplicationScreeningViQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull View line,
      @NonNull RecyclerView questionsList, @NonNull LinearLayout shimmerContent,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.line = line;
    this.questionsList = questionsList;
    this.shimmerContent = shimmerContent;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationScreeningViQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningViQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is false, so the returned view is the
    // layout root, which the final cast requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_application_screening_vi_questions, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Look up every required child; break out with the failing id if one is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first missing id ends the block. If only questions_title
      // is absent, questions_message passes, the questions_title check breaks, and shimmer_content
      // and toolbar are not looked up.
      id = R.id.bottom_buttons_holder;
      LinearLayout bottomButtonsHolder = ViewBindings.findChildViewById(root, id);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(root, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(root, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.questions_list;
      RecyclerView questionsList = ViewBindings.findChildViewById(root, id);
      if (questionsList == null) {
        break missingId;
      }

      id = R.id.questions_message;
      TextView questionsMessage = ViewBindings.findChildViewById(root, id);
      if (questionsMessage == null) {
        break missingId;
      }

      id = R.id.questions_title;
      TextView questionsTitle = ViewBindings.findChildViewById(root, id);
      if (questionsTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_content;
      LinearLayout shimmerContent = ViewBindings.findChildViewById(root, id);
      if (shimmerContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding only after it was found, so bind never sees
      // null.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      return new FragmentApplicationScreeningViQuestionsBinding((LinearLayout) root,
          buttonContinue, line, questionsList, shimmerContent, binding_toolbar);
    }
    // Resolves the failed id to its package:type/entry resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
