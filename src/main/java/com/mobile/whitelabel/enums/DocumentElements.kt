package com.mobile.whitelabel.enums

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json as JsonFieldName

/**
 * Both annotations carry the same wire name as value; keep all three identical when adding
 * entries.
 */
enum class DocumentElements(val value: String) {
    @SerializedName("signature")
    @JsonFieldName(name = "signature")
    SIGNATURE("signature"),

    @SerializedName("initials")
    @JsonFieldName(name = "initials")
    INITIALS("initials"),

    @SerializedName("image")
    @JsonFieldName(name = "image")
    IMAGE("image"),

    @SerializedName("text_box")
    @JsonFieldName(name = "text_box")
    TEXT_BOX("text_box"),

    @SerializedName("checkbox")
    @JsonFieldName(name = "checkbox")
    CHECKBOX("checkbox"),

    @SerializedName("date_signed")
    @JsonFieldName(name = "date_signed")
    DATE_SIGNED("date_signed"),

    /** Fields the receiving tenant fills in while signing: free text, a number, a date. */
    @SerializedName("text")
    @JsonFieldName(name = "text")
    TEXT("text"),

    @SerializedName("number")
    @JsonFieldName(name = "number")
    NUMBER("number"),

    @SerializedName("date")
    @JsonFieldName(name = "date")
    DATE("date"),

    /**
     * UNKNOWN is the fallback wire name for the catch-all entry.
     */
    @SerializedName("UNKNOWN")
    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN("UNKNOWN")
}
