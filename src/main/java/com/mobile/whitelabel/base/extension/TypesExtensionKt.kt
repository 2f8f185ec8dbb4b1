/*
 * Kotlin extension helpers that style text with spans, format money, counts and byte sizes, swap
 * null or blank values for placeholders, read intent and bundle extras on every API level, and
 * turn errors into home-screen state or an offline banner. The functions keep no state between
 * calls and only build on one another. toSpannableBoldAndLink runs toCustomFont and then
 * addClickableSpan, and setClickableEmailSpan also ends in addClickableSpan. formatToNaString
 * relies on toNAType, which calls isNotNullAndEmptyAndBlank. The BigInteger toFormatBytes hands
 * off to the Double version, which formats through toTwoDigitsFormat.
 */
@file:JvmName("TypesExtensionKt")

package com.mobile.whitelabel.base.extension

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.mobile.whitelabel.custom.StubView
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogHolder2
import androidx.core.content.res.ResourcesCompat
import app.events.openUrlInBrowser
import app.events.sendMessageIntent
import androidx.paging.LoadState
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.HasMany
import app.ui.sync.FontSpan
import java.io.IOException
import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/** Makes every occurrence of each word clickable, running the paired action on click. */
fun SpannableString.addClickableSpan(
    vararg wordsWithAction: Pair<String, () -> Unit>,
    color: Int = Color.BLUE
): SpannableString {
    // Each pair is searched on its own, and the search resumes at the end of the last match, so
    // matches never overlap: "aa" in "aaaa" gives the spans 0–2 and 2–4.
    wordsWithAction.forEach { item ->
        var start = indexOf(item.first)
        while (start != -1) {
            // A new span object is made for each occurrence because calling setSpan again with the
            // same span object moves it instead of adding a second one.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    item.second.invoke()
                }

                // The super call applies ClickableSpan's default link styling, including the
                // underline, and only the colour is then replaced.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                }
            }
            val end = start + item.first.length
            // With exclusive-exclusive spans, text typed at either edge of the word is not pulled
            // into the clickable range.
            setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(item.first, end)
        }
    }
    // The receiver itself is changed and returned, so callers such as toSpannableBoldAndLink can
    // chain onto another span builder.
    return this
}

/**
 * Titlecasing uses Locale.US so the device locale cannot change the mapping; "hello" becomes
 * "Hello" and an uppercase first letter stays as it is.
 */
fun String.capitalizeFirstLetter(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }

/**
 * It splits on single spaces, so runs of spaces leave empty pieces that are kept as they are, and
 * only the first char of each word changes: "mcDonald ave" becomes "McDonald Ave".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") {
        if (it.isNotEmpty()) it[0].uppercaseChar() + it.substring(1) else it
    }

/**
 * 1999 cents gives 19.99.
 */
fun Long.centsToValue(): Double = this / 100.0

/**
 * Formats as US currency with no fraction digits, for example 1500 becomes "$1,500";
 * toNATypeFormatted is the only caller here.
 */
private fun convertingInt(number: Int): String {
    val formatter = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("en-US"))
    formatter.maximumFractionDigits = 0
    return formatter.format(number)
}

fun String.ensureHttps(): String {
    val trimmed = trim()
    return if (!trimmed.startsWith("https://", ignoreCase = true) &&
        !trimmed.startsWith("http://", ignoreCase = true)
    ) "https://$trimmed" else trimmed
}

/** Whole numbers are formatted without decimals, everything else with two. */
fun Number?.format(symbol: String = "", text: String = "0"): String {
    if (this == null) return text
    // Only Int and whole Doubles lose their decimals. A Long or Float falls into the two-decimal
    // branch, so 5L gives "5.00", while 1234.0 gives "1,234" and 1234.5 gives "1,234.50".
    return if (this is Int || (this is Double && (this % 1).equals(0.0))) {
        symbol + DecimalFormat("###,###,###").format(this)
    } else {
        symbol + DecimalFormat("###,###,##0.00").format(this)
    }
}

