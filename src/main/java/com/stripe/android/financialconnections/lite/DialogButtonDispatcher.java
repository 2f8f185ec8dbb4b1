/*
 * Routes a dialog button click to one of two static handlers, chosen by the int given at
 * construction, so one listener class can serve two dialogs.
 */
package com.stripe.android.financialconnections.lite;

import android.content.DialogInterface;

import com.stripe.android.view.AlertDisplayer;

public final class DialogButtonDispatcher implements DialogInterface.OnClickListener {
    // Chooses which dialog click handler this instance runs.
    public final int selector;

    public DialogButtonDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 selects the back-button handler. Every other value, negatives included, falls to
        // the alert displayer's handler. Both the dialog and the button index pass through
        // unchanged.
        switch (selector) {
            case 0:
                FinancialConnectionsSheetLiteActivity$setupBackButtonHandling$1.a(dialogInterface, i);
                return;
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialogInterface, i);
                return;
        }
    }
}
