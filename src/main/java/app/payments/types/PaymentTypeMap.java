/*
 * Maps PaymentTypes ordinals to case numbers, BANK_ACCOUNT to 1 and CARD to 2, with every other
 * type at 0. Each catch leaves a constant that is missing at run time at 0.
 */
package app.payments.types;

import com.mobile.whitelabel.enums.checkout.PaymentTypes;

public abstract class PaymentTypeMap {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes;

    static {
        int[] map = new int[PaymentTypes.values().length];
        try {
            map[PaymentTypes.BANK_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PaymentTypes.CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$checkout$PaymentTypes = map;
    }
}
