/*
 * Maps each bedroom count to a key one higher, with STUDIO as 0 bedrooms.
 */
package com.mobile.whitelabel.enums

enum class BedroomsTCEnum(val key: Int, val value: Int) {
    STUDIO(1, 0),
    ONE(2, 1),
    TWO(3, 2),
    THREE(4, 3),
    FOUR(5, 4),
    FIVE(6, 5),
    SIX(7, 6),
    SEVEN(8, 7),
    EIGHT(9, 8),
    NINE(10, 9),
    TEN_PLUS(11, 10)
}
