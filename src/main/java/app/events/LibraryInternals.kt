/*
 * Converts library-level inputs into results through standalone functions that keep no state of
 * their own: navigation options from a builder lambda, app events merged into a persisted store,
 * Android bitmaps into compressed image stream objects, a Compose back-press handler, JVM
 * signatures and type-argument lists for descriptors, and a SQL row count. encodeBitmap hands raw
 * sample bytes to buildImageXObject. computeJvmSignature prints every type through toRuntimeType,
 * and getJvmFieldName builds on it. The two event functions are @Synchronized top-level functions,
 * so they share one lock on the file's class object.
 */
package app.events

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.webkit.URLUtil
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import com.google.android.gms.internal.measurement.j4_2
import com.mobile.whitelabel.base.extension.round
import com.mobile.whitelabel.enums.CheckoutFeeTypes
import com.mobile.whitelabel.enums.FeeResponsible
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.checkout.Fee
import com.mobile.whitelabel.models.payments.checkout.FeeSettings
import com.stripe.android.identity.ui.k0_2
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogPresenter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.util.Calendar
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile

// Moved out of AppHelpers.kt unchanged: these are copies of library internals (navigation's NavOptions
// builder, the Facebook SDK's app-event store, pdfbox's image encoders, the Compose back handler,
// kotlin-reflect's type helpers, Room's changes() query) under obfuscated names. No app code calls
// them; the served libraries hold the real ones, so this file stays out of the build (duplicate of
// library classes), while AppHelpers.kt keeps the app's own helpers.
fun og0.z_2.toRuntimeType(): qf0.k_2 = j0.e_2.r(this, qf0.r_2.k, yg0.d_2.a) as qf0.k_2

/**
 * Applies optionsBuilder to a fresh da.r0_2, copies its fields into its inner builder a, then
 * constructs da.q0_2 from that builder. Which constructor arguments are used depends only on
 * whether a route string ends up in builder.d.
 */
fun buildNavOptions(optionsBuilder: da.r0_2.() -> Unit): da.q0_2 {
    val navActionBuilder = da.r0_2().apply(optionsBuilder)
    val builder = navActionBuilder.a
    builder.a = navActionBuilder.b
    builder.b = navActionBuilder.c
    val popUpToRoute = navActionBuilder.e
    // A non-null e takes precedence: it becomes builder.d and builder.c is forced to -1. Otherwise
    // builder.c takes d and any earlier builder.d is cleared, so a route and a numeric value are
    // never both kept.
    if (popUpToRoute != null) {
        builder.d = popUpToRoute
        builder.c = -1
    } else {
        builder.c = navActionBuilder.d
        builder.d = null
    }
    builder.e = navActionBuilder.f
    builder.f = navActionBuilder.g

    val route = builder.d
    return if (route != null) {
        da.q0_2(
            builder.a,
            builder.b,
            "android-app://androidx.navigation/$route".hashCode(),
            builder.e,
            builder.f,
            builder.g,
            builder.h,
            builder.i,
            builder.j
        ).apply {
            j = route
        }
    } else {
        // Without a route, the value copied into builder.c passes through unchanged, and j keeps
        // whatever the constructor gives it.
        da.q0_2(
            builder.a,
            builder.b,
            builder.c,
            builder.e,
            builder.f,
            builder.g,
            builder.h,
            builder.i,
            builder.j
        )
    }
}

/**
 * Merges every key of eventsToPersist into the store from mf.h_2.a() and writes the whole store
 * back with mf.h_2.b. The shared lock keeps this read-modify-write from interleaving with
 * accumulateAppEvent.
 */
@Synchronized
fun persistEvents(eventsToPersist: com.bumptech.glide.h_2) {
    // When jg.a_2.b reports true for AppHelpers, nothing is read or written. The same class key
    // goes to jg.a_2.a on failure.
    if (jg.a_2.b(AppHelpers::class.java)) {
        return
    }
    try {
        val persistedEvents = mf.h_2.a()

        // Each key must map to a value. A null lookup raises IllegalStateException through error,
        // the catch hands it to jg.a_2.a, and the store is not written back.
        for (accessTokenAppId in eventsToPersist.e() as Set<mf.b_2>) {
            persistedEvents.a(
                accessTokenAppId,
                (eventsToPersist.b(accessTokenAppId) ?: error("Required value was null.")).b()
            )
        }

        mf.h_2.b(persistedEvents)
    } catch (t: Throwable) {
        jg.a_2.a(AppHelpers::class.java, t)
    }
}

/**
 * Runs the same read, merge and write cycle as persistEvents for a single key and its events,
 * under the same lock and with the same early return and error routing.
 */
