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

var initialized: Boolean = false
var cachedMethod: Method? = null

@Volatile
var useThemedDrawable: Boolean = true

abstract class AppHelpers {
    abstract fun setLoadingState(isLoading: Boolean)

    abstract fun setRefreshingState(isRefreshing: Boolean)

    abstract fun setProgress(progress: Int)

    abstract fun isActive(): Boolean

}
fun og0.z_2.toRuntimeType(): qf0.k_2 = j0.e_2.r(this, qf0.r_2.k, yg0.d_2.a) as qf0.k_2

fun buildNavOptions(optionsBuilder: da.r0_2.() -> Unit): da.q0_2 {
    val navActionBuilder = da.r0_2().apply(optionsBuilder)
    val builder = navActionBuilder.a
    builder.a = navActionBuilder.b
    builder.b = navActionBuilder.c
    val popUpToRoute = navActionBuilder.e
    if (popUpToRoute != null) {
        builder.d = popUpToRoute
        // -1 marks that the pop target is given by route, not by id.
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

@Synchronized
fun persistEvents(eventsToPersist: com.bumptech.glide.h_2) {
    if (jg.a_2.b(AppHelpers::class.java)) {
        return
    }
    try {
        val persistedEvents = mf.h_2.a()

        for (accessTokenAppId in eventsToPersist.e() as Set<mf.b_2>) {
            // A key with no value throws here. The catch below swallows it and the write below is
            // skipped, so none of the batch is persisted.
            persistedEvents.a(
                accessTokenAppId,
                (eventsToPersist.b(accessTokenAppId) ?: error("Required value was null.")).b()
            )
        }

        mf.h_2.b(persistedEvents)
    } catch (t: Throwable) {
        // Errors go to jg.a_2.a and never reach the caller.
        jg.a_2.a(AppHelpers::class.java, t)
    }
}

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

fun buildImageXObject(
    writer: dc0.a_2,
    reducedCosImage: ByteArray,
    width: Int,
    height: Int,
    colorSpace: kc0.b_2?
): jc0.b_2 {
    // Half the input size is only the starting capacity. The stream grows as needed.
    val baos = ByteArrayOutputStream(reducedCosImage.size / 2)
    // The same w1 picks the encoder here and is written under t1 below, so change both together.
    val filter = zb0.i_2.b.a(yb0.j_2.w1)
    filter.c(ByteArrayInputStream(reducedCosImage), baos, yb0.d_2())
    val out: ByteArray = baos.toByteArray()
    val bais = ByteArrayInputStream(out)
    val stream = writer.a.V()
    stream.Y0().use { output -> j4_2.l(bais, output) }
    val pdImage = jc0.b_2(stream, yb0.j_2.K1)
    (pdImage.a.b as yb0.q_2).R0(yb0.j_2.t1, yb0.j_2.w1)
    (pdImage.a.b as yb0.q_2).P0(yb0.j_2.F0, 8)
    (pdImage.a.b as yb0.q_2).P0(yb0.j_2.Y2, width)
    (pdImage.a.b as yb0.q_2).P0(yb0.j_2.G1, height)
    (pdImage.a.b as yb0.q_2).R0(yb0.j_2.R0, colorSpace?.C())
    return pdImage
}

fun launchWithErrorDialog(
    dialog: DialogHolder2,
    context: Context,
    dialogDescription: DialogDescription,
    showClipboard: Boolean,
    launchActivity: () -> Unit
) {
    try {
        // Any Exception thrown here, such as no activity to handle the intent, is replaced by a
        // dialog and not rethrown.
        launchActivity()
    } catch (e: Exception) {
        // dialog must be a DialogPresenter, or the cast throws ClassCastException.
        if (showClipboard) {
            (dialog as DialogPresenter).showConfirmDialog(
                DialogDescription(
                    dialogTitle = dialogDescription.dialogTitle,
                    dialogMessage = dialogDescription.dialogMessage,
                    positiveButtonTitle = dialogDescription.positiveButtonTitle,
                    negativeButtonTitle = dialogDescription.negativeButtonTitle
                ),
                {
                    // The copy action puts dialogTitle on the clipboard, so callers place the text
                    // to copy in the title.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(dialogDescription.dialogTitle, dialogDescription.dialogTitle)
                    )
                },
                {}
            )
        } else {
            (dialog as DialogPresenter).showDescribedDialog(
                DialogDescription(
                    dialogTitle = dialogDescription.dialogTitle,
                    dialogMessage = dialogDescription.dialogMessage
                ),
                {}
            )
        }
    }
}

fun getRecurringAmount(recurring: LeaseRecurring?, contact: ClientContact?): Double {
    // The autopay amount is used only when autopay has an id, is not explicitly disabled (null
    // counts as enabled) and has an amount. Otherwise recurring must be non-null, or the fallback
    // throws.
    return if (recurring?.autopay?.id != null &&
        (recurring?.autopay?.isEnabled != false) &&
        recurring?.autopay?.amount != null
    ) {
        recurring?.autopay?.amount!!
    } else {
        recurring!!.amount(contact)
    }
}

fun openUrlInBrowser(context: Context, url: String, dialog: DialogHolder2) {
    val webpage = url.let {
        if (URLUtil.isValidUrl(it)) {
            it
        } else {
            "https://$it"
        }
    }
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(webpage)

    val dialogDescription = DialogDescription(
        webpage,
        context.getString(R.string.message_browser_error),
        context.getString(R.string.copy_link)
    )
    val chooser = Intent.createChooser(intent, null)
    launchWithErrorDialog(
        dialog,
        context,
        dialogDescription,
        true
    ) {
        context.startActivity(chooser)
    }
}

fun openFileWithErrorDialog(context: Context, dialog: DialogHolder2, uri: Uri) {
    launchWithErrorDialog(
        dialog,
        context,
        DialogDescription(
            context.getString(R.string.error),
            context.getString(R.string.message_file_error),
            context.getString(R.string.ok)
        ),
        true
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        // Lets the receiving app read the content at uri. setFlags replaces any flags set earlier.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            intent
        )
    }
}

