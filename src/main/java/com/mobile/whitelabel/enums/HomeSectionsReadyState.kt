/*
 * Ready states of home sections: ready, not ready, or no internet connection.
 */
package com.mobile.whitelabel.enums

enum class HomeSectionsReadyState {
    READY, NOT_READY, NO_INTERNET_CONNECTION
}
