/*
 * Models a JSON:API renter_profile resource holding contact fields and links to an avatar file,
 * pets, vehicles, residences, references, emergency contacts and incomes. Each getter resolves its
 * link against the resource's owning document, so it needs that document to be set. setAvatar
 * replaces the avatar link before registering the file with that document.
 */
package com.mobile.whitelabel.models.jsonapi

import com.mobile.whitelabel.models.application.details.BrideVelName
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import com.squareup.moshi.Json

@JsonApi(type = "renter_profile")
data class BrideVel(
    var email: String? = null,
    var phone: String? = null,
    val about: String? = null,
    var birthday: String? = null,
    var name: BrideVelName? = null,
    var avatar: HasOne<FileTC>? = null,
    var pets: HasMany<Pet>? = null,
    var vehicles: HasMany<Vehicle>? = null,
    var residences: HasMany<Residence>? = null,
    var references: HasMany<ReferenceContact>? = null,
    @field:Json(name = "emergency_contacts") var emergencyContacts: HasMany<EmergencyContact>? = null,
    var incomes: HasMany<Income>? = null
) : Resource() {

    fun getAvatarFile(): FileTC? = avatar?.get(document)

    // Also registers the file as an included resource of the owning document.
    fun setAvatar(avatar: FileTC?) {
        this.avatar = HasOne(avatar)
        this.avatar?.set(avatar)
        document.asObjectDocument().addInclude(avatar)
    }

    fun getResidenceList(): List<Residence>? = residences?.get(document)

    fun getEmergencyContactList(): List<EmergencyContact>? = emergencyContacts?.get(document)

    fun getIncomeList(): List<Income>? = incomes?.get(document)

    fun getApplicationPets() = pets?.get(document)

    fun getApplicationVehicles() = vehicles?.get(document)

    /**
     * Resolves the same incomes link as getIncomeList, so both return the same entries.
     */
    fun getEmployments() = incomes?.get(document)

    fun getFendeDex() = references?.get(document)

    /**
     * Falls back to an empty string when no name is set.
     */
    fun getInitials(): String = name?.initials ?: ""
}
