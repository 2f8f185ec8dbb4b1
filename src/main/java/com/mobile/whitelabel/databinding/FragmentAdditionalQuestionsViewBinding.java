/*
 * Gives typed access to the read-only additional-questions layout: a question RecyclerView and a
 * toolbar bound as ToolbarOptionAndBackBinding. The three-argument inflate builds the view tree,
 * optionally attaches it, and finds both children before calling the constructor. If either child
 * is absent it throws, so a returned binding always has both references set.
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

public final class FragmentAdditionalQuestionsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  public FragmentAdditionalQuestionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionList, @NonNull ToolbarOptionAndBackBinding toolbar) {
    this.root = rootView;
    this.questionList = questionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdditionalQuestionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalQuestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only if requested; asking to attach
    // needs a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_additional_questions_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // question_list is looked up before toolbar, so when both are absent the exception names
      // question_list.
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
      // The toolbar view is wrapped through ToolbarOptionAndBackBinding.bind, so the included
      // layout must be the one that binding expects.
      ToolbarOptionAndBackBinding toolbar = ToolbarOptionAndBackBinding.bind(__view_toolbar);

      return new FragmentAdditionalQuestionsViewBinding((LinearLayout) rootView, questionList,
          toolbar);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
