/*
 * Shows or hides a question's explanation field and sets its hint, based on the question's flags
 * and the state of the yes and no checkboxes. b is passed straight through as the second argument
 * of every setExpanded call.
 */
package application.questions;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding;
import com.tenantcloud.tenant.R;

import app.forms.QuestionForm;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ApplicationQuestionBinder {
    public static final void bindQuestion(final ItemApplicationQuestionBinding itemApplicationQuestionBinding, final QuestionForm questionForm, final boolean b) {
        final boolean isRequired = questionForm.isRequired();
        final boolean isDisabled = questionForm.isDisabled();
        // A question that is not required always expands with the generic hint (see the else
        // branch).
        if (isRequired) {
            final boolean isHidden = questionForm.isHidden();
            // Collapses unless the no box is checked on a disabled question or the yes box is
            // checked on a hidden one.
            if ((!isDisabled || !itemApplicationQuestionBinding.noCheckBox.isChecked()) && (!isHidden || !itemApplicationQuestionBinding.yesCheckBox.isChecked())) {
                itemApplicationQuestionBinding.expandableExplain.setExpanded(false, b);
                return;
            }
            final ExpandableLayout expandableExplain = itemApplicationQuestionBinding.expandableExplain;
            final View root = itemApplicationQuestionBinding.getRoot();
            final TextInputLayout explainHolder = itemApplicationQuestionBinding.explainHolder;
            // Expands only when the field is collapsed, so an already open field is not set again.
            if (!expandableExplain.isExpanded()) {
                itemApplicationQuestionBinding.expandableExplain.setExpanded(true, b);
            }
            if (isDisabled && itemApplicationQuestionBinding.noCheckBox.isChecked()) {
                explainHolder.setHint(root.getContext().getString(R.string.question_explain_no_hint));
            }
            // If both conditions hold, this later call wins and the yes hint is shown.
            if (isHidden && itemApplicationQuestionBinding.yesCheckBox.isChecked()) {
                explainHolder.setHint(root.getContext().getString(R.string.question_explain_yes_hint));
            }
        }
        else {
            itemApplicationQuestionBinding.explainHolder.setHint(itemApplicationQuestionBinding.getRoot().getContext().getString(R.string.please_explain_hint));
            itemApplicationQuestionBinding.expandableExplain.setExpanded(true, b);
        }
    }
}
