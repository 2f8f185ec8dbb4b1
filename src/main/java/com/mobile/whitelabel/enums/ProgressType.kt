package com.mobile.whitelabel.enums

/** Which progress a screen shows: LOADING_CONTENT while its content is being loaded. */
enum class ProgressType {
    LOADING_CONTENT
}
