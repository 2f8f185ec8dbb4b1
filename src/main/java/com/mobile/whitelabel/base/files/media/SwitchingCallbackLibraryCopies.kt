/*
 * Holds four captured values and a kind number as a two-argument function. invoke casts the
 * captured values and both call arguments according to the kind. Kinds 1 and 2 take an id and a
 * size, check the size and the flags, read from the captured source and write into shared
 * Ref.ObjectRef holders, so the results outlive each call. Kind 3 takes a composer and a
 * changed-bits int and runs a fixed sequence of composer calls around the content and the overlay.
 * Any other kind throws IllegalArgumentException.
 */
package com.mobile.whitelabel.base.files.media

import app.async.k_2
import app.actions.ActionDispatcher
import android.content.ContentResolver
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.button.ButtonEnabler
import ci0.g0_2
import ci0.l_2
import app.clicklisteners.MaintenanceRequestClickListener
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.DialogDismissHandler
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.filter.FilterValue
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.shawnlin.numberpicker.NumberPicker
import com.stripe.android.paymentsheet.verticalmode.w_2
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogOptionClickListener
import app.dialog.actions.DismissCallbackListener
import app.dialog.actions.MultiActionClickListener
import app.tasks.dispatch.MultiTaskHandler
import f4.e0
import modifier.r_2
import h4.i_2
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.listeners.ClickListener
import app.dispatch4.q_2
import overlays.OverlayContent
import app.snapshot.d1_2
import app.snapshot.n
import app.snapshot.o_2
import app.snapshot.s_2
import app.listings.search.QuickFilterSelectionHandler
import statehandlers.StateAction
import statehandlers.StateCallback
import videoedit.VideoEditAction

// Moved out of SwitchingCallback.kt unchanged (the class renamed): its library branches (okio-style zip
// extra-field parsing, a Compose overlay box) under obfuscated names. No app code builds these kinds;
// this file stays out of the build (duplicate of library code).
/**
 * Two-argument callback that dispatches on [lambdaId] and works on the four captured values.
 */
class SwitchingCallbackLibraryCopies(
    @JvmField val lambdaId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 and p2 must match each kind's casts: an Int and a Long for kinds 1 and 2, and the
     * composer and an Int for kind 3. Anything else throws at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (lambdaId) {
            // Any header id other than 21589 reads nothing from source and leaves all three
            // holders untouched.
            1 -> {
                val source = firstArg as l_2
                val modifiedDate = secondArg as Ref.ObjectRef<Any?>
                val accessedDate = thirdArg as Ref.ObjectRef<Any?>
                val createdDate = fourthArg as Ref.ObjectRef<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    if (dataSize < 1) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The byte is masked with 255 so it reads as 0 to 255, and only its low three
                    // bits are looked at.
                    val flags = source.readByte().toInt() and 255
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    // The required size counts the flags byte plus four bytes for each time that
                    // is present. Flags 1 needs 5, flags 3 needs 9 and flags 7 needs 13. A smaller
                    // data size throws before any time is read.
                    var requiredSize = if (hasModified) 5L else 1L
                    if (hasAccessed) {
                        requiredSize += 4
                    }
                    if (hasCreated) {
                        requiredSize += 4
                    }
                    if (dataSize < requiredSize) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // One read is made for each set flag, in modified, accessed, created order. An
                    // unset flag skips its read, not four bytes, so the later times are read right
                    // after.
                    if (hasModified) {
                        modifiedDate.element = source.p0()
                    }
                    if (hasAccessed) {
                        accessedDate.element = source.p0()
                    }
                    if (hasCreated) {
                        createdDate.element = source.p0()
                    }
                }
                return Unit
            }
            // Only tag 1 is handled, and any other tag returns Unit without reading. A second tag
            // 1, once the modified holder is set, throws. Tag 1 must be exactly 24 bytes, read as
            // three j() values in modified, accessed, created order.
            2 -> {
                val modifiedDateFromAt = firstArg as Ref.ObjectRef<Any?>
                val source2 = secondArg as g0_2
                val accessedDateFromAt = thirdArg as Ref.ObjectRef<Any?>
                val createdDateFromAt = fourthArg as Ref.ObjectRef<Any?>
                val attributeTag = p1 as Int
                val attributeSize = p2 as Long
                if (attributeTag == 1) {
                    if (modifiedDateFromAt.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    modifiedDateFromAt.element = source2.j()
                    accessedDateFromAt.element = source2.j()
                    createdDateFromAt.element = source2.j()
                }
                return Unit
            }
            3 -> {
                val modifier = firstArg as r_2
                val state = secondArg as d1_2
                val content = thirdArg as k_2
                val overlay = fourthArg as OverlayContent
                val composer = p1 as o_2
                val changed = p2 as Int
                // shouldRender is false only when the low two bits equal 2. For example, changed 6
                // gives false and changed 7 gives true. Both it and bit 0 go to P, whose answer
                // picks between building and S().
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.P(skipFlag, shouldRender)) {
                    var onPlaced = composerImpl.M()
                    // The same check runs again for onAction below. The composer's stored values
                    // are matched by the order they are read, so swapping these two blocks would
                    // hand each stored callback to the wrong slot.
                    val empty = n.a
                    // Remembered callbacks are created once and stored in the composition
                    if (onPlaced === empty) {
                        onPlaced = StateCallback(state, 2)
                        composerImpl.j0(onPlaced)
                    }
                    val boxModifier = e0.l(modifier, onPlaced as Function1<Any?, Unit>)
                    val measurePolicy = q_2.d(h3.c_2.a, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = h3.a_2.c(boxModifier, composerImpl)
                    val constructor = i_2.b
                    composerImpl.c0()
                    // S picks between k(constructor) and m0(). The five calls that follow always
                    // run in this order, before content.
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s2.i_2.G(measurePolicy, i_2.f, composerImpl)
                    s2.i_2.G(localMap, i_2.e, composerImpl)
                    s2.i_2.w(composerImpl, compositeKeyHash, i_2.g)
                    s2.i_2.C(composerImpl, i_2.h)
                    s2.i_2.G(materializedModifier, i_2.d, composerImpl)
                    content.invoke(composerImpl, 0)
                    var onAction = composerImpl.M()
                    if (onAction === empty) {
                        onAction = StateAction(state, 2)
                        composerImpl.j0(onAction)
                    }
                    // overlay.b runs after the content and gets 6 as its last argument.
                    overlay.b(onAction as Function0<Unit>, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind $lambdaId")
        }
    }
}
