/*
 * Delegate whose content key is always ContextMenuKey.INSTANCE, and which holds a mutable
 * verticalModeHost reference.
 */
package ui.input;

import com.stripe.android.paymentsheet.verticalmode.w_2;

import node.ContentHost;

import modifier.ApplicantFieldDelegate;

public final class VerticalModeSheet extends ApplicantFieldDelegate implements ContentHost {
    public w_2 verticalModeHost;

    @Override
    public final Object getContent() {
        return ContextMenuKey.INSTANCE;
    }
}
