package com.mobile.whitelabel.models.jsonapi

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData as s0_2
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import app.forms.FormCommand
import app.forms.ReferenceContactForm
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
    /**
     * A null years stays null through the safe call. Otherwise it becomes text, so 5 becomes "5".
     */
    fun toReferenceContact(): ReferenceContactForm =
        ReferenceContactForm(
            id = id.getNumbersFromInput(),
            referenceName = s0_2(name),
            referenceEmail = s0_2(email),
            referencePhone = s0_2(phone),
            referenceRelationship = s0_2(relationship),
            referenceYears = s0_2(years?.toString()),
            formCommand = FormCommand.UPDATE
        )

}
