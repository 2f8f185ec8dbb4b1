/*
 * Builds two lookup tables once, when the class initialises: one turns a CheckoutTypes ordinal
 * into a case number, the other does the same for PaymentTypes. Each table is sized to its enum's
 * current constant count, and any slot not listed stays 0.
 */
package app.checkout;

import com.mobile.whitelabel.enums.CheckoutTypes;
import com.mobile.whitelabel.enums.checkout.PaymentTypes;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class CheckoutSwitchMaps {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$CheckoutTypes;
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes;

    static {
        // Example: if AUTOPAY had ordinal 3, checkoutMapping[3] would become 2, and a switch on
        // the table value would take its case 2.
        int[] checkoutMapping = new int[CheckoutTypes.values().length];
        try {
            // NoSuchFieldError is caught so that a constant missing from the enum at run time
            // leaves its slot at 0 rather than failing class initialisation.
            checkoutMapping[CheckoutTypes.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            checkoutMapping[CheckoutTypes.AUTOPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$CheckoutTypes = checkoutMapping;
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
            paymentMapping[PaymentTypes.NEW_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            paymentMapping[PaymentTypes.NEW_BANK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes = paymentMapping;
    }
}