@Synchronized
fun accumulateAppEvent(
    accessTokenAppIdPair: mf.b_2,
    appEvents: mf.v_2
) {
    if (jg.a_2.b(AppHelpers::class.java)) {
        return
    }
    try {
        val persistedEvents = mf.h_2.a()
        persistedEvents.a(accessTokenAppIdPair, appEvents.b())
        mf.h_2.b(persistedEvents)
    } catch (t: Throwable) {
        jg.a_2.a(AppHelpers::class.java, t)
    }
}

/**
 * Compresses reducedCosImage with the filter looked up for yb0.j_2.w1 and copies the result into a
 * new stream obtained from writer. It then wraps that stream in jc0.b_2 and records w1, the value
 * 8, width, height and colorSpace's C() value (null when colorSpace is null) on pdImage.a.b. The
 * input must be uncompressed samples laid out row by row, as encodeBitmap produces them.
 */
fun buildImageXObject(
    writer: dc0.a_2,
    reducedCosImage: ByteArray,
    width: Int,
    height: Int,
    colorSpace: kc0.b_2?
): jc0.b_2 {
    // Half the input size is only an initial capacity; ByteArrayOutputStream grows if the
    // compressed data is larger.
    val baos = ByteArrayOutputStream(reducedCosImage.size / 2)
    val filter = zb0.i_2.b.a(yb0.j_2.w1)
    filter.c(ByteArrayInputStream(reducedCosImage), baos, yb0.d_2())
    val out: ByteArray = baos.toByteArray()
    val bais = ByteArrayInputStream(out)
    val stream = writer.a.V()
    // use closes the stream's output after the copy, including when the copy throws.
    stream.Y0().use { output -> j4_2.l(bais, output) }
    val pdImage = jc0.b_2(stream, yb0.j_2.K1)
    (pdImage.a.b as yb0.q_2).R0(yb0.j_2.t1, yb0.j_2.w1)
    (pdImage.a.b as yb0.q_2).P0(yb0.j_2.F0, 8)
    (pdImage.a.b as yb0.q_2).P0(yb0.j_2.Y2, width)
    (pdImage.a.b as yb0.q_2).P0(yb0.j_2.G1, height)
    (pdImage.a.b as yb0.q_2).R0(yb0.j_2.R0, colorSpace?.C())
    return pdImage
}

/**
 * Takes the owner from la.a_2.a() first, then f.k_2.a(), and throws IllegalStateException when
 * neither is provided. The dispatcher is remembered per owner and the handler per dispatcher and
 * call site, so recompositions reuse them. After each composition, a SideEffect runs es.h0_2 with
 * the handler and the latest onBack. The DisposableEffect keyed on dispatcher and handler is
 * redone when either changes and disposed when this composable leaves.
 */
@Composable
fun HandleBackPress(enabled: Boolean = true, onBack: () -> Unit) {
    val owner = la.a_2.a() ?: f.k_2.a()
        ?: throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")

    // The owner may implement either interface; whichever cast fails yields null, and g.b_2
    // receives both results.
    val dispatcher = remember(owner) {
        g.b_2(
            (owner as? ka.d_2)?.navigationEventDispatcher,
            (owner as? e.c0_2)?.onBackPressedDispatcher
        )
    }

    // The composite key hash differs per position in the composition, so two HandleBackPress calls
    // at different places get separate handlers.
    val compositeKey = currentCompositeKeyHashCode
    val backHandler = remember(dispatcher, compositeKey) {
        f.f_2(f.c_2(compositeKey, owner)).apply {
            c = com.stripe.android.view.q_2(14)
        }
    }

    val updateOnBack = remember(backHandler, onBack) { es.h0_2(2, backHandler, onBack) }
    SideEffect(updateOnBack)

    val onEnabledChanged = remember(backHandler, enabled) { k0_2(backHandler, enabled, 2) }
    p7.b_2.a(enabled, backHandler, null, onEnabledChanged)

    val registration = remember(dispatcher, backHandler) { e60.b_2(6, dispatcher, backHandler) }
    DisposableEffect(dispatcher, backHandler, registration)
}

/**
 * Runs content with the composition local i2.k0_2.a bound to null.
 */
@Composable
fun DrawIconComposable(content: @Composable () -> Unit) {
    CompositionLocalProvider(i2.k0_2.a.b(null), content)
}

/**
 * For a non-inner classifier whose f_3() is not a ue0.b_2, returns only the declared parameters
 * i(). Otherwise it gathers parameters from the sequence ah0.r_2.f(this, eg0.b_2.b) through the
 * ah0.w_2 helpers, adds those of the first enclosing ue0.f_2's n(), and appends a ue0.e_2 copy of
 * each. Every copy receives owned.size, so 2 own parameters plus 1 gathered give 3 results, the
 * extra one built with 2.
 */
