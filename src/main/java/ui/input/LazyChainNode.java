/*
 * Modifier node that serves context-menu data and menu positions from a derived state and a cached
 * layout result. Menu data comes from a derived state built once in the constructor and is read on
 * each contextMenuData call. While attached, the node sets itself as the shared FontDispatcher's
 * payload. positionFor asks the resolver and keeps the last non-null result for use while
 * detached.
 */
package ui.input;

import app.fonts.FontDispatcher;
import app.payments.binding.BoundsProvider;
import app.payments.binding.PositionResolver;
import app.home.sections.FragmentCoroutineLambda;
import app.snapshot.ComposerUtils;
import app.snapshot.SnapshotState;

import com.stripe.android.paymentelement.b_2;

import scope.CoroutineJob;

import layout.PaymentStatus;

import node.ModifierNodeMarker;
import node.NodeBase;

import app.textmenu.TextContextMenuData;

import contextmenu.CheckoutMapper;

import geometry.LayoutResult;

public final class LazyChainNode extends NodeBase implements ModifierNodeMarker, CheckoutMapper {
    public FontDispatcher attachmentTracker;
    public BoundsProvider boundsProvider;
    public final SnapshotState chainState;
    /**
     * Starts at LayoutResult.EMPTY, so a node that has never resolved a position reports EMPTY.
     */
    public LayoutResult cachedResult = LayoutResult.EMPTY;
    public FragmentCoroutineLambda filterLambda;
    public CoroutineJob pendingJob;
    public PositionResolver resolver;

    public LazyChainNode(FontDispatcher fontDispatcher, FragmentCoroutineLambda fragmentCoroutineLambda, BoundsProvider boundsProvider, PositionResolver positionResolver) {
        this.attachmentTracker = fontDispatcher;
        this.filterLambda = fragmentCoroutineLambda;
        this.boundsProvider = boundsProvider;
        this.resolver = positionResolver;
        this.chainState = ComposerUtils.derivedOf(new b_2(this, 27));
    }

    @Override // contextmenu.CheckoutMapper
    public final TextContextMenuData contextMenuData() {
        return (TextContextMenuData) this.chainState.getValue();
    }

    @Override
    public final void onAttach() {
        FontDispatcher fontDispatcher = this.attachmentTracker;
        // holder and payload are set together, and onDetach clears both, so payload points at this
        // node only between attach and detach.
        fontDispatcher.holder = ZipHelper.Attached;
        fontDispatcher.payload = this;
    }

    @Override
    public final void onDetach() {
        FontDispatcher fontDispatcher = this.attachmentTracker;
        fontDispatcher.holder = ZipHelper.Detached;
        fontDispatcher.payload = null;
    }

    @Override // contextmenu.CheckoutMapper
    public final LayoutResult positionFor(PaymentStatus paymentStatus) {
        // Example: while detached, or when the resolver returns null, the unchanged cachedResult
        // is returned. A non-null result replaces the cache and is returned.
        if (!this.isAttached) {
            return this.cachedResult;
        }
        LayoutResult layoutResult = (LayoutResult) this.resolver.invoke(paymentStatus);
        if (layoutResult == null) {
            return this.cachedResult;
        }
        this.cachedResult = layoutResult;
        return layoutResult;
    }

    @Override // contextmenu.CheckoutMapper
    public final long offsetFor(PaymentStatus paymentStatus) {
        // The offset is the packed long of the same result, so it falls back to the cached value
        // in the same cases.
        return positionFor(paymentStatus).packedValue();
    }
}
