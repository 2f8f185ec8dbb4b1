/*
 * Holds a property-search filter set that Moshi maps to and from JSON under capitalised keys, and
 * that Android passes between components as a Parcelable. It converts both ways with the
 * QuickFilters and MoreFilters UI models: the secondary constructor flattens their pairs and pet
 * list into min/max fields and flags, and the quickFilters and moreFilters getters rebuild new
 * objects from those fields. toString(FilterValues) turns the current values into a
 * comma-separated summary, sending each numeric range through formatToString, which picks a
 * min-only, max-only, equal or ranged layout. Parcel writing and reading share one fixed field
 * order, so both sides must change together.
 */
package com.mobile.whitelabel.models

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.models.filter.MoreFilters
import com.mobile.whitelabel.models.filter.QuickFilters
import com.squareup.moshi.Json

/**
 * Each range bound is nullable, and null means that side is open. The four flags default to false
 * and cannot be null, so they are parcelled as plain ints with no presence marker.
 */
data class FiltersData(
    @Json(name = "Bounds") var bounds: List<String>? = null,
    @Json(name = "PropertyTypes") var propertyTypes: List<String>? = null,
    @Json(name = "MinPrice") var minPrice: Int? = null,
    @Json(name = "MaxPrice") var maxPrice: Int? = null,
    @Json(name = "MinBedrooms") var minBedrooms: Int? = null,
    @Json(name = "MaxBedrooms") var maxBedrooms: Int? = null,
    @Json(name = "MinBathrooms") var minBathrooms: Int? = null,
    @Json(name = "MaxBathrooms") var maxBathrooms: Int? = null,
    @Json(name = "MinYearBuilt") var minYearBuilt: Int? = null,
    @Json(name = "MaxYearBuilt") var maxYearBuilt: Int? = null,
    @Json(name = "MinSquareFeet") var minSquareFeet: Int? = null,
    @Json(name = "MaxSquareFeet") var maxSquareFeet: Int? = null,
    @Json(name = "SortType") var sortType: String? = null,
    @Json(name = "AreSmallDogsAllowed") var areSmallDogsAllowed: Boolean = false,
    @Json(name = "AreLargeDogsAllowed") var areLargeDogsAllowed: Boolean = false,
    @Json(name = "AreCatsAllowed") var areCatsAllowed: Boolean = false,
    @Json(name = "IsAcceptingApplications") var isAcceptingApplications: Boolean = false
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel writes them;
     * reading one field out of place shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<FiltersData> {
        override fun createFromParcel(parcel: Parcel): FiltersData {
            return FiltersData(
                bounds = parcel.createStringArrayList(),
                propertyTypes = parcel.createStringArrayList(),
                minPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                minBedrooms = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxBedrooms = if (parcel.readInt() == 0) null else parcel.readInt(),
                minBathrooms = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxBathrooms = if (parcel.readInt() == 0) null else parcel.readInt(),
                minYearBuilt = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxYearBuilt = if (parcel.readInt() == 0) null else parcel.readInt(),
                minSquareFeet = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxSquareFeet = if (parcel.readInt() == 0) null else parcel.readInt(),
                sortType = parcel.readString(),
                areSmallDogsAllowed = parcel.readInt() != 0,
                areLargeDogsAllowed = parcel.readInt() != 0,
                areCatsAllowed = parcel.readInt() != 0,
                isAcceptingApplications = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FiltersData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps the two UI models positionally onto the primary constructor. rentalType becomes
     * propertyTypes, each Pair gives first as the minimum and second as the maximum, and
     * sortOption becomes sortType. A pet flag is true only when the pets list holds its exact key
     * string, the same strings moreFilters adds, so FiltersData(bounds, f.quickFilters,
     * f.moreFilters) keeps f's ranges and flags.
     */
    constructor(
        bounds: List<String>?,
        quickFilters: QuickFilters,
        moreFilters: MoreFilters
    ) : this(
        bounds,
        quickFilters.rentalType,
        quickFilters.price.first,
        quickFilters.price.second,
        quickFilters.beds.first,
        quickFilters.beds.second,
        moreFilters.bathrooms.first,
        moreFilters.bathrooms.second,
        moreFilters.yearBuilt.first,
        moreFilters.yearBuilt.second,
        moreFilters.squareFeet.first,
        moreFilters.squareFeet.second,
        quickFilters.sortOption,
        moreFilters.pets.contains("AreSmallDogsAllowed"),
        moreFilters.pets.contains("AreLargeDogsAllowed"),
        moreFilters.pets.contains("AreCatsAllowed"),
        moreFilters.isAcceptingApplications
    )

    /**
     * Builds the summary in a fixed order: price, bedrooms, bathrooms, square feet, year built,
     * property types, then the applications label and the pet labels. A part is null when its
     * range is unset or its flag is false. An empty propertyTypes list joins to an empty string.
     * The filter drops nulls and empty strings before joining, but it keeps blank strings.
     */
    fun toString(filterValues: FilterValues): String {
        val separator = ", "
        val formattedList = mutableListOf<String?>(
            formatPrice(filterValues),
            formatBedrooms(filterValues),
            formatBathrooms(filterValues),
            formatSquareFeet(filterValues),
            formatYears(filterValues),
            propertyTypes?.joinToString(separator),
            isAcceptingApplicationsToString(filterValues.acceptingApplicationsText),
            areSmallDogsAllowed(filterValues.smallDogsText),
            areLargeDogsAllowed(filterValues.largeDogsText),
            areCatsAllowed(filterValues.catsAllowedText)
        )

        return formattedList.filter { it != null && it != "" }.joinToString(separator)
    }

    /**
     * Builds a new QuickFilters on every read, so changes to the returned object do not flow back
     * into these fields. propertyTypes is copied into a fresh ArrayList, and a null list becomes
     * an empty one.
     */
    val quickFilters: QuickFilters
        get() {
            val price = Pair(minPrice, maxPrice)
            val beds = Pair(minBedrooms, maxBedrooms)
            val propTypes = propertyTypes?.let { ArrayList(it) } ?: ArrayList<String>()
            val sortOption = sortType
            return QuickFilters(
                price = price,
                beds = beds,
                rentalType = propTypes
            ).apply {
                // sortOption is assigned only when sortType passes isNotNullAndEmptyAndBlank.
                // Otherwise QuickFilters keeps the sortOption it sets itself, so a blank sortType
                // does not survive a round trip.
                if (sortOption.isNotNullAndEmptyAndBlank()) {
                    this.sortOption = sortOption!!
                }
            }
        }

    /**
     * Also rebuilt on every read. The pet keys added here are the strings the secondary
     * constructor checks with contains. Their order here (cats, large dogs, small dogs) does not
     * affect that lookup.
     */
    val moreFilters: MoreFilters
        get() {
            val pets = ArrayList<String>()

            val yearBuilt = Pair(minYearBuilt, maxYearBuilt)
            val squareFeet = Pair(minSquareFeet, maxSquareFeet)
            val bathrooms = Pair(minBathrooms, maxBathrooms)
            val isAcceptingApplications = isAcceptingApplications

            if (areCatsAllowed)
                pets.add("AreCatsAllowed")

            if (areLargeDogsAllowed)
                pets.add("AreLargeDogsAllowed")

            if (areSmallDogsAllowed)
                pets.add("AreSmallDogsAllowed")

            return MoreFilters(
                pets = pets,
                yearBuilt = yearBuilt,
                squareFeet = squareFeet,
                bathrooms = bathrooms,
                isAcceptingApplications = isAcceptingApplications
            )
        }

    /**
     * This and the next three helpers return the given label when their flag is set and null
     * otherwise, so toString drops the label for a false flag; a null label is dropped too.
     */
    private fun isAcceptingApplicationsToString(string: String?): String? {
        return if (isAcceptingApplications)
            string
        else
            null
    }

    private fun areSmallDogsAllowed(string: String?): String? {
        return if (areSmallDogsAllowed)
            string
        else
            null
    }

    private fun areLargeDogsAllowed(string: String?): String? {
        return if (areLargeDogsAllowed)
            string
        else
            null
    }

    private fun areCatsAllowed(string: String?): String? {
        return if (areCatsAllowed)
            string
        else
            null
    }

    /**
     * Prepends a space to the singular and plural labels so they stand apart from the number. No
     * type switch is passed for years.
     */
    private fun formatYears(filterValues: FilterValues): String? {
        val singular = " " + filterValues.singleYearText
        val plural = " " + filterValues.pluralYearText
        val noMaxText = filterValues.noMaxText
        val noMinText = filterValues.noMinText

        return formatToString(
            min = minYearBuilt,
            max = maxYearBuilt,
            formatParams = FilterFormatParams(
                noMinText = noMinText,
                noMaxText = noMaxText,
                textSingle = singular,
                textPlural = plural
            )
        )
    }

    /**
     * Both labels come from sqftText, so one square foot and many read alike. isSqrt makes the
     * layouts print numbers through the format extension instead of plain toString.
     */
    private fun formatSquareFeet(filterValues: FilterValues): String? {
        val singular = " " + filterValues.sqftText
        val plural = " " + filterValues.sqftText
        val noMaxText = filterValues.noMaxText
        val noMinText = filterValues.noMinText

        return formatToString(
            min = minSquareFeet,
            max = maxSquareFeet,
            formatParams = FilterFormatParams(
                noMinText = noMinText,
                noMaxText = noMaxText,
                textSingle = singular,
                textPlural = plural,
                isBath = false,
                isSqrt = true
            )
        )
    }

    /**
     * Passes only the open-bound texts and the "$" prefix. The ranged and min-only layouts put the
     * prefix before their numbers, and the max-only layout puts it after noMinText and the dash.
     */
    private fun formatPrice(filterValues: FilterValues): String? {
        val noMaxText = filterValues.noMaxText
        val noMinText = filterValues.noMinText
        return formatToString(
            min = minPrice,
            max = maxPrice,
            formatParams = FilterFormatParams(noMinText = noMinText, noMaxText = noMaxText, prefix = "$")
        )
    }

    /**
     * isBeds enables the special cases below. A bedroom bound of 0 prints studioText, and 5 is
     * treated as the top of the scale and shown as 5+ in some layouts.
     */
    private fun formatBedrooms(filterValues: FilterValues): String? {
        val singular = " " + filterValues.singleBadText
        val plural = " " + filterValues.pluralBadText
        val noMaxText = filterValues.noMaxText
        val noMinText = filterValues.noMinText
        val studioText = filterValues.studioText

        return formatToString(
            min = minBedrooms,
            max = maxBedrooms,
            formatParams = FilterFormatParams(
                noMinText = noMinText,
                noMaxText = noMaxText,
                textSingle = singular,
                textPlural = plural,
                studioText = studioText,
                isBeds = true
            )
        )
    }

    /**
     * isBath shares the 5+ handling with bedrooms but has no studio case, so a zero bathroom
     * minimum prints as 0.
     */
    private fun formatBathrooms(filterValues: FilterValues): String? {
        val singular = " " + filterValues.singleBathText
        val plural = " " + filterValues.pluralBathText
        val noMaxText = filterValues.noMaxText
        val noMinText = filterValues.noMinText

        return formatToString(
            min = minBathrooms,
            max = maxBathrooms,
            formatParams = FilterFormatParams(
                noMinText = noMinText,
                noMaxText = noMaxText,
                textSingle = singular,
                textPlural = plural,
                isBath = true
            )
        )
    }

    /**
     * Picks a layout from which bounds are set. Neither set gives null, so toString omits the
     * part; otherwise it takes the max-only, min-only or two-bound layout. max is non-null in the
     * second branch because the first branch already took the both-null case.
     */
    private fun formatToString(min: Int?, max: Int?, formatParams: FilterFormatParams): String? {
        return when {
            min == null && max == null -> null
            min == null -> formatMaxOnly(formatParams, max!!)
            max == null -> formatMinOnly(formatParams, min)
            else -> formatMinMax(min, max, formatParams)
        }
    }

    /**
     * Equal bounds collapse to one value, so min = max = 3 prints a single 3 instead of 3-3.
     */
    private fun formatMinMax(min: Int, max: Int, formatParams: FilterFormatParams): String {
        return if (min == max) {
            formatEqualMinMax(formatParams, min)
        } else {
            formatDifferentMinMax(formatParams, min, max)
        }
    }

    /**
     * For beds and baths, a bedroom minimum of 0 becomes studioText, and a maximum of exactly 5
     * gets a trailing +. For example, beds 0 to 5 gives the prefix, studioText, a dash, the
     * prefix, 5+, then the plural label. Other kinds print both prefixed numbers, through format
     * for square feet. A range always uses the plural label.
     */
    private fun formatDifferentMinMax(formatParams: FilterFormatParams, min: Int, max: Int): String {
        return if (formatParams.isBath || formatParams.isBeds) {
                formatParams.prefix.plus(if (formatParams.isBeds && min == 0) formatParams.studioText else min.toString()) +
                        "-" +
                        formatParams.prefix + max + (if (max == 5) "+" else "") + formatParams.textPlural
            } else {
                if (formatParams.isSqrt)
                    formatParams.prefix.plus(min.format()) + "-" + formatParams.prefix + max.format() + formatParams.textPlural
                else
                    formatParams.prefix.plus(min.toString()) + "-" + formatParams.prefix + max.toString() + formatParams.textPlural
            }
    }

    /**
     * A bedroom value of 0 returns studioText alone, with no prefix or unit label. Otherwise the
     * singular label is used only for exactly 1: one bath gives 1 plus singleBathText, and two
     * gives 2 plus pluralBathText. Unlike the range layouts, an equal value of 5 gets no +.
     */
    private fun formatEqualMinMax(formatParams: FilterFormatParams, min: Int): String {
        return when {
            formatParams.isBeds && min == 0 -> {
                formatParams.studioText
            }
            formatParams.isSqrt -> {
                formatParams.prefix.plus(min.format()) + if (min == 1) formatParams.textSingle else formatParams.textPlural
            }
            else -> {
                formatParams.prefix.plus(min.toString()) + if (min == 1) formatParams.textSingle else formatParams.textPlural
            }
        }
    }

    /**
     * For beds and baths, a missing maximum means open to the top of a five-step scale. Min 5
     * prints 5+, min 2 prints 2-5+, and a bedroom min of 0 prints studioText then -5+. These
     * branches leave out both the prefix and noMaxText. Other kinds print the prefixed minimum, a
     * dash, noMaxText and the plural label.
     */
    private fun formatMinOnly(formatParams: FilterFormatParams, min: Int): String {
        return if (formatParams.isBath || formatParams.isBeds) {
            if (min == 5) {
                "5+" + formatParams.textPlural
            } else {
                (if (formatParams.isBeds && min == 0) formatParams.studioText else min.toString()) + "-5+" + formatParams.textPlural
            }
        } else {
            if (formatParams.isSqrt)
                formatParams.prefix.plus(min.format()) + "-" + formatParams.noMaxText + formatParams.textPlural
            else
                formatParams.prefix.plus(min.toString()) + "-" + formatParams.noMaxText + formatParams.textPlural
        }
    }

    /**
     * A missing minimum prints noMinText, a dash, the prefixed maximum and the plural label. This
     * layout has no studio or 5+ case, so a bedroom maximum of 5 prints without a +.
     */
    private fun formatMaxOnly(formatParams: FilterFormatParams, max: Int): String {
        return if (formatParams.isSqrt)
            "${formatParams.noMinText}-${formatParams.prefix.plus(max.format())}${formatParams.textPlural}"
        else
            "${formatParams.noMinText}-${formatParams.prefix.plus(max)}${formatParams.textPlural}"
    }

    /**
     * 0 marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property one by one; the lists compare by contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiltersData) return false

        if (bounds != other.bounds) return false
        if (propertyTypes != other.propertyTypes) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (minBedrooms != other.minBedrooms) return false
        if (maxBedrooms != other.maxBedrooms) return false
        if (minBathrooms != other.minBathrooms) return false
        if (maxBathrooms != other.maxBathrooms) return false
        if (minYearBuilt != other.minYearBuilt) return false
        if (maxYearBuilt != other.maxYearBuilt) return false
        if (minSquareFeet != other.minSquareFeet) return false
        if (maxSquareFeet != other.maxSquareFeet) return false
        if (sortType != other.sortType) return false
        if (areSmallDogsAllowed != other.areSmallDogsAllowed) return false
        if (areLargeDogsAllowed != other.areLargeDogsAllowed) return false
        if (areCatsAllowed != other.areCatsAllowed) return false
        if (isAcceptingApplications != other.isAcceptingApplications) return false

        return true
    }

    /**
     * Combines the same fields with the usual 31 multiplier. A null int adds 0, the same as a real
     * 0, which is allowed because equal hashes need not mean equal objects. Every property is a
     * var, so changing one changes the hash of an instance already used as a map key or set
     * element.
     */
    override fun hashCode(): Int {
        var result = bounds?.hashCode() ?: 0
        result = 31 * result + (propertyTypes?.hashCode() ?: 0)
        result = 31 * result + (minPrice ?: 0)
        result = 31 * result + (maxPrice ?: 0)
        result = 31 * result + (minBedrooms ?: 0)
        result = 31 * result + (maxBedrooms ?: 0)
        result = 31 * result + (minBathrooms ?: 0)
        result = 31 * result + (maxBathrooms ?: 0)
        result = 31 * result + (minYearBuilt ?: 0)
        result = 31 * result + (maxYearBuilt ?: 0)
        result = 31 * result + (minSquareFeet ?: 0)
        result = 31 * result + (maxSquareFeet ?: 0)
        result = 31 * result + (sortType?.hashCode() ?: 0)
        result = 31 * result + areSmallDogsAllowed.hashCode()
        result = 31 * result + areLargeDogsAllowed.hashCode()
        result = 31 * result + areCatsAllowed.hashCode()
        result = 31 * result + isAcceptingApplications.hashCode()
        return result
    }

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the read order in createFromParcel. A new field must be inserted at
        // the same position on both sides.
        parcel.writeStringList(bounds)
        parcel.writeStringList(propertyTypes)
        if (minPrice == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minPrice!!)
        }

        if (maxPrice == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxPrice!!)
        }

        if (minBedrooms == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minBedrooms!!)
        }

        if (maxBedrooms == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxBedrooms!!)
        }

        if (minBathrooms == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minBathrooms!!)
        }

        if (maxBathrooms == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxBathrooms!!)
        }

        if (minYearBuilt == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minYearBuilt!!)
        }

        if (maxYearBuilt == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxYearBuilt!!)
        }

        if (minSquareFeet == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minSquareFeet!!)
        }

        if (maxSquareFeet == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxSquareFeet!!)
        }

        // sortType is written as a nullable string. Each boolean becomes 1 or 0 with no presence
        // marker, since it cannot be null.
        parcel.writeString(sortType)
        parcel.writeInt(if (areSmallDogsAllowed) 1 else 0)
        parcel.writeInt(if (areLargeDogsAllowed) 1 else 0)
        parcel.writeInt(if (areCatsAllowed) 1 else 0)
        parcel.writeInt(if (isAcceptingApplications) 1 else 0)
    }
}
