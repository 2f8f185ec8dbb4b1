/*
 * Callback for the documents fragment that ends the hosting activity, with the variant chosen by
 * kind. Kind 2 first launches the settings activity with the isOpenPayments extra set to true,
 * then finishes.
 */
package app.lease.signing2;

import android.content.Intent;

import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity;
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentsFinisher implements Function0 {
    public final int kind;
    public final DocumentsFragment fragment;

    public DocumentsFinisher(DocumentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 3, and any other value, all behave the same way: they finish the activity
        // and return Unit.
        switch (this.kind) {
            case 0:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 1:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 2:
                DocumentsFragment documentsFragment = this.fragment;
                Intent intent = new Intent(documentsFragment.requireActivity(), SettingsActivity.class);
                intent.putExtra("isOpenPayments", true);
                // Settings is started before this activity is finished. Both steps go through
                // requireActivity, which throws if the fragment is no longer attached.
                documentsFragment.startActivity(intent);
                documentsFragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 3:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            default:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
