package com.mobile.whitelabel.models.messages

import android.os.Parcelable

import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.chat.Participant

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatData(val avatar: String? = null,
                    val isChatClose: Boolean = false,
                    val mr: ChatMaintenanceRequest? = null,
                    val participants: List<Participant>? = null) : Parcelable
