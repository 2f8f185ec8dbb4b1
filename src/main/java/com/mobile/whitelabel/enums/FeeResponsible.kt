/*
 * Which side bears a fee, as the strings "payer" or "receiver".
 */
package com.mobile.whitelabel.enums

enum class FeeResponsible(val value: String) {
    PAYER("payer"), RECEIVER("receiver")
}
