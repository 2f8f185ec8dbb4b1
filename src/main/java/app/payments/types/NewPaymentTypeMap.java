/*
 * Maps PaymentTypes ordinals to case numbers, NEW_CARD to 1 and NEW_BANK to 2, and leaves every
 * other type at 0. A constant missing at run time also stays 0 through its catch.
 */
package app.payments.types;

import com.mobile.whitelabel.enums.checkout.PaymentTypes;

public abstract class NewPaymentTypeMap {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes;

    static {
        int[] map = new int[PaymentTypes.values().length];
        try {
            map[PaymentTypes.NEW_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PaymentTypes.NEW_BANK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes = map;
    }
}
