/*
 * Maps bathroom counts in half steps to sequential keys.
 */
package com.mobile.whitelabel.enums

/**
 * There is no formula between key and value. Half of key minus one gives the value only up to TWO,
 * because after the gap key 7 is 2.5, not 3.
 */
enum class BathroomsTCEnum(val key: Int, val value: Float) {
    ZERO(1, 0F),
    ZERO_POINT_FIVE(2, 0.5F),
    ONE(3, 1F),
    ONE_POINT_FIVE(4, 1.5F),
    TWO(5, 2F),
    //key 6 is not used
    TWO_POINT_FIVE(7, 2.5F),
    THREE(8, 3F),
    THREE_POINT_FIVE(9, 3.5F),
    FOUR(10, 4F),
    FOUR_POINT_FIVE(11, 4.5F),
    FIVE(12, 5F),
    FIVE_POINT_FIVE(13, 5.5F),
    SIX(14, 6F),
    SIX_POINT_FIVE(15, 6.5F),
    SEVEN(16, 7F),
    SEVEN_POINT_FIVE(17, 7.5F),
    EIGHT(18, 8F),
    EIGHT_POINT_FIVE(19, 8.5F),
    NINE(20, 9F),
    NINE_POINT_FIVE(21, 9.5F),
    TEN_PLUS(22, 10F)
}