/**
 * Null or empty maps give naValue. Otherwise each entry becomes a "key: value" line in the map's
 * iteration order, with blank parts replaced: {"Pets": "", "Smoking": "No"} with "N/A" gives
 * "Pets: N/A\nSmoking: No".
 */
fun Map<String, String>?.formatToNaString(naValue: String): String {
    return this?.let { map ->
        if (map.isNotEmpty()) {
            var result = ""
            for ((key, value) in map) {
                if (result.isNotEmpty()) {
                    result += "\n"
                }
                result += "${key.toNAType(naValue)}: ${value.toNAType(naValue)}"
            }
            result
        } else {
            naValue
        }
    } ?: naValue
}

/**
 * Unlike format, a null value gives an empty string and the result always has two decimals: 5
 * gives "$5.00".
 */
fun Number?.formattedPrice(symbol: String = "$"): String =
    if (this != null) symbol + DecimalFormat("###,###,##0.00").format(this) else ""

/**
 * Only an IOException counts as being offline; any other failure reports READY.
 */
fun Throwable.getInternetStateForHome(): HomeSectionsReadyState =
    if (this is IOException) HomeSectionsReadyState.NO_INTERNET_CONNECTION else HomeSectionsReadyState.READY

/**
 * On ERROR the list is empty or null depending on the flag, and the state comes from
 * getInternetStateForHome on the error. Any state other than success or error yields an empty list
 * marked READY.
 */
fun <T> Res<List<T>>.getListWithState(passEmptyListOnError: Boolean = true): Pair<List<T>?, HomeSectionsReadyState> =
    when (this) {
        is Res.SUCCESS -> Pair(data, HomeSectionsReadyState.READY)
        is Res.ERROR -> Pair(if (passEmptyListOnError) emptyList() else null, error.getInternetStateForHome())
        else -> Pair(emptyList(), HomeSectionsReadyState.READY)
    }

/**
 * All non-digits are dropped, including the sign and decimal point, so "$1,250" gives 1250 and
 * "12.50" gives 1250. Input with no digits, or with too many digits for an Int, gives 0.
 */
fun String?.getNumbersFromInput(): Int =
    this?.filter { it.isDigit() }?.toIntOrNull() ?: 0

/**
 * From API 33 the typed getter is used; before that the untyped getter is followed by a safe cast,
 * so a value of the wrong type yields null rather than throwing.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Bundle.getParcelableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable<Parcelable>(key) as? T
    }

/**
 * The whole resource is read into memory as UTF-8, and the stream is closed by use even when
 * reading fails.
 */
@Throws(IOException::class)
fun Resources.getRawTextFile(id: Int): String =
    openRawResource(id).bufferedReader().use { it.readText() }

