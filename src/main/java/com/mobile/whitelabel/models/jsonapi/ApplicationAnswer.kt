/*
 * Maps a JSON:API "application_answer" resource that holds a yes/no choice, an explanation and
 * three nullable requirement flags. getAnswer turns it into display text, and toQuestionForm turns
 * it into an editable form that treats null flags as false. The question wording sits behind a
 * relationship that resolveQuestionText follows through the resource's document. Parcelling writes
 * and reads the six constructor properties in one fixed order, so the writer and the creator must
 * change together.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import app.forms.QuestionForm

import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.toDashType
import com.tenantcloud.tenant.R

import com.squareup.moshi.Json

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

import validation.FieldValidator

@JsonApi(type = "application_answer")
data class ApplicationAnswer(
    @field:Json(name = "is_yes") var isYes: Boolean? = null,
    var explain: String? = null,
    @field:Json(name = "is_answer_required_after_yes") val isYesNeedsExplain: Boolean? = null,
    @field:Json(name = "is_answer_required_after_no") val isNoNeedsExplain: Boolean? = null,
    @field:Json(name = "is_tick_required") val isChoiceRequired: Boolean? = null,
    val questionText: HasOne<ApplicationQuestion>? = null
) : Resource(),
    Parcelable {
    /**
     * Adds a newline and the explanation only when explain passes isNotNullAndEmptyAndBlank, so an
     * answer without text shows the bare yes or no word.
     */
    private fun addExplainToYesNoAnswer(): String {
        return if (explain.isNotNullAndEmptyAndBlank()) "\n$explain" else ""
    }

    /**
     * Follows the has-one link through the owning document, and gives null when questionText is
     * null.
     */
    fun resolveQuestionText(): ApplicationQuestion? {
        return questionText?.get(document)
    }

    /**
     * For isYes = true and explain "late", the result is the yes string, a newline, then "late".
     */
    fun getAnswer(getString: (Int) -> String): String {
        return when (isYes) {
            true -> "${getString(R.string.yes_capslock)}${addExplainToYesNoAnswer()}"
            false -> "${getString(R.string.no_capslock)}${addExplainToYesNoAnswer()}"
            // When no choice was made, only the explanation is shown, passed through toDashType.
            null -> explain.toDashType()
        }
    }

    fun toQuestionForm(): QuestionForm {
        // The same LiveData instance goes to both the form and FieldValidator, so both work on one
        // shared explanation-and-choice pair.
        val answer = MutableLiveData(explain to isYes)
        return QuestionForm(
            id,
            isChoiceRequired == true,
            isYesNeedsExplain == true,
            isNoNeedsExplain == true,
            answer,
            null,
            resolveQuestionText()?.question ?: "-",
            FieldValidator(answer)
        )
    }

    override fun toString() =
        "ApplicationAnswer(isYes=$isYes, explain=$explain, isYesNeedsExplain=$isYesNeedsExplain, isNoNeedsExplain=$isNoNeedsExplain, isChoiceRequired=$isChoiceRequired, questionText=$questionText)"

    override fun describeContents(): Int {
        return 0
    }

    // Nullable booleans are written as a presence flag (0 = null, 1 = present) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable flag takes one int when it is null and two ints otherwise, and
        // createFromParcel reads the second int only after a nonzero first one.
        if (isYes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isYes == true) 1 else 0)
        }
        parcel.writeString(explain)
        if (isYesNeedsExplain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isYesNeedsExplain == true) 1 else 0)
        }
        if (isNoNeedsExplain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNoNeedsExplain == true) 1 else 0)
        }
        if (isChoiceRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChoiceRequired == true) 1 else 0)
        }
        // The question link is written last and read back with an unchecked cast, and fields
        // inherited from Resource are not written.
        parcel.writeSerializable(questionText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationAnswer> =
            object : Parcelable.Creator<ApplicationAnswer> {
                override fun createFromParcel(parcel: Parcel): ApplicationAnswer {
                    return ApplicationAnswer(
                        isYes = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        explain = parcel.readString(),
                        isYesNeedsExplain = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isNoNeedsExplain = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isChoiceRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        questionText = parcel.readSerializable() as HasOne<ApplicationQuestion>?,
                    )
                }

                override fun newArray(size: Int): Array<ApplicationAnswer?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
