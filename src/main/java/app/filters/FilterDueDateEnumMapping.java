/*
 * Lookup table that lets a switch over FilterDueDateEnum branch on fixed case numbers instead of
 * ordinals, so the switch keeps working if the enum's constants are reordered.
 */
package app.filters;

import com.mobile.whitelabel.enums.transations.filters.FilterDueDateEnum;

public abstract class FilterDueDateEnumMapping {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$transations$filters$FilterDueDateEnum;

    // Maps enum ordinals to switch case numbers; constants missing at runtime are skipped.
    static {
        // Slots default to 0, which matches no case label, so any constant not listed here falls
        // to the switch's default branch.
        int[] cases = new int[FilterDueDateEnum.values().length];
        try {
            cases[FilterDueDateEnum.CURRENT_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[FilterDueDateEnum.LAST_THIRTY_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[FilterDueDateEnum.PREVIOUS_MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[FilterDueDateEnum.LAST_THREE_MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[FilterDueDateEnum.PREVIOUS_QUARTER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[FilterDueDateEnum.LAST_TWELVE_MONTH.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            // For example, a switch on PREVIOUS_YEAR reads cases[PREVIOUS_YEAR.ordinal()] and gets
            // 7, whatever that ordinal is.
            cases[FilterDueDateEnum.PREVIOUS_YEAR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$mobile$whitelabel$enums$transations$filters$FilterDueDateEnum = cases;
    }
}
