/*
 * Maps each ErrorStatus ordinal to a switch case number, with UNAUTHORIZED as 1 and every other
 * status 0; a missing UNAUTHORIZED constant leaves every entry 0.
 */
package app.verification.ui;

import com.mobile.whitelabel.models.error.ErrorStatus;

public abstract class ErrorStatusMapping {
    public static final int[] $SwitchMap$com$mobile$whitelabel$models$error$ErrorStatus;

    static {
        int[] ordinals = new int[ErrorStatus.values().length];
        try {
            ordinals[ErrorStatus.UNAUTHORIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$models$error$ErrorStatus = ordinals;
    }
}
