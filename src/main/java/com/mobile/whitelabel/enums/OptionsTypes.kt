/*
 * Enum of three option states: done, warning or none.
 */
package com.mobile.whitelabel.enums

enum class OptionsTypes {
    DONE, WARNING, NONE
}
