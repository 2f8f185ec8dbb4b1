/*
 * Adapts an EmbeddedPaymentElement content call to a two-argument Kotlin function. The element,
 * index and kind are fixed at construction. Each invoke forwards them, together with the composer
 * and change flags, to one of two static render helpers.
 */
package com.stripe.android.paymentelement;

import kotlin.jvm.functions.Function2;

import composition.ComposerHandle;

public final class EmbeddedPaymentElementFunction implements Function2 {
    public final int kind;
    public final EmbeddedPaymentElement element;
    public final int index;

    public EmbeddedPaymentElementFunction(EmbeddedPaymentElement embeddedPaymentElement, int index, int kind) {
        this.kind = kind;
        this.element = embeddedPaymentElement;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        EmbeddedPaymentElement embeddedPaymentElement = this.element;
        // kind selects which content lambda of the element this instance runs
        switch (kind) {
            case 0:
                // changed arrives boxed, so a non-Integer throws ClassCastException and null
                // throws NullPointerException when it is unboxed.
                return EmbeddedPaymentElement.renderContent(embeddedPaymentElement, this.index, (ComposerHandle) composer, ((Integer) changed).intValue());
            // Any kind except 0 reaches this branch, not just 1.
            default:
                return EmbeddedPaymentElement.renderContentInternal(embeddedPaymentElement, this.index, (ComposerHandle) composer, ((Integer) changed).intValue());
        }
    }
}
