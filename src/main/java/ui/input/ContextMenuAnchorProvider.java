/*
 * Supplies context-menu items and positions for a ContextMenuNode, measuring from the anchor that
 * the node records. Items come from buildFilterChain run over the node. offsetFor combines the
 * stored anchor with the fixed anchorOffset, and positionFor passes that offset and 0L to a
 * helper.
 */
package ui.input;

import app.internal.Logger;

import app.textmenu.TextContextMenuData;

import contextmenu.CheckoutMapper;

import layout.PaymentStatus;

import geometry.LayoutResult;

import errors.NoAnchorException;

public final class ContextMenuAnchorProvider implements CheckoutMapper {
    public final long anchorOffset;
    public final ContextMenuNode owner;

    public ContextMenuAnchorProvider(ContextMenuNode contextMenuNode, long j) {
        this.owner = contextMenuNode;
        this.anchorOffset = j;
    }

    @Override // contextmenu.CheckoutMapper
    public final TextContextMenuData contextMenuData() {
        return PointerModifiersKt.buildFilterChain(this.owner);
    }

    @Override // contextmenu.CheckoutMapper
    public final LayoutResult positionFor(PaymentStatus paymentStatus) {
        return com.bumptech.glide.f_2.b(offsetFor(paymentStatus), 0L);
    }

    @Override // contextmenu.CheckoutMapper
    public final long offsetFor(PaymentStatus paymentStatus) {
        // The anchor is set by the node's onStateChanged. Until that has run, the value is null,
        // and the call logs a report and throws NoAnchorException.
        PaymentStatus paymentStatus2 = (PaymentStatus) this.owner.anchorState.getValue();
        if (paymentStatus2 == null) {
            Logger.report("Tried to open context menu before the anchor was placed.");
            throw new NoAnchorException(0);
        }
        // The caller's status computes the result from the stored anchor and anchorOffset through
        // localOffset.
        return paymentStatus.localOffset(paymentStatus2, this.anchorOffset);
    }
}
