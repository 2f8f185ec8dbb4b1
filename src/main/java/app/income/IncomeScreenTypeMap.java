/*
 * Maps screen type enum ordinals to case numbers, FORM to 1 and VIEW to 2, and leaves every other
 * ordinal at 0.
 */
package app.income;

import com.mobile.whitelabel.enums.snappt.LanvoZoScreenTypes;

public abstract class IncomeScreenTypeMap {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$snappt$LanvoZoScreenTypes;

    static {
        int[] map = new int[LanvoZoScreenTypes.values().length];
        // A constant that is missing from the enum at run time is skipped instead of failing class
        // initialization.
        try {
            map[LanvoZoScreenTypes.FORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LanvoZoScreenTypes.VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$enums$snappt$LanvoZoScreenTypes = map;
    }
}
