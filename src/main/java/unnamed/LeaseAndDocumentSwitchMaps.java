/*
 * Holds tables that map enum ordinals to small case numbers for switch statements.
 * LeaseAssigneeType SENDER and RECEIVER map to 1 and 2, and DocumentElements SIGNATURE, INITIALS,
 * IMAGE, TEXT_BOX and CHECKBOX map to 1 through 5. Each array is sized from values(), so slots for
 * any other constant stay 0. Every assignment sits in its own try, so a constant missing at run
 * time throws NoSuchFieldError that is swallowed; that slot stays 0 and the rest are still filled.
 */
package unnamed;

import com.mobile.whitelabel.enums.DocumentElements;
import com.mobile.whitelabel.enums.LeaseAssigneeType;

public abstract /* synthetic */ class LeaseAndDocumentSwitchMaps {
    public static final /* synthetic */ int[] $SwitchMap$com$mobile$whitelabel$enums$LeaseAssigneeType;
    public static final /* synthetic */ int[] $SwitchMap$com$mobile$whitelabel$enums$DocumentElements;

    static {
        int[] iArr = new int[LeaseAssigneeType.values().length];
        try {
            iArr[LeaseAssigneeType.SENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LeaseAssigneeType.RECEIVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$enums$LeaseAssigneeType = iArr;
        int[] iArr2 = new int[DocumentElements.values().length];
        try {
            iArr2[DocumentElements.SIGNATURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DocumentElements.INITIALS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DocumentElements.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DocumentElements.TEXT_BOX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[DocumentElements.CHECKBOX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mobile$whitelabel$enums$DocumentElements = iArr2;
    }
}
