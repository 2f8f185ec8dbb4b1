/*
 * Maps the characters '2' to '5' to four named entries, Thirty through OneHundredTwenty; no lookup
 * by character is defined.
 */
package com.mobile.whitelabel.enums

enum class ScreeningViewPaymentPatternCharacter(val value: Char) {
    Thirty('2'),
    Sixty('3'),
    Ninety('4'),
    OneHundredTwenty('5')
}
