package com.mobile.whitelabel.enums

/** Where the connection-request (invitation) flow opens: FINISH goes straight to its last step. */
enum class ConnectionRequestScreenTypes {
    FINISH
}
