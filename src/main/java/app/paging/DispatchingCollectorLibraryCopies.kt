/*
 * Routes each emitted value by type to one of fifteen branches, and any other type throws
 * IllegalArgumentException. In each branch, target and param are cast to whatever that branch
 * needs. Branches 1, 4, 5, 9, 10, 11 and 16 map or filter the value and pass the result to
 * target's emit. Branches 3, 14 and 15 keep a list of interactions and update a flag, a node or an
 * animated layer from it. Branch 7 runs loadPages, which reads state between holder.a.b() and
 * holder.a.c(null). loadPages then calls retryLoad for every load type whose state is ma.i0_2.
 */
package app.paging

import android.os.Build
import android.util.Log
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.documents.CachedFiles
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import java.io.File
import kotlin.collections.CollectionsKt
import kotlin.text.Regex
import leasedocs.DocumentSourceType
import leasedocs.HtmlContent
import leasedocs.HtmlDownload
import leasedocs.LeaseSigningUiState
import leasedocs.PdfContent
import leasedocs.PdfDownload
import leasedocs.SigningDocument
import app.lease.signing2.LeaseSigningViewModel
import location.CustomLocationProvider
import maps.StyleLoadedListener
import settings.SettingsValueSource
import app.transaction.GeneralTransactionMapper
import transactions.ItemTransform
import transactions.MappedItemTransform
import transforms.ListItemTransform