fun sendMessageIntent(
    context: Context,
    recipient: String,
    uri: String,
    dialog: DialogHolder2,
    vararg extras: Pair<String?, String?>?
) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
    extras.forEach { pair ->
        if (pair != null) {
            intent.putExtra(pair.first, pair.second)
        }
    }
    val dialogDescription = DialogDescription(
        dialogTitle = recipient,
        dialogMessage = context.getString(R.string.message_on_message_error)
    )
    dialogDescription.positiveButtonTitle = context.getString(R.string.copy_email)
    val chooser = Intent.createChooser(intent, null)
    launchWithErrorDialog(
        dialog,
        context,
        dialogDescription,
        true
    ) {
        context.startActivity(chooser)
    }
}

fun openNotificationSettings(context: Context) {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // Needed when context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Older settings screens read "app_package" and "app_uid", and newer ones read
    // EXTRA_APP_PACKAGE, so all are sent.
    intent.putExtra("app_package", context.packageName)
    intent.putExtra(
        "app_uid",
        context.applicationInfo.uid
    )
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivity(intent)
}

fun dialPhoneWithFallback(context: Context, phone: String, dialog: DialogHolder2) {
    launchWithErrorDialog(
        dialog,
        context,
        DialogDescription(
            ml0.e_2.g0(phone)?.second ?: phone,
            context.getString(R.string.message_phone_error),
            context.getString(R.string.label_copy_number),
            context.getString(R.string.ok)
        ),
        true
    ) {
        // ACTION_DIAL only fills in the dialer and needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        val uri = Uri.parse("tel:$phone")
        intent.setData(uri)
        context.startActivity(intent)
    }
}

fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
    try {
        // initialize = false keeps static initializers from running. Only ClassNotFoundException
        // maps to null.
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }

@Composable
fun HandleBackPress(enabled: Boolean = true, onBack: () -> Unit) {
    // Throws if neither owner local is provided.
    val owner = la.a_2.a() ?: f.k_2.a()
        ?: throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")

    val dispatcher = remember(owner) {
        g.b_2(
            (owner as? ka.d_2)?.navigationEventDispatcher,
            (owner as? e.c0_2)?.onBackPressedDispatcher
        )
    }

    val compositeKey = currentCompositeKeyHashCode
    // The handler is rebuilt when the dispatcher or this call's composite key changes.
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

@Composable
fun DrawIconComposable(content: @Composable () -> Unit) {
    CompositionLocalProvider(i2.k0_2.a.b(null), content)
}

fun ByteArray?.cloneIfNotNull(): ByteArray? {
    return this?.clone()
}

/**
 * Starts from size + 1 and walks the bytes from last to first, so null gives 0 and an empty array
 * gives 1. Example [1, 2]: 3, then 3*257 xor 2 = 769, then 769*257 xor 1 = 197632. Bytes are
 * sign-extended, so -1 flips all 32 bits, and the product wraps on overflow.
 */
fun hashBytes(bytes: ByteArray?): Int {
    if (bytes == null) return 0
    var hash = bytes.size + 1
    for (index in bytes.indices.reversed()) {
        hash = hash * 257 xor bytes[index].toInt()
    }
    return hash
}

fun checkArgument(message: String, expr: Boolean) {
    require(expr) { message }
}

fun checkArgument(arg: Long, message: String, expr: Boolean) {
    require(expr) {
        mf.o_2.r(message, arg)
    }
}

fun checkState(message: String, expr: Boolean) {
    check(expr) { message }
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid indices run from 0 until size. A negative size with an out-of-range index throws
    // IllegalArgumentException instead.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            when {
                index < 0 -> mf.o_2.r("%s (%s) must not be negative", "index", index)
                size < 0 -> throw IllegalArgumentException(oe0.u_2.n(size, "negative size: "))
                else -> mf.o_2.r("%s (%s) must be less than size (%s)", "index", index, size)
            }
        )
    }
}

fun checkNotNull(reference: Any?, message: String) {
    if (reference == null) {
        throw NullPointerException(message)
    }
}

