/*
 * Kinds of elements placed on a document. Each constant uses the same string in value, in its Gson
 * name and in its Moshi name, so both parsers and code reading value agree.
 */
package com.mobile.whitelabel.enums

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * A value change must be mirrored in both annotations above that constant, or the serializers and
 * value drift apart.
 */
enum class DocumentElements(val value: String) {
    @SerializedName("signature")
    @Json(name = "signature")
    SIGNATURE("signature"),

    @SerializedName("initials")
    @Json(name = "initials")
    INITIALS("initials"),

    @SerializedName("image")
    @Json(name = "image")
    IMAGE("image"),

    @SerializedName("text_box")
    @Json(name = "text_box")
    TEXT_BOX("text_box"),

    @SerializedName("checkbox")
    @Json(name = "checkbox")
    CHECKBOX("checkbox"),

    @SerializedName("date_signed")
    @Json(name = "date_signed")
    DATE_SIGNED("date_signed"),

    /** Fields the receiving tenant fills in while signing: free text, a number, a date. */
    @SerializedName("text")
    @Json(name = "text")
    TEXT("text"),

    @SerializedName("number")
    @Json(name = "number")
    NUMBER("number"),

    @SerializedName("date")
    @Json(name = "date")
    DATE("date"),

    /**
     * Catch-all constant whose serialized name is uppercase "UNKNOWN", unlike the lowercase names
     * above.
     */
    @SerializedName("UNKNOWN")
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN")
}