// Moved out of DispatchingCollector.kt unchanged (the class renamed): its library branches and the
// paging helpers loadPages and retryLoad, under obfuscated names. No app code builds these kinds;
// this file stays out of the build (duplicate of library code).
class DispatchingCollectorLibraryCopies(
    val type: Int,
    val target: Any?,
    val param: Any?
) : gh0.k_2<Any?> {

    /**
     * A target or param of the wrong type for its branch throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                val target = target as gh0.k_2<cc.c_2>
                // Takes the first non-null element of value.a; when that element is not a cc.c_2,
                // nothing is emitted.
                val currentState = (value as cc.i_2).a.firstOrNull { it != null } as? cc.c_2
                currentState?.let { state -> target.emit(state) }
            }

            2 -> {
                // Both offsets are packed longs, and the float compared is the one held in each
                // long's low 32 bits.
                val targetOffset = (value as n3.b_2).a
                val animatable = target as f1.d_2
                // Animate only when both offsets are specified and their y differs; otherwise jump.
                if (((animatable.d() as n3.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (targetOffset and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.d() as n3.b_2).a and 0xffffffffL).toInt())
                    != Float.fromBits((targetOffset and 0xffffffffL).toInt())
                ) {
                    // The animation built from animatable and targetOffset is handed to dh0.f0_2.A
                    // together with param.
                    dh0.f0_2.A(param as dh0.c0_2, null, null, b4.s0_2(animatable, targetOffset, null, 1), 3)
                } else {
                    animatable.e(n3.b_2(targetOffset))
                }
            }

            3 -> {
                val target = target as ArrayList<Any?>
                val param = param as s2.d1_2
                // A d_2 is added, and an e_2 removes the entry its a refers to. After adding d1
                // and d2 and then ending d1, one entry is left, so param stays true.
                if (value is l1.d_2) {
                    target.add(value)
                } else {
                    if (value is l1.e_2) {
                        target.remove(value.a)
                    }
                }
                param.value = target.isNotEmpty()
            }

            4 -> {
                val target = target as gh0.k_2<ma.g2_2>
                val mapper = param as GeneralTransactionMapper
                // The value goes through ItemTransform(2) first and then through the mapper-backed
                // MappedItemTransform; only the second result is emitted.
                val transformed = ma.c0_2.g(value as ma.g2_2, ItemTransform(2, null))
                val mappedFlow = ma.c0_2.f(transformed, MappedItemTransform(mapper, null))
                target.emit(mappedFlow)
            }

            5 -> {
                val inGetItem = (param as ma.j_2).e
                val downstream = target as gh0.k_2<Any?>
                val loadStates = value as ma.q_2
                // Wait until the pending item read has finished before passing the states on.
                if (inGetItem.value as Boolean) {
                    // Waits through gh0.s1_2.t on inGetItem before the states are emitted, so the
                    // emit never runs while the flag is still set.
                    dh0.f0_2.K()
                    gh0.s1_2.t(inGetItem, ma.e_2(2, null))
                }
                downstream.emit(loadStates)
            }

            6 -> {
                ma.w1_2.b(target as ma.w1_2, param as ma.o0, value as ma.d0_2)
            }

            7 -> loadPages(value as Unit)

            8 -> {
                val event = value as ma.b1_2
                // The event is logged only when verbose logging is enabled for the Paging tag;
                // logging never blocks the hand-off below.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val owner = target as ma.g_2
                // The event goes, together with owner and param, to dh0.f0_2.J on owner.a.
                dh0.f0_2.J(owner.a, j1.r2_2(event, owner, param as ma.g2_2, null, 13))
            }

            // Branches 9 to 11 each transform the event once and emit the result: with event.a,
            // with event.b, or through param's a.
            9 -> {
                val event = value as ma.b1_2
                (target as gh0.k_2<Any?>).emit(event.a(param as z30.g_2))
            }

            10 -> {
                val event = value as ma.b1_2
                (target as gh0.k_2<Any?>).emit(event.b(param as Function2<*, *, *>))
            }

            11 -> {
                val event = value as ma.b1_2
                (target as gh0.k_2<Any?>).emit((param as ma.s3_2).a(event))
            }

            12 -> {
                (target as nc.e_2).c(param as rc.p_2, value as nc.c_2)
            }

            14 -> {
                val interaction = value as l1.h_2
                val node = target as o2.a_2
                // An o_2 goes to W0 when F0 is set and to G0.g otherwise; every other interaction
                // updates the state layer.
                if (interaction is l1.o_2) {
                    if (node.F0) {
                        node.W0(interaction)
                    } else {
                        node.G0.g(interaction)
                    }
                } else {
                    val scope = param as dh0.c0_2
                    var stateLayer = node.C0
                    // The state layer is built once, on the first other interaction, from node's
                    // y0 and B0 with a start value of 0, and is then kept in node.C0.
                    if (stateLayer == null) {
                        stateLayer = b4.c0_2()
                        stateLayer.a = node.y0
                        stateLayer.b = node.B0
                        stateLayer.c = f1.e_2.a(0.0f)
                        stateLayer.d = ArrayList<l1.h_2>()
                        h4.o_2.h(node)
                        node.C0 = stateLayer
                    }
                    val interactions = stateLayer.d as ArrayList<l1.h_2>
                    // An f_2, d_2 or b_2 is added. A g_2, e_2, c_2 or a_2 removes the entry its a
                    // refers to. Any other type returns without animating.
                    when (interaction) {
                        is l1.f_2 -> interactions.add(interaction)
                        is l1.g_2 -> interactions.remove(interaction.a)
                        is l1.d_2 -> interactions.add(interaction)
                        is l1.e_2 -> interactions.remove(interaction.a)
                        is l1.b_2 -> interactions.add(interaction)
                        is l1.c_2 -> interactions.remove(interaction.a)
                        is l1.a_2 -> interactions.remove(interaction.a)
                        else -> return
                    }
                    // Nothing animates when the interaction that CollectionsKt.a0 picks from the
                    // list equals the one last recorded in stateLayer.e.
                    val newInteraction = CollectionsKt.a0(interactions) as l1.h_2?
                    if (stateLayer.e as l1.h_2? != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = (stateLayer.b as Function0<*>).invoke() as o2.b_2
                            val hovered = newInteraction is l1.f_2
                            // The target value comes from the rippleAlpha fields by type: c for
                            // f_2, b for d_2, a for b_2, and 0 for anything else.
                            val targetAlpha = if (hovered) {
                                rippleAlpha.c
                            } else if (newInteraction is l1.d_2) {
                                rippleAlpha.b
                            } else if (newInteraction is l1.b_2) {
                                rippleAlpha.a
                            } else {
                                0.0f
                            }
                            // f_2 keeps the default spec o2.f_2.a, while d_2 and b_2 get f1.b2_2
                            // built with 45.
                            var animationSpec: f1.b2_2 = o2.f_2.a
                            if (!hovered) {
                                if (newInteraction is l1.d_2) {
                                    animationSpec = f1.b2_2(45, f1.z_2.d, 2)
                                } else if (newInteraction is l1.b_2) {
                                    animationSpec = f1.b2_2(45, f1.z_2.d, 2)
                                }
                            }
                            dh0.f0_2.A(scope, null, null, f1.v1_2(stateLayer, targetAlpha, animationSpec, null), 3)
                        } else {
                            // With no interaction left, the spec depends on the one being left:
                            // only a b_2 gets f1.b2_2 built with 150.
                            val previous = stateLayer.e as l1.h_2?
                            var animationSpec: f1.b2_2 = o2.f_2.a
                            if (previous !is l1.f_2 && previous !is l1.d_2 && previous is l1.b_2) {
                                animationSpec = f1.b2_2(150, f1.z_2.d, 2)
                            }
                            dh0.f0_2.A(scope, null, null, i4.h3_2(27, stateLayer, animationSpec, null), 3)
                        }
                        // Recorded here so that the next call compares against it.
                        stateLayer.e = newInteraction
                    }
                }
            }

            15 -> {
                val target = target as ArrayList<Any?>
                if (value is l1.d_2) {
                    target.add(value)
                } else if (value is l1.e_2) {
                    target.remove(value.a)
                }
                // Follows the same add and remove rule as branch 3. node.a1() runs only when E0
                // actually flips, so a second add while the list is already non-empty changes
                // nothing.
                val focused = target.isNotEmpty()
                val node = param as p2.g4_2
                if (focused != node.E0) {
                    node.E0 = focused
                    node.a1()
                }
            }

            16 -> {
                val target = target as gh0.k_2<ma.g2_2>
                val list = param as ArrayList<*>
                // Emits value transformed with ListItemTransform over the list held in param.
                target.emit(ma.c0_2.g(value as ma.g2_2, ListItemTransform(list, null, 23)))
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The parameter only fixes the emitted type; nothing reads it.
     */
    suspend fun loadPages(lastLoadAccessTime: Unit) {
        val snapshot = target as ma.w1_2
        val holder = snapshot.j
        holder.a.b()
        val loadStates: ma.n0_2
        val pagingState: ma.b3_2
        // c(null) runs in finally, so every b() is paired with it even when reading the state
        // throws.
        try {
            val state = holder.b
            loadStates = state.j.Q()
            pagingState = state.a((snapshot.g.b as rc.n).d as ma.f4_2)
        } finally {
            holder.a.c(null)
        }
        val mediator = snapshot.e
        // With a mediator, every load type gathered into loadTypes by be0.q_2(2, loadTypes) is
        // passed to mediator.c with pagingState.
        if (mediator != null) {
            val loadTypes = ArrayList<ma.o0>()
            mediator.c.V(be0.q_2(2, loadTypes))
            for (loadType in loadTypes) {
                mediator.c(loadType, pagingState)
            }
        }
        val scope = param as dh0.c0_2
        // Checked in the order refresh, prepend, append; each type whose state is ma.i0_2 is
        // retried, so all three can run in one call.
        if (loadStates.a is ma.i0_2) {
            retryLoad(snapshot, scope, ma.o0.REFRESH)
        }
        if (loadStates.b is ma.i0_2) {
            retryLoad(snapshot, scope, ma.o0.PREPEND)
        }
        if (loadStates.c is ma.i0_2) {
            retryLoad(snapshot, scope, ma.o0.APPEND)
        }
    }

    /**
     * Loads [loadType] again; after a refresh whose state is no longer [ma.i0_2], [ma.w1_2.d] is started on [scope].
     */
    private suspend fun retryLoad(snapshot: ma.w1_2, scope: dh0.c0_2, loadType: ma.o0) {
        val holder = snapshot.j
        holder.a.b()
        try {
            snapshot.k(holder.b, loadType)
        } finally {
            holder.a.c(null)
        }
        // Refresh passes no hint. Prepend and append read their entry of holder.b.i under the same
        // b/c pairing, and that entry may be null.
        val hint = when (loadType) {
            ma.o0.REFRESH -> null
            else -> {
                holder.a.b()
                try {
                    holder.b.i.get(loadType) as ma.h4_2?
                } finally {
                    holder.a.c(null)
                }
            }
        }
        // The load is issued only after snapshot.k has run for this type and the hint has been
        // read.
        ma.w1_2.c(snapshot, loadType, hint)
        if (loadType == ma.o0.REFRESH) {
            holder.a.b()
            val refreshState: ma.l0_2
            try {
                refreshState = holder.b.j.A(ma.o0.REFRESH)
            } finally {
                holder.a.c(null)
            }
            if (refreshState !is ma.i0_2) {
                ma.w1_2.d(snapshot, scope)
            }
        }
    }
}
