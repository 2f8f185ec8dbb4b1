/*
 * Adapts a Kotlin Function0 by running it and, in most kinds, discarding its own result and
 * returning a fixed value chosen by kind instead. A caller that needs a Unit-returning or
 * Boolean-returning callback can therefore wrap any block. Kind 26 is the only branch that passes
 * the block's result through, and it also turns one exception into a fallback value. Every branch
 * runs the block at most once per invoke(), so its side effects repeat on each call.
 */
package app.verification.ui;

import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

/**
 * Runs the wrapped block according to kind. It returns Unit for 0, 4, 5, 6-14 and 22-25, and
 * Boolean.TRUE for 21, 27 and any unlisted kind. Kind 26 returns a list. (Kinds 1-3 and 15-20 were
 * the payment and chat SDKs' own lambdas, which those SDKs build themselves; no app code passes
 * them.)
 */
public final class DelegatingFunction
implements Function0 {
    /**
     * Kinds 1 to 3 and 15 to 20 have no case of their own and fall to the default branch.
     */
    public final /* synthetic */ int kind;
    /**
     * Only kind 5 checks this for null; every other kind calls it directly and throws
     * NullPointerException if it is null.
     */
    public final Function0 block;

    public DelegatingFunction(Function0 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        Object object;
        switch (this.kind) {
            // Any kind not listed lands here and behaves like 21 and 27.
            default: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Boolean.TRUE;
                break;
            }
            // Kind 27 has the same body as kind 21 and the default branch.
            case 27: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Boolean.TRUE;
                break;
            }
            case 26: {
                Function0 function0 = this.block;
                Handshake.Companion companion = Handshake.Companion;
                List list;
                try {
                    // The wrapped Kotlin lambda may throw this checked exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The result is cast to List, so a block that returns any other non-null type
                    // fails here with ClassCastException.
                    list = (List)function0.invoke();
                }
                catch (SSLPeerUnverifiedException exception) {
                    // On a peer-verification failure the caller gets an empty list instead of the
                    // exception; any other exception still propagates.
                    list = CollectionsKt.emptyList();
                }
                return list;
            }
            // Kinds 22 to 25, like 0 and 6 to 14, differ only in their number: each runs the block
            // and yields Unit.
            case 25: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 24: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 23: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 22: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 21: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Boolean.TRUE;
                break;
            }
            case 14: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 13: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 12: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 11: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 10: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 9: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 8: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 7: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 6: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 5: {
                Function0 function0 = this.block;
                // A null block is skipped and the call still returns Unit, so kind 5 can carry an
                // optional callback.
                if (function0 != null) {
                    function0.invoke();
                }
                object = Unit.INSTANCE;
                break;
            }
            case 4: {
                Function0 function0 = this.block;
                int flag = CheckoutActivity.DEFAULT_FLAG;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 0: {
                Function0 function0 = this.block;
                function0.invoke();
                object = Unit.INSTANCE;
                break;
            }
        }
        // Kind 26 returns from inside its case, so only the other branches reach this line, each
        // having set object before its break.
        return object;
    }
}
