/*
 * Wraps the inflated question row and holds typed references to its views, so callers need no id
 * lookups. The static inflate builds it: it inflates the layout, optionally attaches it to a
 * parent, then finds nine required child views by id in a fixed order. When all nine are found
 * they go to the constructor. The first view not found stops the search and raises a
 * NullPointerException naming that id.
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

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemApplicationQuestionBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout, and the view getRoot returns. inflate casts the inflated
   * root to LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout choicesHolder;

  @NonNull
  public final ExpandableLayout expandableExplain;

  @NonNull
  public final TextInputEditText explain;

  @NonNull
  public final TextInputLayout explainHolder;

  @NonNull
  public final SmoothCheckBox noCheckBox;

  @NonNull
  public final LinearLayout noChoice;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final SmoothCheckBox yesCheckBox;

  @NonNull
  public final LinearLayout yesChoice;

  /**
   * Stores the views as given. inflate reaches this call only after every lookup has returned a
   * non-null view.
   */
  public ItemApplicationQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choicesHolder, @NonNull ExpandableLayout expandableExplain,
      @NonNull TextInputEditText explain, @NonNull TextInputLayout explainHolder,
      @NonNull SmoothCheckBox noCheckBox, @NonNull LinearLayout noChoice,
      @NonNull TextView questionText, @NonNull SmoothCheckBox yesCheckBox,
      @NonNull LinearLayout yesChoice) {
    this.rootView = rootView;
    this.choicesHolder = choicesHolder;
    this.expandableExplain = expandableExplain;
    this.explain = explain;
    this.explainHolder = explainHolder;
    this.noCheckBox = noCheckBox;
    this.noChoice = noChoice;
    this.questionText = questionText;
    this.yesCheckBox = yesCheckBox;
    this.yesChoice = yesChoice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself; the
    // addView below does that. A non-null parent still lets the inflater build layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.item_application_question, parent, false);
    // Passing true with a null parent reaches addView on null, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding that view's id. For example, if yes_check_box is not found, id equals
    // R.id.yes_check_box and yes_choice is never searched.
    missingId: {
      id = R.id.choices_holder;
      LinearLayout choicesHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.choices_holder);
      if (choicesHolder == null) {
        break missingId;
      }

      id = R.id.expandable_explain;
      ExpandableLayout expandableExplain = (ExpandableLayout) ViewBindings.findChildViewById(root, R.id.expandable_explain);
      if (expandableExplain == null) {
        break missingId;
      }

      id = R.id.explain;
      TextInputEditText explain = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.explain);
      if (explain == null) {
        break missingId;
      }

      id = R.id.explain_holder;
      TextInputLayout explainHolder = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.explain_holder);
      if (explainHolder == null) {
        break missingId;
      }

      id = R.id.no_check_box;
      SmoothCheckBox noCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(root, R.id.no_check_box);
      if (noCheckBox == null) {
        break missingId;
      }

      id = R.id.no_choice;
      LinearLayout noChoice = (LinearLayout) ViewBindings.findChildViewById(root, R.id.no_choice);
      if (noChoice == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = (TextView) ViewBindings.findChildViewById(root, R.id.question_text);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.yes_check_box;
      SmoothCheckBox yesCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(root, R.id.yes_check_box);
      if (yesCheckBox == null) {
        break missingId;
      }

      id = R.id.yes_choice;
      LinearLayout yesChoice = (LinearLayout) ViewBindings.findChildViewById(root, R.id.yes_choice);
      if (yesChoice == null) {
        break missingId;
      }

      return new ItemApplicationQuestionBinding((LinearLayout) root, choicesHolder,
          expandableExplain, explain, explainHolder, noCheckBox, noChoice, questionText, yesCheckBox,
          yesChoice);
    }
    // getResourceName turns the numeric id into its readable package, type and entry name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
