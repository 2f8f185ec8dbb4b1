/*
 * Holds unrelated top-level helpers that share no state and need no call order. Most turn listing
 * and address data into display text, map bedroom and bathroom enum keys to counts, and treat a
 * Long as unsigned for text or Double conversion. Others pack two floats into a Long, move or
 * close files, and check whether a key uses allowed characters. bindAttachmentsOption reads an
 * ApplicationSectionsViewModel and sets the attachments row's icons, click listener and title,
 * using titleWithCount for the count suffix and the d_2 icon helpers.
 */
@file:JvmName("e_2")

package com.bumptech.glide

import android.os.Bundle
import android.view.View
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.databinding.ItemApplicationOptionBinding
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.enums.BathroomsTCEnum
import com.mobile.whitelabel.enums.BedroomsTCEnum
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.tenantcloud.tenant.R
import application.completion.ApplicationSectionsViewModel
import application.completion.ApplicationOptionClickListener
import application.completion.AttachmentClickListener
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.text.DecimalFormat
import org.json.JSONException
import org.json.JSONObject

/**
 * Prints l in radix i as an unsigned value; non-negative values go straight to toString. The
 * remainder l4 ends below i, so it adds exactly one digit.
 */
fun A(i: Int, l: Long): String {
    if (l >= 0) {
        return l.toString(i)
    }
    // Example with i = 10 and l = -1: l3 = (Long.MAX_VALUE / 10) shl 1 = 1844674407370955160. l4
    // wraps to 15, which is at least 10, so l4 = 5 and l3 = 1844674407370955161, giving
    // "18446744073709551615".
    val l2 = i.toLong()
    // shift right by 1 first since mod works on signed longs, 1 bit less cannot be negative
    // the rest happens as usual
    var l3 = (l ushr 1) / l2 shl 1
    // Halving l and doubling the quotient can leave l3 one short, so this remainder can reach i up
    // to 2i - 1. The check below moves that extra i into the quotient.
    var l4 = l - l3 * l2
    if (l4 >= l2) {
        l4 -= l2
        l3 += 1
    }
    return "${l3.toString(i)}${l4.toString(i)}"
}

/**
 * Puts serverClientId under the identity library's bundle keys; the nonce, linked service id and
 * scopes are null, and the flags are false.
 */
fun B(serverClientId: String): Bundle {
    return Bundle().apply {
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
        putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    }
}

// True unless the byte is a UTF-8 continuation byte (0x80..0xBF)
fun C(b: Byte): Boolean = b > -65


/**
 * Packs the raw IEEE bits of floatVal into the high 32 bits and those of secondFloatVal into the
 * low 32 bits.
 */
fun b(floatVal: Float, secondFloatVal: Float): Long {
    val b = 32
    // The mask is needed because a float with its sign bit set has negative raw bits, and toLong
    // would sign-extend them over the high half.
    return floatVal.toRawBits().toLong().shl(b).or(secondFloatVal.toRawBits().toLong().and(0xFFFFFFFFL))
}

/**
 * Puts a comma and space between street number and name only when both are present. Any non-empty
 * unit is added after a comma and space.
 */
fun joinAddressParts(strNumber: String?, name: String?, unit: String?): String {
    var sb = ""
    if (!strNumber.isNullOrEmpty()) {
        sb = sb.plus(strNumber)
    }
    if (sb.isNotEmpty() && !name.isNullOrEmpty()) {
        sb = sb.plus(", ")
    }
    if (!name.isNullOrEmpty()) {
        sb = sb.plus(name)
    }
    return if (!unit.isNullOrEmpty()) {
        sb.plus(", ").plus(unit)
    } else {
        sb
    }
}

/**
 * Puts the street on its own line, then city, state and zip on the next. For example ("5 Elm St",
 * "Austin", "TX", "78701") gives "5 Elm St,\nAustin, TX, 78701".
 */
fun formatTwoLineAddress(address: String, city: String, state: String, zip: String): String {
    return buildString {
        append(address)
        append(",\n")
        append(city)
        append(", ")
        append(state)
        append(", ")
        append(zip)
    }
}

/**
 * Puts the count in parentheses after the label, e.g. titleWithCount(3, "Files") gives "Files
 * (3)".
 */
fun titleWithCount(count: Int, label: String): String {
    val sep: String = " "
    return "$label$sep($count)"
}

/**
 * Moves the receiver to toFile, overwriting any existing target. Only IOException becomes false;
 * any other exception from Files.move propagates.
 */
