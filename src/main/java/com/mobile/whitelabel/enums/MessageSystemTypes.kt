/*
 * Enum of system message kinds whose string values equal their names.
 */
package com.mobile.whitelabel.enums

enum class MessageSystemTypes(val value : String){
    JOIN_CONVERSATION("JOIN_CONVERSATION"), LEFT_CONVERSATION("LEFT_CONVERSATION"), NOTICE("NOTICE"), MAINTENANCE_REQUEST("MAINTENANCE_REQUEST")
}
