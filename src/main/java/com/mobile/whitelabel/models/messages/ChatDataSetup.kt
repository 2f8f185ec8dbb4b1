package com.mobile.whitelabel.models.messages

import android.os.Parcelable

import com.mobile.whitelabel.enums.ChatChannels

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatDataSetup(
    val threadId : Int,
    val chatChannel: ChatChannels = ChatChannels.TENANT_CHAT,
    val title: String,
    val data: ChatData?
):Parcelable{}
