/*
 * Turns a Transaction into display text by formatting its date with the view model's date utility
 * and the simple date pattern.
 */
package app.checkout;

import com.mobile.whitelabel.models.rent.Transaction;

import kotlin.jvm.functions.Function1;

import app.datetime.DatePattern;

public final class TransactionDateMapper implements Function1<Transaction, String> {
    /**
     * The 0 branch and every other value follow the same formatting path, so the variant does not
     * change the output.
     */
    public final int variant;
    public final CheckoutViewModel viewModel;

    public TransactionDateMapper(CheckoutViewModel checkoutViewModel, int variant) {
        this.variant = variant;
        this.viewModel = checkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Transaction transaction) {
        switch (this.variant) {
            case 0:
                return this.viewModel.getDateUtil().formatDate(transaction.getDate(), DatePattern.SIMPLE_DATE_FORMAT, "");
            default:
                return this.viewModel.getDateUtil().formatDate(transaction.getDate(), DatePattern.SIMPLE_DATE_FORMAT, "");
        }
    }
}
