/*
 * Maps a screening type string to a resource value by comparing it with each ScreeningTypes
 * entry's value.
 */
package application.completion

import com.mobile.whitelabel.enums.ScreeningTypes.*

object ScreeningTypeMapper {
    // Checks run top to bottom and the first equal value wins; a string matching none of the seven
    // values falls through to OTHER's resource value. JvmStatic lets Java call it as a static
    // method.
    @JvmStatic
    fun screeningTypeResource(screeningType: String?): Int =
        when {
            screeningType == CREDIT_CHECK.value -> CREDIT_CHECK.resValue
            screeningType == BACKGROUND_ESSENTIAL_CHECK.value -> BACKGROUND_ESSENTIAL_CHECK.resValue
            screeningType == BACKGROUND_PREMIUM_CHECK.value -> BACKGROUND_PREMIUM_CHECK.resValue
            screeningType == FULL_ESSENTIAL_CHECK.value -> FULL_ESSENTIAL_CHECK.resValue
            screeningType == FULL_PREMIUM_CHECK.value -> FULL_PREMIUM_CHECK.resValue
            screeningType == FULL_PLUS_ESSENTIAL_CHECK.value -> FULL_PLUS_ESSENTIAL_CHECK.resValue
            screeningType == FULL_PLUS_PREMIUM_CHECK.value -> FULL_PLUS_PREMIUM_CHECK.resValue

            else -> OTHER.resValue
        }
}
