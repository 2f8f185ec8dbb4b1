/*
 * Holds a client's display name and an optional avatar; unlike the neighbouring models it is not
 * parcelable.
 */
package com.mobile.whitelabel.models.messages.chat


data class Client(

        val avatar: Avatar?,

        val name: String
)
