/*
 * Shared contract through which each filter enum exposes its label string resource id as res.
 */
package com.mobile.whitelabel.enums.transations.filters

interface Filter {
    val res: Int
}
