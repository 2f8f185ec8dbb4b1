package com.mobile.whitelabel.models.jsonapi

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import app.forms.FormCommand
import app.forms.ReferenceContactForm
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Instances are read and written as the "renter_profile_reference" type, and the form sent back
 * carries FormCommand.UPDATE.
 */
@JsonApi(type = "renter_profile_reference")
@Parcelize
data class ReferenceContact(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val relationship: String? = null,
    val years: Int? = null,
    var profile: HasOne<BrideVel>? = null
) : Resource(), Parcelable {
    /** Where this contact stands in the form: DEFAULT as loaded, NEW added on the device, DELETED removed there. */
    enum class Status { DEFAULT, NEW, DELETED }

    /** Local state only: neither sent to nor read from the server, nor parcelled. */
    @IgnoredOnParcel
    @Transient
    var localStatus: Status = Status.DEFAULT

    /**
     * A null years stays null through the safe call. Otherwise it becomes text, so 5 becomes "5".
     */
    fun toReferenceContact(): ReferenceContactForm =
        ReferenceContactForm(
            referenceId = id.getNumbersFromInput(),
            name = MutableLiveData(name),
            email = MutableLiveData(email),
            phone = MutableLiveData(phone),
            relationship = MutableLiveData(relationship),
            yearsKnown = MutableLiveData(years?.toString()),
            formCommand = FormCommand.UPDATE
        )

}