fun formatPositionMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> mf.o_2.r("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException(oe0.u_2.n(size, "negative size: "))
        else -> mf.o_2.r("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // index may equal size, one past the last element.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(formatPositionMessage(index, size, "index"))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Requires 0 <= start <= end <= size. The message checks start first, then end, then order:
    // start 3, end 2, size 5 gives "end index (2) must not be less than start index (3)".
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start < 0 || start > size -> formatPositionMessage(start, size, "start index")
                end < 0 || end > size -> formatPositionMessage(end, size, "end index")
                else -> mf.o_2.r("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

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

    return if (typeParameters.isEmpty() && parametersFromClassExtendingBase.isEmpty()) {
        this.i()
    } else {
        // Inherited parameters follow the class's own ones, indexed from owned.size.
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
            // Constructors are named "<init>" and always report "V" as their return type below.
            append(if (descriptor is ue0.k_2) "<init>" else (descriptor as xe0.l_2).name.b())
        }
        append("(")
        descriptor.H()?.let { append(it.type.toRuntimeType()) }
        for (p in descriptor.y()) {
            append((p as xe0.s0_2).type.toRuntimeType())
        }
        append(")")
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

fun ue0.b_2.getJvmFieldName(): String? {
    if (!ag0.e_2.n(this)) {
        val containingDeclaration = f_3() as? ue0.f_2
        if (containingDeclaration != null && !containingDeclaration.name.b) {
            val property = a() as? xe0.l0_2
            if (property != null) {
                // Flags 3 asks for both the name and the return type.
                return le0.l0_2.G(containingDeclaration, property.computeJvmSignature(3))
            }
        }
    }
    return null
}

/**
 * Maps by ordinal, so reordering the og0.d1_2 constants changes the result. Any ordinal past 2
 * throws.
 */
fun og0.d1_2.toProjectionKind(): sg0.i_2 = when (ordinal) {
    0 -> sg0.i_2.INV
    1 -> sg0.i_2.IN
    2 -> sg0.i_2.OUT
    else -> throw rd0.p_2(0)
}

fun encodeBitmap(writer: dc0.a_2, image: Bitmap): jc0.b_2 {
    val pdImage: jc0.b_2

    if (image.config == Bitmap.Config.ALPHA_8) {
        val height = image.height
        val width = image.width
        val rgb = IntArray(width)
        val bitsPerRow = width * 8
        // Row size is bitsPerRow rounded up to whole bytes. At 8 bits per pixel that is width
        // bytes, so width 10 and height 4 give a 40-byte buffer.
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
        // Three bytes per pixel, row after row, in R, G, B order.
        val rgbValues = ByteArray(width * height * 3)
        val alphaValues = if (image.hasAlpha()) {
            val bitsPerRow = width * 8
            ByteArray((bitsPerRow / 8 + if (bitsPerRow % 8 == 0) 0 else 1) * height)
        } else {
            // Without alpha this empty array is never written or read.
            ByteArray(0)
        }
        var rgbIdx = 0
        var alphaIdx = 0
        for (y in 0 until height) {
            image.getPixels(pixels, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                val pixel = pixels[x]
                // getPixels returns ARGB ints: red in bits 16-23, green in 8-15, blue in 0-7,
                // alpha in 24-31. Example: 0x80FF4020 stores FF, 40, 20 and alpha 80.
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
        if (image.hasAlpha()) {
            // The alpha plane becomes its own image of the same size, attached to the color
            // image's dictionary.
            val alphaImage = buildImageXObject(writer, alphaValues, image.width, image.height, kc0.d_2.a)
            (pdImage.a.b as yb0.q_2).Q0(yb0.j_2.I2, alphaImage)
        }
    }
    return pdImage
}

fun getDrawableCompat(
    appContext: Context,
    context: Context,
    id: Int,
    theme: Resources.Theme?
): Drawable? {
    try {
        if (useThemedDrawable) {
            return getThemedDrawable(context, id, theme)
        }
    } catch (ignored: NoClassDefFoundError) {
        // After a NoClassDefFoundError the flag stays false, and every later call skips the themed
        // path.
        useThemedDrawable = false
    } catch (e: IllegalStateException) {
        // Rethrown for the app's own package. For another package's context, plain getDrawable is
        // used instead.
        if (appContext.packageName == context.packageName) {
            throw e
        }
        return context.getDrawable(id)
    } catch (ignored: Resources.NotFoundException) {
    }
    // Reached after a missing resource or when the themed path is off. A null theme falls back to
    // the context's own.
    val drawableTheme = theme ?: context.theme
    val resources = context.resources
    return resources.getDrawable(
        id,
        drawableTheme
    )
}

fun getThemedDrawable(context: Context, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? {
    var themeContext = context
    if (theme != null) {
        val themeWrapper = p.d_2(context, theme)
        themeWrapper.applyOverrideConfiguration(theme.resources.configuration)
        themeContext = themeWrapper
    }
    return g0.d_2.D(themeContext, id)
}

fun buildTypeHolder(type: og0.d0_2, classifier: ue0.j_2?, argumentsOffset: Int): ne.a0_2? {
    if (classifier == null || qg0.l_2.f(classifier)) return null
    val toIndex = classifier.i().size + argumentsOffset
    if (!classifier.isInner) {
        if (toIndex != type.A().size) {
            ag0.e_2.n(classifier)
        }
        // A non-inner classifier takes every remaining argument and ends the chain.
        return ne.a0_2(classifier, type.A().subList(argumentsOffset, type.A().size), null)
    }
    // An inner classifier takes as many arguments as it has own parameters, starting at
    // argumentsOffset, and passes the rest to its outer class. Example: an inner class with 2
    // parameters inside an outer class with 1, arguments [A, B, C]. The inner class gets [A, B]
    // and the outer class gets [C] from offset 2.
    val arguments = type.A().subList(argumentsOffset, toIndex)
    return ne.a0_2(classifier, arguments, buildTypeHolder(type, classifier.f_3() as? ue0.j_2, toIndex))
}

fun getFeesForPaymentType(
    settings: FeeSettings,
    sourceType: PaymentTypes
): ArrayList<Fee> {
    val isCreditCard = sourceType == PaymentTypes.CARD
    val isBankAccount = sourceType == PaymentTypes.BANK_ACCOUNT
    val chargeFees = settings.stripeConnectSettings.chargeResponsible == FeeResponsible.PAYER.value
    val achFees =
        settings.stripeConnectSettings.achResponsible == FeeResponsible.PAYER.value

    return when {
        isCreditCard && chargeFees -> {
            //make these payable only if responsible is PAYER.value
            settings.stripeConnectSettings.cardFee
        }

        isBankAccount && achFees -> {
            //make these payable only if responsible is PAYER.value
            settings.stripeConnectSettings.bankAccountFee
        }

        else -> ArrayList()
    }
}

fun calculateGrossAmount(
    amount: Double,
    feeSettings: FeeSettings,
    sourceType: PaymentTypes
): Double {
    // Only the first PERCENT and the first FIXED entry count. A missing one is taken as 0.0, so an
    // empty fee list yields 0.0.
    val percentFee = getFeesForPaymentType(feeSettings, sourceType)
        .firstOrNull { it.type == CheckoutFeeTypes.PERCENT.value }?.size ?: 0.0
    val fixedFee = getFeesForPaymentType(feeSettings, sourceType)
        .firstOrNull { it.type == CheckoutFeeTypes.FIXED.value }?.size ?: 0.0

    //gross = (amount + dollar_fee) / (1 - percent_fee)
    val grossAmount = ((amount + fixedFee) / (1 - round(percentFee / 100, 4))) - amount

    // The result is only the fee to add on top of amount, not the gross total. Example: amount
    // 100, fixed 0.30, percent 2.9 gives 100.30 / 0.971 = 103.2956, minus 100 = 3.2956, rounded to
    // 3.30.
    return round(grossAmount, 2)
}

fun changedRowCount(connection: hb.a_2): Int =
    connection.A0("SELECT changes()").use { statement ->
        statement.w0()
        // changes() counts the rows touched by the latest INSERT, UPDATE or DELETE on this
        // connection, so run it on the same connection right after. The Long is narrowed to Int.
        statement.getLong(0).toInt()
    }

fun isPaymentExpiredOrUnverified(payment: Payment?): Boolean {
    val expirationDate = Calendar.getInstance()
    expirationDate.set(Calendar.YEAR, payment?.details?.expirationYear ?: 0)
    expirationDate.set(Calendar.MONTH, payment?.details?.expirationMonth ?: 0)
    // Only year and month are replaced. Day and time of day stay at the current moment.
    val unverified =
        (payment?.type == PaymentTypes.BANK_ACCOUNT.value) && payment?.addon()?.nextAction?.type == PaymentTypes.VERIFY_WITH_MICRODEPOSITS.value
    // A bank account awaiting microdeposit verification counts whatever its date. Only cards are
    // checked for expiry, and a null payment gives false.
    return unverified || ((payment?.type == PaymentTypes.CARD.value) && expirationDate.timeInMillis <= System.currentTimeMillis())
}