fun File.f(toFile: File): Boolean {
    val movedFile = try {
        Files.move(this.toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        true
    } catch (e: IOException) {
        false
    }

    return movedFile
}

@Suppress("NOTHING_TO_INLINE")
inline fun Closeable?.g() {
    try {
        this?.close()
    } catch (ignored: IOException) {
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Closeable?.h(exception: Throwable?) {
    if (this == null) {
        return
    }
    if (exception == null) {
        close()
        return
    }
    try {
        close()
    } catch (closeException: Throwable) {
        exception.addSuppressed(closeException)
    }
}

/**
 * Returns "-" if any part is null. Otherwise it keeps only the street text before its first comma.
 */
fun formatListingAddress(
    streetAddress: String?,
    cityAddress: String?,
    stateAddress: String?,
    zipcodeAddress: String?
): String {
    if (streetAddress == null || cityAddress == null ||
        stateAddress == null || zipcodeAddress == null
    ) return "-"

    // A trailing comma is dropped first, so "12 Main St, Apt 4," becomes "12 Main St, Apt 4" and
    // then "12 Main St". A street with no comma is kept whole, only trimmed.
    val streetName = streetAddress.removeSuffix(",").substringBefore(",").trim()
    return "$streetName, $cityAddress, $stateAddress, $zipcodeAddress"
}

/**
 * Zero or fewer beds shows "Studio" with no label, and zero or fewer baths shows "No bath", so
 * those parts end in a trailing space. Parts are joined with a bullet padded by two spaces.
 */
fun formatBedsBathsSqft(beds: Int, baths: Float, sqft: Int): String {
    val bedrooms = if (beds > 0) beds.toString() else "Studio"
    val bedroomLabel = when {
        beds <= 0 -> ""
        beds == 1 -> "bed"
        else -> "beds"
    }

    // "0.#" keeps at most one decimal and drops a zero fraction, so 2.0 becomes "2" and 1.5 stays
    // "1.5".
    val bathrooms = if (baths <= 0) "No bath" else DecimalFormat("0.#").format(baths)
    val bathroomLabel = when {
        baths <= 0 -> ""
        baths == 1f -> "bath"
        else -> "baths"
    }

    // A negative square footage shows as "0" instead of being formatted.
    val sqftValue = if (sqft < 0) "0" else (sqft.format())

    return "$bedrooms $bedroomLabel  •  $bathrooms $bathroomLabel  •  $sqftValue sqft"
}



/**
 * Equal prices show one formatted price; otherwise the start price gets a "+" suffix to show it is
 * a lower bound.
 */
fun formatStartingPrice(startPrice: Double, endPrice: Double): String {
    return if (startPrice == endPrice) {
        startPrice.format("$")
    } else {
        "${startPrice.format("$")}+"
    }
}

/**
 * Returns the enum value whose key matches; cases are checked in order, so the first matching key
 * wins. Null gives 0, and any other unmatched key clamps to 0 if negative or 10 otherwise.
 */
fun bathroomsFromKey(value: Int?): Float {
    return when (value) {
        BathroomsTCEnum.ZERO.key -> BathroomsTCEnum.ZERO.value
        BathroomsTCEnum.ZERO_POINT_FIVE.key -> BathroomsTCEnum.ZERO_POINT_FIVE.value
        BathroomsTCEnum.ONE.key -> BathroomsTCEnum.ONE.value
        BathroomsTCEnum.ONE_POINT_FIVE.key -> BathroomsTCEnum.ONE_POINT_FIVE.value
        BathroomsTCEnum.TWO.key -> BathroomsTCEnum.TWO.value
        BathroomsTCEnum.TWO_POINT_FIVE.key -> BathroomsTCEnum.TWO_POINT_FIVE.value
        BathroomsTCEnum.THREE.key -> BathroomsTCEnum.THREE.value
        BathroomsTCEnum.THREE_POINT_FIVE.key -> BathroomsTCEnum.THREE_POINT_FIVE.value
        BathroomsTCEnum.FOUR.key -> BathroomsTCEnum.FOUR.value
        BathroomsTCEnum.FOUR_POINT_FIVE.key -> BathroomsTCEnum.FOUR_POINT_FIVE.value
        BathroomsTCEnum.FIVE.key -> BathroomsTCEnum.FIVE.value
        BathroomsTCEnum.FIVE_POINT_FIVE.key -> BathroomsTCEnum.FIVE_POINT_FIVE.value
        BathroomsTCEnum.SIX.key -> BathroomsTCEnum.SIX.value
        BathroomsTCEnum.SIX_POINT_FIVE.key -> BathroomsTCEnum.SIX_POINT_FIVE.value
        BathroomsTCEnum.SEVEN.key -> BathroomsTCEnum.SEVEN.value
        BathroomsTCEnum.SEVEN_POINT_FIVE.key -> BathroomsTCEnum.SEVEN_POINT_FIVE.value
        BathroomsTCEnum.EIGHT.key -> BathroomsTCEnum.EIGHT.value
        BathroomsTCEnum.EIGHT_POINT_FIVE.key -> BathroomsTCEnum.EIGHT_POINT_FIVE.value
        BathroomsTCEnum.NINE.key -> BathroomsTCEnum.NINE.value
        BathroomsTCEnum.NINE_POINT_FIVE.key -> BathroomsTCEnum.NINE_POINT_FIVE.value
        BathroomsTCEnum.TEN_PLUS.key -> BathroomsTCEnum.TEN_PLUS.value
        null -> 0.0f
        else -> {
            if (value < 0) 0.0f else 10.0f
        }
    }
}

/**
 * Null gives -1, unlike bathroomsFromKey, so a missing value stays distinguishable from a studio; unknown keys
 * clamp to 0 or 10.
 */
fun bedroomsFromKey(value: Int?): Int {
    return when (value) {
        BedroomsTCEnum.STUDIO.key -> BedroomsTCEnum.STUDIO.value
        BedroomsTCEnum.ONE.key -> BedroomsTCEnum.ONE.value
        BedroomsTCEnum.TWO.key -> BedroomsTCEnum.TWO.value
        BedroomsTCEnum.THREE.key -> BedroomsTCEnum.THREE.value
        BedroomsTCEnum.FOUR.key -> BedroomsTCEnum.FOUR.value
        BedroomsTCEnum.FIVE.key -> BedroomsTCEnum.FIVE.value
        BedroomsTCEnum.SIX.key -> BedroomsTCEnum.SIX.value
        BedroomsTCEnum.SEVEN.key -> BedroomsTCEnum.SEVEN.value
        BedroomsTCEnum.EIGHT.key -> BedroomsTCEnum.EIGHT.value
        BedroomsTCEnum.NINE.key -> BedroomsTCEnum.NINE.value
        BedroomsTCEnum.TEN_PLUS.key -> BedroomsTCEnum.TEN_PLUS.value
        null -> -1
        else -> if (value < 0) 0 else 10
    }
}

/**
 * Returns the value mapped by [name] as a string if it exists.
 * Returns null otherwise.
 */
@Throws(JSONException::class)
fun JSONObject.p(name: String): String? {
    // Checking has first makes a missing name return null instead of throwing from getString.
    return if (has(name)) getString(name) else null
}




/**
 * Rejects an empty key or any key with a C0 control character, DEL, a C1 control character, a
 * space, a double or single quote, a slash or an equals sign. All other characters pass, including
 * non-ASCII ones.
 */
fun t(key: String): Boolean {
    if (key.isEmpty()) return false
    for (c in key) {
        if (c.code <= 0x1F ||
            (c.code in 0x7F..0x9F) ||
            c == ' ' || c == '"' || c == '\'' || c == '/' || c == '='
        ) return false
    }
    return true
}

/**
 * Only ASCII is accepted. The first character must be a letter, underscore or colon; the rest may
 * also be digits, hyphens or periods. So "data-id" passes and "1a" fails.
 */
fun u(key: String): Boolean {
    if (key.isEmpty()) return false
    val first = key[0]
    when (first) {
        in 'a'..'z', in 'A'..'Z', '_', ':' -> {
        }
        else -> return false
    }
    // For a one-character key this range is 1..0 and empty, so only the first-character check
    // applies.
    for (i in 1..key.lastIndex) {
        val ck = key[i]
        when (ck) {
            in 'a'..'z', in 'A'..'Z', in '0'..'9', '-', '_', ':', '.' -> {
            }
            else -> return false
        }
    }
    return true
}



/**
 * Does nothing when the view model has no attachments, leaving the row's visibility unchanged.
 * Otherwise it shows the row and picks a state in this order: section completed, attachments
 * requested, editable, read-only.
 */
fun bindAttachmentsOption(
    options: LayoutApplicationOptionsBinding,
    navigateToOption: (id: Int) -> Unit,
    isWidgetsEnabled: Boolean,
    getString: (id: Int) -> String,
    applicationDataViewModel: ApplicationSectionsViewModel
) {
    val attachments = applicationDataViewModel.attachments
    var attachmentsTitle = getString(R.string.attachments)
    val attachmentSize = applicationDataViewModel.application?.attachmentsSize ?: 0
    attachments?.let {
        val attachmentsOption = options.attachments
        val attachmentLayout = attachmentsOption.root
        val optionStatusIcon = attachmentsOption.optionStatusIcon
        val optionStatusSecondIcon = attachmentsOption.optionStatusSecondIcon

        attachmentLayout.visibility = View.VISIBLE

        val optionTitle = attachmentsOption.optionTitle
        val isCompleted = applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.ATTACHMENTS)
        val attachmentsListingId = applicationDataViewModel.landlordRequests?.attachments
        // Each branch that sets a listener passes its own integer to it. The title gets the count
        // suffix except in the empty-add and disabled cases, which keep the plain label.
        when {
            isCompleted -> {
                when {
                    attachmentSize > 0 -> {
                        if (attachmentsListingId != null) {
                            d_2.setWarningIcons(optionStatusIcon, optionStatusSecondIcon, true)
                        } else {
                            d_2.setDoneArrowIcons(optionStatusIcon, optionStatusSecondIcon)
                        }
                        attachmentLayout.setOnClickListener(
                            AttachmentClickListener(
                                0,
                                navigateToOption,
                                isWidgetsEnabled
                            )
                        )
                    }
                    // A completed section with no attachments can still be opened when the
                    // application is editable. When it is neither, only the done icon is set and
                    // no listener is attached.
                    applicationDataViewModel.isEditable -> {
                        if (attachmentsListingId != null) {
                            d_2.setWarningAddIcons(optionStatusIcon, optionStatusSecondIcon)
                        } else {
                            d_2.setDoneAddIcons(optionStatusIcon, optionStatusSecondIcon)
                        }
                        attachmentLayout.setOnClickListener(
                            ApplicationOptionClickListener(
                                navigateToOption,
                                2
                            )
                        )
                    }
                    else -> {
                        d_2.setDoneIcon(optionStatusIcon, optionStatusSecondIcon)
                    }
                }
                attachmentsTitle = titleWithCount(attachmentSize, attachmentsTitle)
            }
            // An incomplete section that has an attachments request gets the warning state whether
            // or not the application is editable.
            attachmentsListingId != null -> {
                d_2.setWarningAddIcons(optionStatusIcon, optionStatusSecondIcon)
                attachmentLayout.setOnClickListener(
                    ApplicationOptionClickListener(
                        navigateToOption,
                        3
                    )
                )
                attachmentsTitle = titleWithCount(attachmentSize, attachmentsTitle)
            }
            applicationDataViewModel.isEditable -> {
                when {
                    !applicationDataViewModel.isDraft() -> {
                        when {
                            attachmentSize > 0 -> {
                                d_2.setDoneArrowIcons(
                                    optionStatusIcon,
                                    optionStatusSecondIcon
                                )
                                attachmentLayout.setOnClickListener(
                                    ApplicationOptionClickListener(
                                        navigateToOption,
                                        6
                                    )
                                )
                            }
                            else -> {
                                d_2.setDoneAddIcons(
                                    optionStatusIcon, optionStatusSecondIcon
                                )
                                attachmentLayout.setOnClickListener(
                                    ApplicationOptionClickListener(
                                        navigateToOption,
                                        5
                                    )
                                )
                            }
                        }
                        attachmentsTitle = titleWithCount(attachmentSize, attachmentsTitle)
                    }
                    // The empty-add state is shown only when attachments is the first incomplete
                    // section; any other incomplete editable draft disables the row.
                    applicationDataViewModel.incompleteSections().isNotEmpty() &&
                            applicationDataViewModel.incompleteSections()[0] ==
                            ApplicationCompleteSectionTypes.ATTACHMENTS -> {
                        d_2.setEmptyAddIcons(optionStatusIcon, optionStatusSecondIcon)
                        attachmentLayout.setOnClickListener(
                            ApplicationOptionClickListener(
                                navigateToOption,
                                4
                            )
                        )
                    }
                    else -> {
                        d_2.disableOption(attachmentsOption)
                    }
                }
            }
            else -> {
                d_2.setDoneIcon(optionStatusIcon, optionStatusSecondIcon)
                attachmentsTitle = titleWithCount(attachmentSize, attachmentsTitle)
            }
        }
        optionTitle.text = attachmentsTitle
    }
}

/**
 * Adds the listing id at index to unloadedListing only when index is in range and that marker is
 * not loaded. An out-of-range index is ignored, and duplicate ids are not checked.
 */
fun ArrayList<MarkerItemHorizontal>.y(
    unloadedListing: ArrayList<Int>,
    index: Int
) {
    if (index in indices && !this[index].isLoaded) {
        unloadedListing.add(this[index].listingId)
    }
}

/**
 * Converts l as an unsigned value. The top 53 bits (non-negative after ushr) are scaled by 2048,
 * then the low 11 bits are added, so -1 gives about 1.8446744073709552E19 rather than -1.0.
 */
fun z(l: Long): Double {
    return (l ushr 11).toDouble() * (1 shl 11) + (l and 2047L).toDouble()
}

// The option row's icons and the application's attachment count, under the names bindAttachmentsOption reads them by.
private val ItemApplicationOptionBinding.optionStatusIcon get() = statusIcon
private val ItemApplicationOptionBinding.optionStatusSecondIcon get() = secondStatusIcon
private val ApplicationDetails.attachmentsSize get() = getAttachmentsSize()
