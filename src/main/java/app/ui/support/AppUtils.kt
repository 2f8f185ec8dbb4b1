/*
 * Groups a reflection contract, left to subclasses, with stateless companion helpers for search
 * filters, punctuation tests, clamping and float packing. buildFilterMap flattens the quick and
 * more filters of an AppDataStore into a key-value map, adding a key only when its value is set.
 * isInstantApp2 is the one stateful helper: it shares cachedInstantApp and appContext and holds
 * the companion lock while it reads or refills them.
 */
package app.ui.support

import android.content.Context
import datastore.AppDataStore
import datastore.DataStore
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Subclasses supply the four lookups below; the companion helpers work without an instance.
 */
abstract class AppUtils {

    abstract fun findMethod(clazz: Class<*>, field: Field): Method

    abstract fun getPermittedNames(clazz: Class<*>): Array<String>

    abstract fun isSealedClass(clazz: Class<*>): Boolean

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>

    companion object {
        // Valid only together with appContext: the cached answer belongs to that exact application
        // context.
        var cachedInstantApp: Boolean? = null
        var appContext: Context? = null
        var LAYOUT_API_AVAILABLE = true

        fun buildFilterMap(dataStore: DataStore): HashMap<String, Any> {
            val filterMap = HashMap<String, Any>()
            // Throws ClassCastException when given any other DataStore type.
            val appDataStore = dataStore as AppDataStore
            val quickFilters = appDataStore.quickFilters
            val moreFilters = appDataStore.moreFilters

            // SortType is the only key that is always present; each range bound below is added
            // only when non-null, so a price of (null, 3000) adds just MaxPrice.
            filterMap["SortType"] = quickFilters.sortOption

            quickFilters.price.first?.let { minPrice ->
                filterMap["MinPrice"] = minPrice
            }
            quickFilters.price.second?.let { maxPrice ->
                filterMap["MaxPrice"] = maxPrice
            }
            quickFilters.beds.first?.let { minBedrooms ->
                filterMap["MinBedrooms"] = minBedrooms
            }
            quickFilters.beds.second?.let { maxBedrooms ->
                filterMap["MaxBedrooms"] = maxBedrooms
            }
            moreFilters.bathrooms.first?.let { minBathrooms ->
                filterMap["MinBathrooms"] = minBathrooms
            }
            moreFilters.bathrooms.second?.let { maxBathrooms ->
                filterMap["MaxBathrooms"] = maxBathrooms
            }
            // Each pet string becomes its own key mapped to true, so a pet equal to another key
            // here would overwrite that entry.
            moreFilters.pets.forEach { pet ->
                filterMap[pet] = true
            }
            val acceptingApplications = moreFilters.isAcceptingApplications
            // A false value leaves the key out rather than storing false.
            if (acceptingApplications) {
                filterMap["isAcceptingApplications"] = acceptingApplications
            }
            moreFilters.squareFeet.first?.let { minSquareFeet ->
                filterMap["MinSquareFeet"] = minSquareFeet
            }
            moreFilters.squareFeet.second?.let { maxSquareFeet ->
                filterMap["MaxSquareFeet"] = maxSquareFeet
            }
            moreFilters.yearBuilt.first?.let { minYearBuilt ->
                filterMap["MinYearBuilt"] = minYearBuilt
            }
            moreFilters.yearBuilt.second?.let { maxYearBuilt ->
                filterMap["MaxYearBuilt"] = maxYearBuilt
            }

            return filterMap
        }

        // The result is cached for the application context it was computed for.
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val ctx = context.applicationContext
            // Uses identity, so a different application context object forces a fresh lookup even
            // if the cache is filled.
            if (appContext != null && cachedInstantApp != null && appContext === ctx) {
                cachedInstantApp?.let {
                    return it
                }
            }
            cachedInstantApp = null
            // Asks PackageManager again and records the context the answer belongs to, so the next
            // call with the same context hits the cache.
            cachedInstantApp = ctx.packageManager.isInstantApp
            appContext = ctx
            return cachedInstantApp!!
        }

        fun getDataStoreFile(context: Context, fileName: String): File {
            // Only builds the path under filesDir/datastore; neither the file nor the directory is
            // created.
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        fun isPunctuation(ch: Int): Boolean {
            val type = Character.getType(ch)
            // getType returns an Int while the category constants are Byte, hence toInt; these
            // seven categories count as punctuation.
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                    type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() ||
                    type == Character.OTHER_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.FINAL_QUOTE_PUNCTUATION.toInt()
        }

        fun appendCount(count: Int, strings: String): String {
            // appendCount(3, "Beds") gives "Beds (3)".
            return "$strings ($count)"
        }

        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // min is tested first, so with min 5 and max 2, a value of 3 gives 5 and a value of 10
            // gives 2.
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        fun clampInt(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        // Stores the raw bits of the first value in the high 32 bits and of the second in the low 32 bits.
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // The mask is needed because toLong sign-extends: -1.0f has a negative Int bit
            // pattern, and without the mask its extended high bits would overwrite val1's half.
            return v1 shl 32 or (v2 and 0xFFFFFFFFL)
        }

    }
}