fun ue0.j_2.getAllTypeParameters(): List<ue0.q0_2> {
    val owned = this.i()
    if (!this.isInner && this.f_3() !is ue0.b_2) return owned

    val typeParameters = ah0.w_2.r(
        ah0.w_2.m(
            ah0.w_2.i(ah0.j_2(ah0.w_2.h(ah0.r_2.f(this, eg0.b_2.b), 1), ue0.q_2.d), ue0.q_2.e),
            ue0.q_2.f
        )
    )

    val containingNontrivialEnclosingClass = ah0.w_2.h(ah0.r_2.f(this, eg0.b_2.b), 1)
        .mapNotNull { it as? ue0.f_2 }
        .firstOrNull()

    val parametersFromClassExtendingBase = containingNontrivialEnclosingClass?.n()?.parameters ?: emptyList()

    // When nothing was gathered, a fresh i() is returned instead of the owned list.
    return if (typeParameters.isEmpty() && parametersFromClassExtendingBase.isEmpty()) {
        this.i()
    } else {
        val extendedTypeParametersList = (typeParameters + parametersFromClassExtendingBase).map { typeParameter ->
            ue0.e_2(typeParameter, this, owned.size)
        }
        owned + extendedTypeParametersList
    }
}

// Bit 0 of flags appends the return type, bit 1 prepends the name.
fun ue0.t_2.computeJvmSignature(flags: Int): String {
    val descriptor = this
    val withReturnType = (flags and 1) != 0
    val withName = (flags and 2) != 0
    return StringBuilder().apply {
        if (withName) {
            // Constructors print as <init>. Any other descriptor is cast to xe0.l_2, which throws
            // ClassCastException if it is not one.
            append(if (descriptor is ue0.k_2) "<init>" else (descriptor as xe0.l_2).name.b())
        }
        append("(")
        // H(), when present, is printed before the value parameters, each converted through
        // toRuntimeType.
        descriptor.H()?.let { append(it.type.toRuntimeType()) }
        for (p in descriptor.y()) {
            append((p as xe0.s0_2).type.toRuntimeType())
        }
        append(")")
        // Constructors always end in V. Other descriptors print V only when re0.i_2.E matches
        // re0.o_2.d, og0.a1_2.e is false and the descriptor is not an xe0.j0_2; otherwise the
        // return type's runtime form follows. So flags 3 gives name(params)return, 1 gives
        // (params)return, and 0 gives (params).
        if (withReturnType) {
            if (descriptor is ue0.k_2) {
                append("V")
            } else {
                val returnType = descriptor.returnType!!
                if (re0.i_2.E(returnType, re0.o_2.d) &&
                    !og0.a1_2.e(descriptor.returnType!!) &&
                    descriptor !is xe0.j0_2
                ) {
                    append("V")
                } else {
                    append(descriptor.returnType!!.toRuntimeType())
                }
            }
        }
    }.toString()
}

/**
 * Yields a name only when ag0.e_2.n is false, the container is a ue0.f_2 whose name.b is false,
 * and a() is an xe0.l0_2. In that case the property's signature is built with flags 3 (name and
 * return type) and passed with the container to le0.l0_2.G. Every other path returns null.
 */
fun ue0.b_2.getJvmFieldName(): String? {
    if (!ag0.e_2.n(this)) {
        val containingDeclaration = f_3() as? ue0.f_2
        if (containingDeclaration != null && !containingDeclaration.name.b) {
            val property = a() as? xe0.l0_2
            if (property != null) {
                return le0.l0_2.G(containingDeclaration, property.computeJvmSignature(3))
            }
        }
    }
    return null
}

/**
 * Maps by declaration order, so reordering og0.d1_2's constants changes the result. Ordinals 0, 1
 * and 2 give INV, IN and OUT, and any other ordinal throws rd0.p_2.
 */
fun og0.d1_2.toProjectionKind(): sg0.i_2 = when (ordinal) {
    0 -> sg0.i_2.INV
    1 -> sg0.i_2.IN
    2 -> sg0.i_2.OUT
    else -> throw rd0.p_2(0)
}

/**
 * ALPHA_8 bitmaps become one packed 8-bit sample per pixel with colour space kc0.d_2.a. Other
 * configs are split into three bytes per pixel with kc0.e_2.b, plus a separate alpha image when
 * hasAlpha() is true. Rows are read one at a time into a width-sized buffer, so memory for pixel
 * ints stays at one row.
 */
