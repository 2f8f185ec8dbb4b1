/*
 * Builds lookup tables at class load that turn enum ordinals into small case numbers for switch
 * statements over DialogStatus, TellaRioType and MicrodepositTypes. Each array is sized to its
 * enum's value count, and entries not set stay 0.
 */
package app.dialog.actions;

import com.mobile.whitelabel.enums.MicrodepositTypes;
import com.mobile.whitelabel.enums.TellaRioType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$dialog$actions$DialogStatus;
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$MicrodepositTypes;
    public static final int[] $SwitchMap$com$mobile$whitelabel$enums$TellaRioType;

    static {
        final int[] statusArray = new int[DialogStatus.values().length];
        // Each store sits in its own try, so a constant absent at run time, which raises
        // NoSuchFieldError when referenced, leaves only its slot at 0 instead of stopping the
        // class from loading.
        try {
            // DialogStatus slots are filled by position: ordinals 0 to 3 receive 1 to 4.
            statusArray[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            final DialogStatus status = DialogStatus.ERROR;
            statusArray[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            final DialogStatus status = DialogStatus.ERROR;
            statusArray[2] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            final DialogStatus status = DialogStatus.ERROR;
            statusArray[3] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        final int[] array = new int[TellaRioType.values().length];
        try {
            // Here PastOngoing's ordinal gets 1 and Ongoing's gets 2; DESCRIPTOR_CODE gets 1 in
            // its own table.
            array[TellaRioType.PastOngoing.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            array[TellaRioType.Ongoing.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        $SwitchMap$app$dialog$actions$DialogStatus = statusArray;
        $SwitchMap$com$mobile$whitelabel$enums$TellaRioType = array;
        final int[] microdepositArray = new int[MicrodepositTypes.values().length];
        try {
            microdepositArray[MicrodepositTypes.DESCRIPTOR_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$mobile$whitelabel$enums$MicrodepositTypes = microdepositArray;
    }
}
