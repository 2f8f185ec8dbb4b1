/*
 * Fills a table indexed by ordinal once, at class load: READY gives 1, NO_INTERNET_CONNECTION
 * gives 2, and any other constant gives 0.
 */
package app.home.sections;

import com.mobile.whitelabel.enums.HomeSectionsReadyState;

// Maps HomeSectionsReadyState ordinals to switch case numbers
public abstract class HomeSectionsReadyStateSwitchMap {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$HomeSectionsReadyState;

    static {
        int[] mapping = new int[HomeSectionsReadyState.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            mapping[HomeSectionsReadyState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeSectionsReadyState.NO_INTERNET_CONNECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$enums$HomeSectionsReadyState = mapping;
    }
}
