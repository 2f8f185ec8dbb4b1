/*
 * Click handler for the documents fragment whose behaviour is fixed by kind. Kind 0 navigates up.
 * Any other kind moves the signing wizard forward, or, on the last document, starts progress and
 * sends a message action instead.
 */
package app.lease.signing2;

import android.view.View;

import app.signature.document.ActionIncrementStep;
import app.signature.document.PageAction;
import app.signature.document.ShowMessageAction;
import app.signature.document.WizardState;

import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment;

import kotlin.collections.CollectionsKt;

import navigation.NavigationHelper;

public final class DocumentsClickListener implements View.OnClickListener {
    public final int kind;
    public final DocumentsFragment fragment;

    public DocumentsClickListener(DocumentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavigationHelper.findController(this.fragment).navigateUp();
                return;
            default:
                DocumentsFragment documentsFragment = this.fragment;
                // If the documents list is empty its last index is -1, so a currentIndex of -1
                // would also count as the last document.
                WizardState value = documentsFragment.requireViewModel().uiState.getValue();
                // The last document is reached when currentIndex equals the documents list's last
                // index.
                boolean isLastDocument = value.getCurrentIndex() == CollectionsKt.getLastIndex(value.getDocuments());
                LeaseSigningViewModel viewModel = documentsFragment.requireViewModel();
                PageAction action;
                if (isLastDocument) {
                    // On the last document the wizard is finished instead of advanced
                    documentsFragment.startProgress();
                    // The isNotices navigation argument is passed into the message action.
                    action = new ShowMessageAction(documentsFragment.getArgs().isNotices);
                } else {
                    action = ActionIncrementStep.INSTANCE;
                }
                // Exactly one action is sent per click: either the new message action or the
                // shared increment-step instance.
                viewModel.onAction(action);
                return;
        }
    }
}
