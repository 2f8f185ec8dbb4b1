/*
 * Maps each TellaRioType ordinal to a switch case number: PastOngoing to 1, Ongoing to 2 and every
 * other constant to 0.
 */
package app.tellario;

import com.mobile.whitelabel.enums.TellaRioType;

public abstract class TellaRioTypeSwitchMap {
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$TellaRioType;

    static {
        int[] map = new int[TellaRioType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is ignored so the rest of
        // the map still builds.
        try {
            map[TellaRioType.PastOngoing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TellaRioType.Ongoing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$enums$TellaRioType = map;
    }
}
