/*
 * Launches Android intents for a browser, a file viewer, a message app, the phone dialer and the
 * app's notification settings, and contains argument and index checks, drawable loading and
 * payment fee arithmetic. Each launcher except the notification settings one builds an Intent and
 * a DialogDescription, then passes the start call as a lambda to launchWithErrorDialog, which
 * turns any thrown Exception into a dialog. getDrawableCompat reads and may clear the shared
 * volatile useThemedDrawable flag, so after one NoClassDefFoundError every later call skips the
 * themed path. calculateGrossAmount takes its fees from getFeesForPaymentType.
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
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.text.formatPhone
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

/**
 * Process-wide switch for getDrawableCompat. It starts true and is only ever set to false here. It
 * is volatile so that a write on one thread is seen by the others.
 */
@Volatile
var useThemedDrawable: Boolean = true

/**
 * Subclasses supply these UI state hooks; the class itself keeps no state.
 */
abstract class AppHelpers {
    abstract fun setLoadingState(isLoading: Boolean)

    abstract fun setRefreshingState(isRefreshing: Boolean)

    abstract fun setProgress(progress: Int)

    abstract fun isActive(): Boolean

    /** Callers reach the helpers of this file as AppHelpers.x: these hand on to them. */
    companion object {
        fun openUrlInBrowser(context: Context, url: String, dialog: DialogHolder2) =
            app.events.openUrlInBrowser(context, url, dialog)

        /**
         * Same target as openUrlInBrowser.
         */
        fun openLink(context: Context, url: String, dialog: DialogHolder2) =
            app.events.openUrlInBrowser(context, url, dialog)

        fun openFileWithErrorDialog(context: Context, dialog: DialogHolder2, uri: Uri) =
            app.events.openFileWithErrorDialog(context, dialog, uri)

        fun sendMessageIntent(
            context: Context,
            recipient: String,
            uri: String,
            dialog: DialogHolder2,
            vararg extras: Pair<String?, String?>?
        ) = app.events.sendMessageIntent(context, recipient, uri, dialog, *extras)

        /**
         * Forwards with no extras.
         */
        fun sendEmail(context: Context, recipient: String, uri: String, dialog: DialogHolder2) =
            app.events.sendMessageIntent(context, recipient, uri, dialog)

        fun dialPhoneWithFallback(context: Context, phone: String, dialog: DialogHolder2) =
            app.events.dialPhoneWithFallback(context, phone, dialog)

        /**
         * Same target as dialPhoneWithFallback.
         */
        fun openPhone(context: Context, phone: String, dialog: DialogHolder2) =
            app.events.dialPhoneWithFallback(context, phone, dialog)

        fun getDrawableCompat(appContext: Context, context: Context, id: Int, theme: Resources.Theme?): Drawable? =
            app.events.getDrawableCompat(appContext, context, id, theme)
    }
}
/**
 * Runs launchActivity and catches any Exception it throws, for example when no app handles the
 * intent. dialog must be a DialogPresenter, or the cast throws ClassCastException inside the catch
 * block.
 */