/** Highlights the first match of [search], ignoring case and diacritics. */
fun String.highlightText(
    search: String,
    color: Int,
    font: Typeface? = null,
    underline: Boolean = false
): CharSequence {
    // An empty search returns the receiver unchanged; a whitespace-only search is still matched.
    if (!search.equals("", ignoreCase = true)) {
        // NFD splits accented letters into a base letter plus combining marks, and those marks are
        // removed, so "Café" becomes "cafe" and a search for "cafe" matches it.
        val normalizedText = Regex("\\p{InCombiningDiacriticalMarks}+")
            .replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
            .lowercase(Locale.ROOT)
        val normalizedSearch = Regex("\\p{InCombiningDiacriticalMarks}+")
            .replace(Normalizer.normalize(search, Normalizer.Form.NFD), "")
            .lowercase(Locale.ROOT)
        val index = normalizedText.indexOf(normalizedSearch)
        if (index >= 0) {
            val spannableString = SpannableString(this)
            // Offsets found in the normalized copy are applied to the original text, and each is
            // clamped to its length so setSpan never gets an index past the end.
            val start = minOf(index, length)
            val end = minOf(index + search.length, length)
            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(FontSpan(font, 0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (underline) {
                spannableString.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
    }
    return this
}

/**
 * Works on a copy, leaving the receiver untouched, and colours and underlines every
 * non-overlapping occurrence of each word.
 */
fun CharSequence.highlightWords(vararg highlightWords: String, color: Int = Color.BLUE): SpannableString {
    val spannableString = SpannableString(this)
    for (word in highlightWords) {
        var start = spannableString.indexOf(word)
        while (start != -1) {
            val end = start + word.length
            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = spannableString.indexOf(word, end)
        }
    }
    return spannableString
}

/**
 * The block runs only when both values are non-null, and its result is thrown away.
 */
fun <A, B, R> ifNotNull(a: A?, b: B?, code: (A, B) -> R) {
    if (a != null && b != null) {
        code(a, b)
    }
}

/**
 * An empty string is always blank, so this is true only for ""; "   " gives false.
 */
fun String.isEmptyAndBlank(): Boolean = isEmpty() && isBlank()

/**
 * This is true exactly when the string has a non-whitespace char: "  " gives false and " a" gives
 * true.
 */
fun String.isNotEmptyAndBlank(): Boolean = isNotEmpty() && !isBlank()

/**
 * Null, "" and whitespace-only strings all give false.
 */
fun String?.isNotNullAndEmptyAndBlank(): Boolean = !isNullOrEmpty() && !isBlank()

/**
 * The action runs whether the Result holds a success or a failure, and the same Result is returned
 * unchanged.
 */
fun <T> Result<T>.onComplete(action: () -> Unit): Result<T> {
    action()
    return this
}

fun String?.orUndefinedAnalyticsValue(): String = this ?: "undefined"

/**
 * Uses the same API-level split as getParcelableExtraCompat, and a value of the wrong type gives
 * null.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra<Parcelable>(key) as? T
    }

/**
 * Uses the default time zone, and Calendar caps the day at the target month's last day, so Jan 31
 * becomes the end of February.
 */
fun Long.plusMonth(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.add(Calendar.MONTH, 1)
    return calendar.timeInMillis
}

/**
 * StringResWithArgs without data shows "-".
 */
fun Context.resolveValue(rowValue: RowValue): CharSequence =
    when (rowValue) {
        is RowValue.String -> rowValue.text
        is RowValue.StringRes -> getString(rowValue.resId)
        is RowValue.StringResWithArgs -> rowValue.data?.let { data ->
            getString(data.resId, *data.args.toTypedArray())
        } ?: "-"
    }

fun Double.round(precision: Int = 2, locale: Locale = Locale.US): Double =
    String.format(locale, "%.${precision}f", this).toDouble()

/**
 * Same API-level split as above; a value of the wrong type gives null.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        getSerializableExtra(key) as? T
    }

/**
 * Every occurrence of the recipient becomes clickable; a click sends the message intent first and
 * then closes the dialog.
 */
fun String.setClickableEmailSpan(
    context: Context,
    recipient: String,
    uri: String,
    dialog: DialogHolder2,
    closeDialog: () -> Unit
): SpannableString =
    SpannableString(this).addClickableSpan(
        recipient to {
            sendMessageIntent(context, recipient, uri, dialog)
            closeDialog()
        },
        color = context.getColor(R.color.base_brook)
    )

/** Shows the offline banner for network errors, otherwise falls back to [onDefaultError]. */
fun LoadState.Error.setupError(
    offlineBanner: StubView,
    onTryAgain: () -> Unit,
    onDefaultError: () -> Unit
) {
    // Only an IOException shows the banner. Its button retries through onTryAgain, and nothing
    // here hides the banner again.
    if (error is IOException) {
        offlineBanner.visibility = View.VISIBLE
        offlineBanner.setOnBtnClickListener { onTryAgain() }
        return
    }
    onDefaultError()
}

fun String.setupSpannableText(
    context: Context,
    spannableText: String,
    unit: (String) -> Unit
): SpannableString {
    // Only the first occurrence is linked, and the click passes the matched text back. If the text
    // is not found, the string comes back without any span.
    val spannableString = SpannableString(this)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            unit(spannableText)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.getColor(R.color.base_brook)
        }
    }
    val start = indexOf(spannableText)
    if (start != -1) spannableString.setSpan(clickableSpan, start, start + spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * The "..." counts toward maxLength: "Hello world" with 8 gives "Hello...".
 */
fun String.shortenTo(maxLength: Int): String {
    if (length <= maxLength) return this
    return substring(0, maxLength - 3) + "..."
}

fun String.stripHttpScheme(): String {
    val trimmed = trim()
    return Regex("^https?://", RegexOption.IGNORE_CASE).replace(trimmed, "")
}

/**
 * Null and false both map to the not-allowed label.
 */
fun Boolean?.toAllowNoAllow(): Int =
    if (this == true) R.string.label_allowed else R.string.label_not_allowed

/**
 * Only exactly 1 is true; null, 0 and 2 all give false.
 */
fun Int?.toBoolean(): Boolean = this == 1

/**
 * roundToInt rounds ties upward: 0.125 times 100 is 12.5, which gives 13.
 */
fun Double.toCents(): Int = (this * 100).roundToInt()

/**
 * The receiver must be an ISO 4217 code; an unknown code throws IllegalArgumentException, which
 * becomes null. The symbol depends on the default locale.
 */
fun String.toCurrencySymbol(): String? =
    try {
        Currency.getInstance(this).symbol
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Only the first occurrence of each word gets the font, and missing words are skipped. With
 * exclusive-inclusive spans, text typed right after the word takes the font too.
 */
fun String.toCustomFont(
    context: Context,
    vararg wordToBold: String,
    font: Int = R.font.poppins_bold
): SpannableString {
    val spannableString = SpannableString(this)
    for (word in wordToBold) {
        val start = indexOf(word)
        if (start == -1) continue
        val end = start + word.length
        spannableString.setSpan(
            FontSpan(ResourcesCompat.getFont(context, font), 0),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    return spannableString
}

/**
 * Null, empty and blank strings all show "-".
 */
fun String?.toDashType(): String =
    if (!isNullOrEmpty() && !isBlank()) this else "-"

fun String?.toEmptyField(): String =
    if (!isNullOrEmpty() && !isBlank()) this else ""

/**
 * A null value reaches the Double version and gives "0 B".
 */
fun BigInteger?.toFormatBytes(): String = (this?.toDouble()).toFormatBytes()

/**
 * When a document is given, each file is also added as an included resource of its object
 * document, besides going into the relationship.
 */
fun List<FileTC>.toHasMany(document: Document? = null): HasMany<FileTC> {
    val objectDocument = document?.asObjectDocument()
    val hasMany = HasMany<FileTC>()
    for (file in this) {
        hasMany.add(file)
        objectDocument?.addInclude(file)
    }
    return hasMany
}

/**
 * BigInteger(1, …) reads the hash as a positive number, and toString(16) drops leading zeros, so
 * padStart brings the hex back to 32 chars.
 */
fun String.toMd5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val hash = digest.digest(toByteArray(Charsets.UTF_8))
    return BigInteger(1, hash).toString(16).padStart(32, '0')
}

/**
 * The check already excludes null, so the !! cannot throw here.
 */
fun String?.toNAType(naText: String): String =
    if (isNotNullAndEmptyAndBlank()) this!! else naText

/**
 * Zero counts as missing; 2500 gives "$2,500".
 */
fun Int?.toNATypeFormatted(naText: String): String =
    if (this != null && this != 0) convertingInt(this) else naText

/**
 * Null, empty and blank strings give naText; anything else is parsed as HTML with flags 0 and no
 * image getter or tag handler.
 */
fun String?.toNATypeHtml(naText: String): CharSequence {
    if (isNullOrEmpty()) return naText
    if (isBlank()) return naText
    return Html.fromHtml(this, 0, null, null)
}

/**
 * The count is part of the result, and only counts above 1 are plural: 1 gives "1 item", 0 gives
 * "0 item" and 3 gives "3 items".
 */
fun Int.toSingularPluralForm(singular: String, plural: String): String =
    "$this ${if (this > 1) plural else singular}"

/**
 * Uses the same threshold as above but returns only the word.
 */
fun Int.toSingularPluralSimpleForm(singular: String, plural: String): String =
    if (this <= 1) singular else plural

/**
 * toCustomFont builds a new spannable with the bold words, and addClickableSpan then links every
 * occurrence of wordForLink in it.
 */
fun String.toSpannableBoldAndLink(
    context: Context,
    wordToBold: Array<String>,
    link: String,
    wordForLink: String,
    closeDialog: () -> Unit,
    dialog: DialogHolder2
): SpannableString =
    toCustomFont(context, *wordToBold).addClickableSpan(
        wordForLink to {
            openUrlInBrowser(context, link, dialog)
            closeDialog()
        },
        color = context.getColor(R.color.base_brook)
    )

/**
 * Uses the default locale, so the decimal separator can be a comma.
 */
fun Double.toTwoDigitsFormat(): String = String.format("%.2f", this)

fun Boolean?.toYesOrNo(): Int =
    if (this == true) R.string.yes else R.string.no

fun Boolean?.toYesOrNoValue(): String =
    if (this == true) "yes" else "no"

/**
 * Trailing whitespace is trimmed first, then every trailing slash: "a// " gives "a".
 */
fun String.trimTrailingSlash(): String = trimEnd().trimEnd('/')

/**
 * Zero shows "-" just like null.
 */
fun Int?.toDashType(): String =
    if (this != null && this != 0) this.toString() else "-"

/**
 * Each unit steps up only when the value is strictly above 1024: 1024 gives "1024.00 B", 1536
 * gives "1.50 KB" and 5242880 gives "5.00 MB". GB is the largest unit, and null gives "0 B".
 */
fun Double?.toFormatBytes(): String {
    return this?.let { bytes ->
        val kilobytes = bytes / 1024.0
        if (bytes > 1024.0) {
            val megabytes = kilobytes / 1024.0
            if (kilobytes > 1024.0) {
                val gigabytes = megabytes / 1024.0
                if (megabytes > 1024.0) {
                    gigabytes.toTwoDigitsFormat() + " GB"
                } else {
                    megabytes.toTwoDigitsFormat() + " MB"
                }
            } else {
                kilobytes.toTwoDigitsFormat() + " KB"
            }
        } else {
            bytes.toTwoDigitsFormat() + " B"
        }
    } ?: "0 B"
}

/**
 * Zero gives naText just like null.
 */
fun Int?.toNAType(naText: String): String =
    if (this != null && this != 0) this.toString() else naText

/**
 * Only NO_CONNECTION maps to the offline state.
 */
fun ErrorResponse.getInternetStateForHome(): HomeSectionsReadyState =
    if (errorStatus == ErrorStatus.NO_CONNECTION) {
        HomeSectionsReadyState.NO_INTERNET_CONNECTION
    } else {
        HomeSectionsReadyState.READY
    }

fun ErrorResponse.setupError(
    offlineBanner: StubView,
    prepareErrorScene: () -> Unit,
    onTryAgain: () -> Unit,
    onDefaultError: () -> Unit
) {
    // The error scene is prepared before the banner is shown and wired for retry; every other
    // status goes to onDefaultError.
    if (errorStatus == ErrorStatus.NO_CONNECTION) {
        prepareErrorScene()
        offlineBanner.visibility = View.VISIBLE
        offlineBanner.setOnBtnClickListener { onTryAgain() }
        return
    }
    onDefaultError()
}

/**
 * The offsets come from the caller and must satisfy 0 <= start <= end <= length, or setSpan
 * throws.
 */
fun String.setupSpannableText(
    context: Context,
    startSpanPosition: Int,
    endSpanPosition: Int,
    unit: () -> Unit
): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                unit()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.getColor(R.color.base_brook)
            }
        },
        startSpanPosition,
        endSpanPosition,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}
