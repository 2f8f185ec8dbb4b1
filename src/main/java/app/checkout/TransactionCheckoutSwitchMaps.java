/*
 * Holds ordinal-to-case tables like those in CheckoutSwitchMaps, but these cover TRANSACTION and
 * COMBINED_FLOW checkouts and CARD payments instead of NEW_CARD and NEW_BANK. Both tables are
 * filled once, when the class initialises.
 */
package app.checkout;

import com.mobile.whitelabel.enums.CheckoutTypes;
import com.mobile.whitelabel.enums.checkout.PaymentTypes;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class TransactionCheckoutSwitchMaps {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$CheckoutTypes;
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes;

    static {
        // Checkout types not listed here, such as SUBSCRIPTION, keep 0.
        int[] checkoutMapping = new int[CheckoutTypes.values().length];
        try {
            checkoutMapping[CheckoutTypes.TRANSACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            checkoutMapping[CheckoutTypes.COMBINED_FLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$CheckoutTypes = checkoutMapping;
        // PaymentTypes values other than GOOGLE_PAY, BANK_ACCOUNT and CARD, for instance NEW_CARD,
        // keep 0. A switch with cases 1 to 3 therefore sends them to its default branch.
        int[] paymentMapping = new int[PaymentTypes.values().length];
        try {
            paymentMapping[PaymentTypes.GOOGLE_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            paymentMapping[PaymentTypes.BANK_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            paymentMapping[PaymentTypes.CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes = paymentMapping;
    }
}
