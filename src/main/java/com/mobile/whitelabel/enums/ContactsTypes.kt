/*
 * Contact kinds with their string values; LANDLORD uses "client".
 */
package com.mobile.whitelabel.enums

enum class ContactsTypes(val value: String) {
    LANDLORD("client")
}
