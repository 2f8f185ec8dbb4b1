package com.bumptech.glide

import android.hardware.camera2.CameraDevice
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import java.util.Locale

// Functions of e_2.kt moved out unchanged (wrapped in an object): a is a Compose foundation
// composable, k CameraX's camera-state callback combiner, l and s Compose's scroll-metrics helpers,
// q and r jsoup's attribute-key cleaning and writing, v a Kotlin-reflect lazy value, w Koin's
// view-model lookup. No app code calls them; this file stays out of the build (duplicate of library
// code).
object e_2LibraryCopies {

@Composable
fun a(
    modifierHolder: q1.a_2,
    scope: h3.r_2,
    layoutConfig: q1.y_2,
    renderConfig: n1.t1_2 = n1.x1_2(0f, 0f, 0f, 0f),
    paddingHolder: n1.j_2,
    contentRenderer: n1.h_2,
    draggable: j1.p0_2 = e1.x1_2.a().let { decay -> remember(decay) { j1.j_2(decay) } },
    isDraggable: Boolean = true,
    scrollState: h1.t1_2 = h1.u1_2.a(),
    content: (Any?) -> Unit,
) {
    // Keyed only on modifierHolder, so a new contentRenderer with the same modifierHolder keeps
    // the old clickHandler.
    val clickHandler = remember(modifierHolder) {
        q1.c_2(n1.y2_2(modifierHolder, contentRenderer))
    }
    f_2.a(scope, layoutConfig, clickHandler, renderConfig, draggable, isDraggable, scrollState, paddingHolder, contentRenderer, content)
}

fun k(callbacks: ArrayList<CameraDevice.StateCallback>):
        CameraDevice.StateCallback {
    return when {
        // An empty list still yields a callback, never null.
        callbacks.isEmpty() -> z.b0_2()
        // unwrap list to Single callback if there is only one
        callbacks.size == 1 -> callbacks[0]
        // Build a multi-callback
        else -> z.a0_2(callbacks)
    }
}

fun l(scrollMetrics: t1.b0_2): Float {
    return if (scrollMetrics.l().e == j1.l1_2.Horizontal) {
        // Horizontal reads the float in the high 32 bits of p() and vertical reads the low 32
        // bits, the same layout b produces.
        Float.fromBits((scrollMetrics.p() shr 32).toInt())
    } else {
        Float.fromBits((scrollMetrics.p() and 0xFFFFFFFFL).toInt())
    }
}

/**
 * Keeps a valid key, otherwise swaps rejected characters for "_" and checks again; null when even
 * that result fails.
 */
fun q(key: String, syntax: vg.g_2): String? =
    when (syntax) {
        vg.g_2.html -> {
            if (t(key)) key
            else vg.a_2.f.replace(key, "_")
                .let { if (t(it)) it else null }
        }
        vg.g_2.xml -> {
            if (u(key)) key
            else vg.a_2.e.replace(key, "_")
                .let { if (u(it)) it else null }
        }
    }

fun r(key: String, value: String?, accum: ug.a_2, out: vg.h_2) {
    // The key is always written. In HTML a null value alone gives the bare form for any key, while
    // an empty or key-equal value does so only for keys found in vg.a_2.d, which binarySearch
    // needs sorted and lowercase.
    accum.b(key)
    // In HTML, a boolean attribute without a distinct value is written as the bare key
    if (
        out.g == vg.g_2.html &&
        (value == null || (value.isEmpty() || value.equals(key, true)) &&
            vg.a_2.d.binarySearch(key.lowercase(Locale.ROOT)) >= 0)
    ) return
    // In XML, and for other HTML values, a null value is written as an empty quoted string.
    accum.b("=\"")
    vg.p_2.c(accum, value ?: "", out, 2)
    accum.a('"')
}

fun s(scrollMetrics: t1.b0_2, dragAmount: Float): Boolean {
    val delta = -dragAmount
    val remainingDistance = if (scrollMetrics.q()) delta else l(scrollMetrics)
    // Written as !(x > 0) so that NaN also yields true, which x <= 0 would not.
    return !(remainingDistance > 0)
}

fun <T> v(d: ue0.d_2?, function0: () -> T): oe0.t1_2 =
    oe0.t1_2(d, function0)

fun w(
    vmClass: le0.d_2,
    viewModelStore: ViewModelStore,
    extras: r7.c_2,
    scope: bl0.a_2
): ViewModel {
    val factory = gl0.b_2(vmClass, scope)
    val vmProvider = rc.n(viewModelStore, factory, extras)
    vmClass.qualifiedName
    // A class without a canonical name cannot be keyed, so it fails here.
    val canonicalName = yf.d_2.n(vmClass)
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key is that prefix plus the canonical name, so each class maps to one entry in the
    // store.
    return vmProvider.x("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", vmClass)
}
}
