/*
 * Filter states: INCREMENT, DECREMENT and WAIT, with no data attached.
 */
package com.mobile.whitelabel.enums

enum class FilterStates {
    INCREMENT, DECREMENT, WAIT
}
