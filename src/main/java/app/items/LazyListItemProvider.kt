/*
 * Adapts an items source and a key mapper to h0_2: count, content type and key lookups are
 * forwarded to them. e composes one item by passing its key, index, the style's pinnedItems and a
 * wrapped itemContent call to p_2.d, then registers itself to rerun on restart.
 */
package app.items

import app.async.l_2
import com.google.android.gms.common.api.internal.l0_2
import r1.h0_2
import r1.p_2
import app.snapshot.o_2
import app.snapshot.s_2
import app.snapshot.y1_2

class LazyListItemProvider(
    val style: CheckoutTriple,
    val itemsSource: SignUpEmailViewModelAction,
    val keyMapper: l0_2,
) : h0_2 {

    override fun a(): Int = itemsSource.getSizes().size

    override fun b(index: Int): Any? = itemsSource.getContentTypeAt(index)

    override fun c(key: Any): Int = keyMapper.s(key)

    /**
     * Uses the key from keyMapper and falls back to the source's default key for that index only
     * when the mapper returns null.
     */
    override fun d(index: Int): Any = keyMapper.t(index) ?: itemsSource.getDefaultKey(index)

    /**
     * Equality and hashCode look only at itemsSource, so providers with different style or
     * keyMapper still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LazyListItemProvider -> false
            else -> itemsSource == other.itemsSource
        }
    }

    override fun hashCode(): Int = itemsSource.hashCode()

    override fun e(index: Int, key: Any, composer: o_2, changed: Int) {
        val composerImpl = composer as s_2
        composerImpl.a0(1493551140)
        // Mark which arguments changed since the last composition.
        val dirty = (if (composerImpl.d(index)) 4 else 2) or changed or
            (if (composerImpl.h(key)) 32 else 16) or
            (if (composerImpl.f(this)) 256 else 128)
        // Worked case: with all three checks false and changed 0, dirty is 2 or 16 or 128 = 146,
        // masked with 0x93 it stays 146 and S runs; with the index check true dirty is 148, masked
        // to 144, and p_2.d is called.
        if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
            // The last argument moves the key bits down and the index bits up to match this call's
            // argument order: for dirty 146, (146 shr 3) and 0xe is 2 and (146 shl 3) and 0x70 is
            // 16, giving 0xc12.
            p_2.d(
                key,
                index,
                style.pinnedItems,
                l_2.d(726189336, { itemComposer: o_2, _: Int ->
                    itemsSource.itemContent(index, itemComposer, 0)
                }, composerImpl),
                composerImpl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70),
            )
        } else {
            composerImpl.S()
        }
        // Recompose this item when its restart scope is invalidated.
        val scope: y1_2? = composerImpl.s()
        if (scope != null) {
            // Passing changed or 1 sets bit 1, so on a restart the 0x93 test can never equal 146.
            scope.d = { scopeComposer: o_2, _: Int ->
                e(index, key, scopeComposer, changed or 1)
            }
        }
    }
}
