/*
 * Gives typed access to the views of the additional-questions edit layout: a question RecyclerView
 * plus two included sections, each wrapped in its own binding. Both inflate overloads end in the
 * three-argument version. It inflates the layout, optionally attaches it to the parent, and looks
 * up the three children in a fixed order. The constructor is reached only when all three are
 * present, and a missing one ends in an exception instead of a partly filled binding.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdditionalQuestionsEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Parameters come as questionList and then bottomNavigation, unlike both the field order and the
   * lookup order in inflate, so direct callers must follow this signature and not the field list.
   */
  public FragmentAdditionalQuestionsEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionList,
      @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
      @NonNull ToolbarCancelBinding toolbar) {
    this.root = rootView;
    this.bottomNavigation = bottomNavigation;
    this.questionList = questionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdditionalQuestionsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalQuestionsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so the parent can still supply layout parameters; with
    // attachToParent true the parent must not be null.
    View rootView = inflater.inflate(R.layout.fragment_additional_questions_edit, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // bottom_navigation is checked first, so when it and question_list are both absent, the
      // message names bottom_navigation.
      id = R.id.bottom_navigation;
      View __view_bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (__view_bottomNavigation == null) {
        break missingId;
      }
      LayoutApplicationFormBottomNavigationBinding bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(__view_bottomNavigation);

      id = R.id.question_list;
      RecyclerView questionList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.question_list);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View __view_toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (__view_toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding toolbar = ToolbarCancelBinding.bind(__view_toolbar);

      // The arguments are reordered to match the constructor, and the cast requires the layout
      // root to be a LinearLayout.
      return new FragmentAdditionalQuestionsEditBinding((LinearLayout) rootView, questionList,
          bottomNavigation, toolbar);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