fun encodeBitmap(writer: dc0.a_2, image: Bitmap): jc0.b_2 {
    val pdImage: jc0.b_2

    if (image.config == Bitmap.Config.ALPHA_8) {
        val height = image.height
        val width = image.width
        val rgb = IntArray(width)
        val bitsPerRow = width * 8
        // Rounds bits per row up to whole bytes: width 3 gives 24 bits, which is 3 bytes, so the
        // capacity is 3 * height. At 8 bits per sample the remainder is always 0.
        val baos = ByteArrayOutputStream((bitsPerRow / 8 + if (bitsPerRow % 8 == 0) 0 else 1) * height)
        val packer = wb0.c_2(baos)
        for (y in 0 until height) {
            image.getPixels(rgb, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                packer.e(8, (rgb[x] and 0xFF).toLong())
            }
            packer.a()
            // pad each row up to a whole byte
            val bitOffset = packer.d
            if (bitOffset != 0) {
                packer.e(8 - bitOffset, 0L)
            }
        }
        packer.a()
        packer.b(packer.b)
        packer.close()

        val out: ByteArray = baos.toByteArray()
        pdImage = buildImageXObject(writer, out, image.width, image.height, kc0.d_2.a)
    } else {
        // extract red, green and blue components
        val height = image.height
        val width = image.width
        val pixels = IntArray(width)
        // Three bytes per pixel: a 2×2 bitmap needs 12 bytes.
        val rgbValues = ByteArray(width * height * 3)
        // One byte per pixel, using the same rounding as the ALPHA_8 branch. Without alpha the
        // array is empty and the loop never writes to it.
        val alphaValues = if (image.hasAlpha()) {
            val bitsPerRow = width * 8
            ByteArray((bitsPerRow / 8 + if (bitsPerRow % 8 == 0) 0 else 1) * height)
        } else {
            ByteArray(0)
        }
        var rgbIdx = 0
        var alphaIdx = 0
        for (y in 0 until height) {
            image.getPixels(pixels, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                val pixel = pixels[x]
                // Shifts take red, green and blue from the ARGB colour int: 0x80FF4020 gives 0xFF,
                // 0x40 and 0x20, and 0x80 goes to the alpha array below.
                rgbValues[rgbIdx] = (pixel shr 16 and (0xFF)).toByte()
                rgbValues[rgbIdx + 1] = (pixel shr 8 and (0xFF)).toByte()
                rgbValues[rgbIdx + 2] = (pixel and (0xFF)).toByte()
                rgbIdx += 3
                if (image.hasAlpha()) {
                    alphaValues[alphaIdx] = (pixel shr 24 and (0xFF)).toByte()
                    alphaIdx++
                }
            }
        }

        pdImage = buildImageXObject(writer, rgbValues, image.width, image.height, kc0.e_2.b)
        // The alpha samples become their own object, linked from the colour image under
        // yb0.j_2.I2.
        if (image.hasAlpha()) {
            val alphaImage = buildImageXObject(writer, alphaValues, image.width, image.height, kc0.d_2.a)
            (pdImage.a.b as yb0.q_2).Q0(yb0.j_2.I2, alphaImage)
        }
    }
    return pdImage
}

/**
 * Returns null for a null classifier or when qg0.l_2.f is true. A non-inner classifier takes every
 * argument from argumentsOffset to the end. An inner one takes exactly its own i().size arguments
 * and recurses into its container from the end index. For example, an inner class with 1 parameter
 * in a type with 2 arguments takes index 0, and its container takes index 1.
 */
fun buildTypeHolder(type: og0.d0_2, classifier: ue0.j_2?, argumentsOffset: Int): ne.a0_2? {
    if (classifier == null || qg0.l_2.f(classifier)) return null
    val toIndex = classifier.i().size + argumentsOffset
    if (!classifier.isInner) {
        if (toIndex != type.A().size) {
            ag0.e_2.n(classifier)
        }
        return ne.a0_2(classifier, type.A().subList(argumentsOffset, type.A().size), null)
    }
    val arguments = type.A().subList(argumentsOffset, toIndex)
    return ne.a0_2(classifier, arguments, buildTypeHolder(type, classifier.f_3() as? ue0.j_2, toIndex))
}

/**
 * Prepares SELECT changes() on the connection, calls w0, then reads column 0 as a Long narrowed to
 * Int. use closes the statement even when reading throws. SQLite's changes() counts rows modified
 * by the most recent INSERT, UPDATE or DELETE on that connection.
 */
fun changedRowCount(connection: hb.a_2): Int =
    connection.A0("SELECT changes()").use { statement ->
        statement.w0()
        statement.getLong(0).toInt()
    }

