/*
 * Lists four screen modes: view, list, create and internet.
 */
package com.mobile.whitelabel.enums

enum class ZenvoLinScreenTypes {
    VIEW,
    LIST,
    CREATE,
    INTERNET
}
