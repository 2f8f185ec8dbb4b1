/*
 * Maps each TransactionFragmentsTypes ordinal to a switch case number: BATCH to 1, RECURRING to 2
 * and every other constant to 0.
 */
package app.transaction;

import com.mobile.whitelabel.enums.TransactionFragmentsTypes;

public abstract class TransactionFragmentsTypeSwitchMap {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$TransactionFragmentsTypes;

    static {
        int[] map = new int[TransactionFragmentsTypes.values().length];
        // Each entry is guarded on its own, so a constant missing at run time raises a
        // NoSuchFieldError that is ignored, and the other entries still fill.
        try {
            map[TransactionFragmentsTypes.BATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionFragmentsTypes.RECURRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$enums$TransactionFragmentsTypes = map;
    }
}
