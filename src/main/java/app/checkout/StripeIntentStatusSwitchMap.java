package app.checkout;

import com.stripe.android.model.StripeIntent;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class StripeIntentStatusSwitchMap {
    /**
     * Only RequiresCapture maps to case 1. Every other status ordinal stays 0 and reaches the
     * default branch.
     */
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Status;

    static {
        int[] statusMapping = new int[StripeIntent.Status.values().length];
        try {
            statusMapping[StripeIntent.Status.RequiresCapture.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$stripe$android$model$StripeIntent$Status = statusMapping;
    }
}