fun launchWithErrorDialog(
    dialog: DialogHolder2,
    context: Context,
    dialogDescription: DialogDescription,
    showClipboard: Boolean,
    launchActivity: () -> Unit
) {
    try {
        launchActivity()
    } catch (e: Exception) {
        // With the clipboard option, the positive button copies dialogTitle and the negative
        // button does nothing. Callers put the URL, recipient or formatted phone number in the
        // title, so that is what gets copied. Without the option, only the title and message are
        // shown.
        if (showClipboard) {
            (dialog as DialogPresenter).showConfirmDialog(
                DialogDescription(
                    dialogTitle = dialogDescription.dialogTitle,
                    dialogMessage = dialogDescription.dialogMessage,
                    positiveButtonTitle = dialogDescription.positiveButtonTitle,
                    negativeButtonTitle = dialogDescription.negativeButtonTitle
                ),
                {
                    // The title is used as both the clip label and the clip text.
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

/**
 * Uses the autopay amount only when autopay has an id and an amount and isEnabled is not false, so
 * a null isEnabled counts as enabled. Otherwise it falls back to recurring.amount(contact). If
 * recurring is null, the !! in the fallback throws. Example: id 5, isEnabled null, amount 120.0
 * gives 120.0; isEnabled false gives recurring.amount(contact).
 */
fun getRecurringAmount(recurring: LeaseRecurring?, contact: ClientContact?): Double {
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

    // The positional arguments are title, message and positive button, so the URL is what the
    // copy-link button copies.
    val dialogDescription = DialogDescription(
        webpage,
        context.getString(R.string.message_browser_error),
        context.getString(R.string.copy_link)
    )
    // The chooser has a null title and wraps the view intent so the user picks the app.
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

/**
 * Errors show a plain error dialog with an OK button and no copy action.
 */
fun openFileWithErrorDialog(context: Context, dialog: DialogHolder2, uri: Uri) {
    launchWithErrorDialog(
        dialog,
        context,
        DialogDescription(
            context.getString(R.string.error),
            context.getString(R.string.message_file_error),
            context.getString(R.string.ok)
        ),
        false
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        // setFlags replaces all flags with the read grant so the receiving app can read the given
        // URI.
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
    // The uri string is parsed as the SENDTO target, so the scheme in it decides which apps match.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
    // Null pairs are skipped; each other pair becomes a string extra.
    extras.forEach { pair ->
        if (pair != null) {
            intent.putExtra(pair.first, pair.second)
        }
    }
    val dialogDescription = DialogDescription(
        dialogTitle = recipient,
        dialogMessage = context.getString(R.string.message_on_message_error)
    )
    // The positive button copies the recipient, because the recipient is the dialog title.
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

/**
 * Nothing here catches errors: any exception from startActivity reaches the caller.
 */
fun openNotificationSettings(context: Context) {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // NEW_TASK lets this start from a context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The package goes under both these literal keys and Settings.EXTRA_APP_PACKAGE, along with
    // the uid.
    intent.putExtra("app_package", context.packageName)
    intent.putExtra(
        "app_uid",
        context.applicationInfo.uid
    )
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivity(intent)
}

fun dialPhoneWithFallback(context: Context, phone: String, dialog: DialogHolder2) {
    // The dialog title, and so the copied text, is the formatted number, while the dialer gets the
    // raw phone string.
    launchWithErrorDialog(
        dialog,
        context,
        DialogDescription(
            phone.formatPhone(),
            context.getString(R.string.message_phone_error),
            context.getString(R.string.label_copy_number),
            context.getString(R.string.ok)
        ),
        true
    ) {
        val intent = Intent(Intent.ACTION_DIAL)
        val uri = Uri.parse("tel:$phone")
        intent.setData(uri)
        context.startActivity(intent)
    }
}

/**
 * Passing false for initialize loads the class without running its static initializers; only a
 * missing class becomes null.
 */
fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
    try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }

fun ByteArray?.cloneIfNotNull(): ByteArray? {
    return this?.clone()
}

/**
 * Null gives 0 and an empty array gives 1. Bytes are folded from last to first as (hash × 257) xor
 * byte. The byte is sign-extended and overflow wraps. Example [1, 2]: start 3; 3×257=771 xor 2 =
 * 769; 769×257=197633 xor 1 = 197632.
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

/**
 * message is used as a format string with arg as its single argument.
 */
fun checkArgument(arg: Long, message: String, expr: Boolean) {
    require(expr) {
        message.format(arg)
    }
}

fun checkState(message: String, expr: Boolean) {
    check(expr) { message }
}

/**
 * Valid range is 0..size-1. A negative index is reported first. A negative size with a
 * non-negative index throws IllegalArgumentException instead of IndexOutOfBoundsException.
 * Example: index 3, size 3 gives "index (3) must be less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            when {
                index < 0 -> String.format("%s (%s) must not be negative", "index", index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> String.format("%s (%s) must be less than size (%s)", "index", index, size)
            }
        )
    }
}

fun checkNotNull(reference: Any?, message: String) {
    if (reference == null) {
        throw NullPointerException(message)
    }
}

/**
 * Builds the message for the position checks, which is why it says "greater than" rather than "not
 * less than". A negative size throws instead of returning.
 */
fun formatPositionMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> String.format("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

/**
 * A position may equal size: index 3 passes for size 3, index 4 fails.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(formatPositionMessage(index, size, "index"))
    }
}

/**
 * Requires 0 ≤ start ≤ end ≤ size. The message first blames a bad start, then a bad end, and
 * otherwise the order. Example: start 2, end 1, size 5 gives "end index (1) must not be less than
 * start index (2)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start < 0 || start > size -> formatPositionMessage(start, size, "start index")
                end < 0 || end > size -> formatPositionMessage(end, size, "end index")
                else -> String.format("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

/**
 * A NoClassDefFoundError from the themed path clears the flag and falls through to
 * Resources.getDrawable. An IllegalStateException is rethrown when both contexts share a package
 * name; otherwise it returns context.getDrawable(id) without the given theme. A NotFoundException
 * is swallowed and the Resources path is tried.
 */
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
        useThemedDrawable = false
    } catch (e: IllegalStateException) {
        if (appContext.packageName == context.packageName) {
            throw e
        }
        return context.getDrawable(id)
    } catch (ignored: Resources.NotFoundException) {
    }
    // A null theme falls back to the context's own theme.
    val drawableTheme = theme ?: context.theme
    val resources = context.resources
    return resources.getDrawable(
        id,
        drawableTheme
    )
}

/**
 * With a theme, the drawable is resolved through a ContextThemeWrapper. The theme's own resource
 * configuration is applied as the override, which must happen before the wrapper's resources are
 * first used. With no theme, the plain context is used.
 */
fun getThemedDrawable(context: Context, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? {
    var themeContext = context
    if (theme != null) {
        val themeWrapper = ContextThemeWrapper(context, theme)
        themeWrapper.applyOverrideConfiguration(theme.resources.configuration)
        themeContext = themeWrapper
    }
    return ContextCompat.getDrawable(themeContext, id)
}

/**
 * Card fees apply only when the charge-responsible value is the payer's, and bank account fees
 * only when the ACH-responsible value is the payer's. Any other case or payment type gets an empty
 * list.
 */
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

/**
 * Returns only the surcharge, gross minus amount. It uses the first PERCENT fee and the first
 * FIXED fee, and a missing type counts as 0.0. Example: amount 100, fixed 0.30, percent 2.9 gives
 * 100.30 / 0.971 = 103.2956, minus 100 = 3.2956 before round(2).
 */
fun calculateGrossAmount(
    amount: Double,
    feeSettings: FeeSettings,
    sourceType: PaymentTypes
): Double {
    val percentFee = getFeesForPaymentType(feeSettings, sourceType)
        .firstOrNull { it.type == CheckoutFeeTypes.PERCENT.value }?.size ?: 0.0
    val fixedFee = getFeesForPaymentType(feeSettings, sourceType)
        .firstOrNull { it.type == CheckoutFeeTypes.FIXED.value }?.size ?: 0.0

    //gross = (amount + dollar_fee) / (1 - percent_fee)
    val grossAmount = ((amount + fixedFee) / (1 - (percentFee / 100).round(4))) - amount

    return grossAmount.round(2)
}

/**
 * True for a bank account whose next action is micro-deposit verification, or a card whose expiry
 * is at or before now. The expiry is today's calendar with only the year and month replaced, so
 * the day and time stay as they are now. A null payment has a null type, so the result is false.
 */
fun isPaymentExpiredOrUnverified(payment: Payment?): Boolean {
    val expirationDate = Calendar.getInstance()
    expirationDate.set(Calendar.YEAR, payment?.details?.expirationYear ?: 0)
    expirationDate.set(Calendar.MONTH, payment?.details?.expirationMonth ?: 0)
    val unverified =
        (payment?.type == PaymentTypes.BANK_ACCOUNT.value) && payment?.addon()?.nextAction?.type == PaymentTypes.VERIFY_WITH_MICRODEPOSITS.value
    return unverified || ((payment?.type == PaymentTypes.CARD.value) && expirationDate.timeInMillis <= System.currentTimeMillis())
}
