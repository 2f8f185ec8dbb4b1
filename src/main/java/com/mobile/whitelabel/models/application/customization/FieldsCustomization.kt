/*
 * Groups the optional customization setups for each application section (applicants, general info,
 * vehicles, pets, incomes, residences, emergency contacts, references, attachments) into one value
 * that Moshi can parse from JSON and Android can pass as a Parcelable. A section is null when its
 * JSON value is missing or null.
 */
package com.mobile.whitelabel.models.application.customization

import android.os.Parcelable
import com.mobile.whitelabel.models.application.customization.applicant.ApplicantInfoCustomizationSetup
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsCustomizationSetup
import com.mobile.whitelabel.models.application.customization.attachments.AttachmentsCustomizationSetup
import com.mobile.whitelabel.models.application.customization.contacts.emergency.EmergencyContactCustomizationSetup
import com.mobile.whitelabel.models.application.customization.contacts.reference.ReferenceContactCustomizationSetup
import com.mobile.whitelabel.models.application.customization.income.IncomesCustomizationSetup
import com.mobile.whitelabel.models.application.customization.pets.PetsCustomizationSetup
import com.mobile.whitelabel.models.application.customization.residential.ResidencesCustomizationSetup
import com.mobile.whitelabel.models.application.customization.vehicles.VehiclesCustomizationSetup
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor, so any new property needs a
 * type it can write, such as another Parcelable setup. JSON keys match property names except
 * emergency_contacts.
 */
@Parcelize
data class FieldsCustomization(
    val applicants: ApplicantsCustomizationSetup?,
    val general: ApplicantInfoCustomizationSetup?,
    val vehicles: VehiclesCustomizationSetup?,
    val pets: PetsCustomizationSetup?,
    val incomes: IncomesCustomizationSetup?,
    val residences: ResidencesCustomizationSetup?,
    @Json(name = "emergency_contacts")
    val emergencyContactSetup: EmergencyContactCustomizationSetup?,
    val references: ReferenceContactCustomizationSetup?,
    val attachments: AttachmentsCustomizationSetup?
) : Parcelable
