package app.checkout;

import com.mobile.whitelabel.models.rent.Transaction;

import kotlin.jvm.functions.Function1;

import app.datetime.DatePattern;
import app.datetime.DateUtil;

/**
 * Both variants produce the same output: the transaction date formatted with SIMPLE_DATE_FORMAT.
 */
public final class TransactionDateMapper implements Function1<Transaction, String> {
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
                CheckoutViewModel checkoutViewModel = this.viewModel;
                DateUtil dateUtil = checkoutViewModel.getDateUtil();
                String date = transaction.getDate();
                DatePattern datePattern = DatePattern.SIMPLE_DATE_FORMAT;
                return dateUtil.formatDate(date, datePattern, "");
            default:
                CheckoutViewModel checkoutViewModel2 = this.viewModel;
                DateUtil dateUtil2 = checkoutViewModel2.getDateUtil();
                String date2 = transaction.getDate();
                DatePattern datePattern2 = DatePattern.SIMPLE_DATE_FORMAT;
                return dateUtil2.formatDate(date2, datePattern2, "");
        }
    }
}
