package filtervalues

import com.mobile.whitelabel.models.filter.FilterNumericValue

/**
 * The fixed choices of the numeric range filters: each a label and the value sent to the server.
 * The filters screen adds the years from 2021 on to [yearBuiltValues] and the area unit to the
 * labels of [squareFeetValues].
 */
object NumericOptions {

    /** Years built, oldest first, up to 2020. */
    val yearBuiltValues: List<FilterNumericValue> =
        listOf(1900, 1920, 1940, 1950, 1960, 1970, 1980, 1990, 2000, 2005, 2010, 2015, 2016, 2017, 2018, 2019, 2020)
            .map { FilterNumericValue(it.toString(), it) }

    /** Floor areas in square feet, smallest first; labels grouped by thousands. */
    val squareFeetValues: List<FilterNumericValue> =
        listOf(250, 500, 750, 1000, 1250, 1500, 1750, 2000, 2500, 3000, 3500, 4000, 5000)
            .map { FilterNumericValue(String.format("%,d", it), it) }
}
