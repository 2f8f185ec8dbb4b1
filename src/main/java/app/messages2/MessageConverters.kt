/*
 * Each converter pairs a writer, convertToJson, with a reader, and the to* methods only forward to
 * the matching parse* method, so both names give the same result. Null passes straight through in
 * both directions, so an absent nested model is stored as a null column and read back as null.
 * Each instance keeps its own Gson, built with default settings unless one is passed in.
 * MessageDao holds one instance of each.
 */
package app.messages2

import com.google.gson.Gson
import com.mobile.whitelabel.database.converters.MessageTypeToken
import com.mobile.whitelabel.database.converters.MrTypeToken
import com.mobile.whitelabel.database.converters.NoticeTypeToken
import com.mobile.whitelabel.database.converters.SenderTypeToken
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.Notice
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.user.image.Sizes
import java.math.BigInteger

/*
 * Column converters of the messages table: the nested models are kept as JSON text (Gson, read
 * back through the type tokens of database.converters), a file size as its decimal text.
 */

class NoticeConverter(private val gson: Gson = Gson()) {
    fun convertToJson(notice: Notice?): String? = notice?.let { gson.toJson(it) }
    fun parseNotice(json: String?): Notice? = json?.let { gson.fromJson<Notice>(it, NoticeTypeToken().type) }
    fun toNotice(json: String?): Notice? = parseNotice(json)
}

class MaintenanceRequestConverter(private val gson: Gson = Gson()) {
    fun convertToJson(request: ChatMaintenanceRequest?): String? = request?.let { gson.toJson(it) }
    fun parseMaintenanceRequest(json: String?): ChatMaintenanceRequest? =
        json?.let { gson.fromJson<ChatMaintenanceRequest>(it, MrTypeToken().type) }
    fun toMaintenanceRequest(json: String?): ChatMaintenanceRequest? = parseMaintenanceRequest(json)
}

class SenderConverter(private val gson: Gson = Gson()) {
    fun convertToJson(sender: Sender?): String? = sender?.let { gson.toJson(it) }
    fun parseSender(json: String?): Sender? = json?.let { gson.fromJson<Sender>(it, SenderTypeToken().type) }
    fun toSender(json: String?): Sender? = parseSender(json)
}

class MessageConverter(private val gson: Gson = Gson()) {
    fun convertToJson(message: Message?): String? = message?.let { gson.toJson(it) }
    fun parseMessage(json: String?): Message? = json?.let { gson.fromJson<Message>(it, MessageTypeToken().type) }
    fun toMessage(json: String?): Message? = parseMessage(json)
}

class BigIntegerConverter {
    /**
     * Writes the number in base 10 with no separators, e.g. 1048576 becomes "1048576", which the
     * BigInteger(String) constructor below reads back to the same value.
     */
    fun convertToJson(value: BigInteger?): String? = value?.toString()
    /** A malformed value throws NumberFormatException; null maps to null. */
    fun parseBigInteger(value: String?): BigInteger? = value?.let { BigInteger(it) }
}

class SizesConverter(private val gson: Gson = Gson()) {
    fun convertToJson(sizes: Sizes?): String? = sizes?.let { gson.toJson(it) }
    /**
     * Unlike the other readers, this one reads by the Sizes class itself rather than through a
     * type token.
     */
    fun parseSizes(json: String?): Sizes? = json?.let { gson.fromJson(it, Sizes::class.java) }
    fun toSizes(json: String?): Sizes? = parseSizes(json)
}
