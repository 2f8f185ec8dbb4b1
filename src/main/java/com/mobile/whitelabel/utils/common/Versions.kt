/*
 * Holds LATEST_VERSION as a compile-time string constant.
 */
package com.mobile.whitelabel.utils.common

class Versions {
    companion object {
        const val LATEST_VERSION = "1.0"
    }
}
