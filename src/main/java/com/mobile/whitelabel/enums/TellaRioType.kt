/*
 * Enum holding two states, PastOngoing and Ongoing, with no extra data.
 */
package com.mobile.whitelabel.enums

enum class TellaRioType {
    PastOngoing,
    Ongoing
}
