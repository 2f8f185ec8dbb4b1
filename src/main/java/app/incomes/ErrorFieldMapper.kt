/*
 * Copies a server validation error response onto one form item in a list, writing each field's
 * messages into the matching property of that form so the form holds them per field. An instance
 * is itself a function of ErrorResponse, so it can be passed wherever a (ErrorResponse) -> Unit
 * callback is expected. Each call picks a form kind from type, takes the item at index pair.first
 * in items, casts it to that kind and assigns joined message text per error key. Keys it does not
 * recognise, and responses without an errors map, are instead stored in errorHolder. errorHolder
 * is never cleared here, so the caller reads it after invoke returns.
 */
package app.incomes

import app.forms.EmergencyContactForm
import app.forms.EmploymentForm
import app.forms.FamilyMemberFormViewModel
import app.forms.PetForm
import app.forms.ReferenceContactForm
import app.forms.ResidenceForm
import app.forms.VehicleForm
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

/**
 * Holds the call context for one mapping: items is the caller's list and its form objects are
 * changed in place, only pair.first is read and must be a Number index into items, and errorHolder
 * is a shared box the caller reads for anything not mapped to a field.
 */
class ErrorFieldMapper(
        fragment: BaseFragment<*, *>,
        val items: ArrayList<Any>,
        val pair: Pair<Any, Any>,
        val errorHolder: Ref.ObjectRef<ErrorResponse?>,
        val type: Int
) : (ErrorResponse) -> Unit {
    /**
     * Each key in errors names a field and its value is a group of messages joined with newlines,
     * so ["Required", "Too short"] becomes "Required\nToo short". The item at pair.first must be
     * the form class matching type, or the cast throws ClassCastException. An index outside items
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(it: ErrorResponse) {
        // type picks the form kind: 0 income, 1 vehicle, 2 family member, 3 emergency contact,
        // 4 pet, 5 reference contact, anything else residence
        when (type) {
            // Income errors go to an EmploymentForm, into properties named with a Value suffix
            // rather than the Error suffix used by the vehicle, reference and residence branches.
            0 -> {
                if (it.errors != null) {
                    // The !! repeats the null check made just above. Keys are handled one at a
                    // time, so a response mixing known and unknown keys still fills every known
                    // field.
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            ApplicationErrors.INCOME_COMPANY_NAME.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).nameValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_POSITION.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).positionValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_INCOME.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).incomeValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_OFFICE_NUMBER.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).officeNumberValue = value.joinToString("\n")

                            // Two keys below both write addressValue. If a response carries both,
                            // the one the map yields later overwrites the earlier text.
                            ApplicationErrors.ADDRESS_ZIP.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).zipValue = value.joinToString("\n")
                            ApplicationErrors.ADDRESS_STREET_ADDRESS.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).addressValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_ADDRESS.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).addressValue = value.joinToString("\n")

                            ApplicationErrors.INCOME_COMPANY_PHONE.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).workPhoneValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_SUPERVISOR_NAME.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).supervisorNameValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_SUPERVISOR_EMAIL.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).supervisorEmailValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_SUPERVISOR_PHONE.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).supervisorPhoneValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_START_DATE.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).startDateValue = value.joinToString("\n")
                            ApplicationErrors.INCOME_END_DATE.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).endDateValue = value.joinToString("\n")
                            // The is-current key is written into companyValue, not into a property
                            // of its own.
                            ApplicationErrors.INCOME_IS_CURRENT.value -> (items[(pair.first as Number).toInt()] as EmploymentForm).companyValue = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }
                    }
                } else {
                    // With no per-field errors there is nothing to place on the form, so the whole
                    // response is handed to the caller unchanged and keeps its own message and
                    // status.
                    errorHolder.element = it
                }
            }
            // Vehicle errors go to a VehicleForm, into properties with the Error suffix; each of
            // the seven keys has its own property.
            1 -> {
                if (it.errors != null) {
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            ApplicationErrors.VEHICLE_TYPE.value -> (items[(pair.first as Number).toInt()] as VehicleForm).vehicleTypeError = value.joinToString("\n")
                            ApplicationErrors.VEHICLE_COLOR.value -> (items[(pair.first as Number).toInt()] as VehicleForm).colorError = value.joinToString("\n")
                            ApplicationErrors.VEHICLE_LICENSE.value -> (items[(pair.first as Number).toInt()] as VehicleForm).licenseError = value.joinToString("\n")
                            ApplicationErrors.VEHICLE_LICENSE_STATE.value -> (items[(pair.first as Number).toInt()] as VehicleForm).licenseStateError = value.joinToString("\n")
                            ApplicationErrors.VEHICLE_MAKE.value -> (items[(pair.first as Number).toInt()] as VehicleForm).makeError = value.joinToString("\n")
                            ApplicationErrors.VEHICLE_MODEL.value -> (items[(pair.first as Number).toInt()] as VehicleForm).modelError = value.joinToString("\n")
                            ApplicationErrors.VEHICLE_YEAR.value -> (items[(pair.first as Number).toInt()] as VehicleForm).yearError = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }

                    }
                } else {
                    errorHolder.element = it
                }
            }
            // Family member errors go to a FamilyMemberFormViewModel, whose properties use the
            // Value suffix.
            2 -> {
                if (it.errors != null) {
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            ApplicationErrors.ADDITIONAL_OCCUPANT_FIRST_NAME.value -> (items[(pair.first as Number).toInt()] as FamilyMemberFormViewModel)
                                    .firstNameValue = value.joinToString("\n")
                            ApplicationErrors.ADDITIONAL_OCCUPANT_LAST_NAME.value -> (items[(pair.first as Number).toInt()] as FamilyMemberFormViewModel)
                                    .lastNameValue = value.joinToString("\n")
                            // Both the occupant email key and the rental profile email key fill
                            // the same emailValue property. If both arrive, the one iterated later
                            // wins.
                            ApplicationErrors.ADDITIONAL_OCCUPANT_EMAIL.value,
                            ApplicationErrors.RENTAL_PROFILE_EMAIL.value -> (items[(pair.first as Number).toInt()] as FamilyMemberFormViewModel)
                                    .emailValue = value.joinToString("\n")
                            ApplicationErrors.ADDITIONAL_OCCUPANT_PHONE.value -> (items[(pair.first as Number).toInt()] as FamilyMemberFormViewModel)
                                    .phoneValue = value.joinToString("\n")
                            ApplicationErrors.ADDITIONAL_OCCUPANT_RELATIONSHIP.value -> (items[(pair.first as Number).toInt()] as FamilyMemberFormViewModel)
                                    .relationValue = value.joinToString("\n")
                            ApplicationErrors.ADDITIONAL_OCCUPANT_BIRTHDAY.value -> (items[(pair.first as Number).toInt()] as FamilyMemberFormViewModel)
                                    .birthdayValue = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }

                    }
                } else {
                    errorHolder.element = it
                }
            }
            // Emergency contact errors go to an EmergencyContactForm. The CONTACT_* keys are also
            // matched by the reference branch, so type alone decides which form class receives
            // them.
            3 -> {
                if (it.errors != null) {
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            ApplicationErrors.CONTACT_NAME.value -> (items[(pair.first as Number).toInt()] as EmergencyContactForm).nameValue = value.joinToString("\n")
                            ApplicationErrors.CONTACT_EMAIL.value -> (items[(pair.first as Number).toInt()] as EmergencyContactForm).emailValue = value.joinToString("\n")
                            ApplicationErrors.CONTACT_PHONE.value -> (items[(pair.first as Number).toInt()] as EmergencyContactForm).phoneValue = value.joinToString("\n")
                            ApplicationErrors.CONTACT_RELATIONSHIP.value -> (items[(pair.first as Number).toInt()] as EmergencyContactForm).relationshipValue = value.joinToString("\n")
                            // The details key is matched only in this branch. Under type 5 it
                            // would fall to the generic error.
                            ApplicationErrors.EMERGENCY_CONTACT_DETAILS.value -> (items[(pair.first as Number).toInt()] as EmergencyContactForm).detailsValue = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }

                    }
                } else {
                    errorHolder.element = it
                }
            }
            // Pet errors cover only name, weight and breed. Any other key sent for a pet ends in
            // the generic error in errorHolder.
            4 -> {
                if (it.errors != null) {
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            ApplicationErrors.PET_NAME.value -> (items[(pair.first as Number).toInt()] as PetForm).nameValue = value.joinToString("\n")
                            ApplicationErrors.PET_WEIGHT.value -> (items[(pair.first as Number).toInt()] as PetForm).weightValue = value.joinToString("\n")
                            ApplicationErrors.PET_BREED.value -> (items[(pair.first as Number).toInt()] as PetForm).breedValue = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }

                    }
                } else {
                    errorHolder.element = it
                }
            }
            // Reference contact errors go to a ReferenceContactForm, into Error-suffixed
            // properties. It shares the four CONTACT_* keys with the emergency branch and adds
            // years known.
            5 -> {
                if (it.errors != null) {
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            // Same key as the emergency branch's name case, but written to
                            // nameError here instead of nameValue.
                            ApplicationErrors.CONTACT_NAME.value -> (items[(pair.first as Number).toInt()] as ReferenceContactForm).nameError = value.joinToString("\n")
                            ApplicationErrors.CONTACT_EMAIL.value -> (items[(pair.first as Number).toInt()] as ReferenceContactForm).emailError = value.joinToString("\n")
                            ApplicationErrors.CONTACT_PHONE.value -> (items[(pair.first as Number).toInt()] as ReferenceContactForm).phoneError = value.joinToString("\n")
                            ApplicationErrors.CONTACT_RELATIONSHIP.value -> (items[(pair.first as Number).toInt()] as ReferenceContactForm).relationshipError = value.joinToString("\n")
                            ApplicationErrors.REFERENCE_YEARS_KNOWN.value -> (items[(pair.first as Number).toInt()] as ReferenceContactForm).yearsKnownError = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }
                    }
                } else {
                    errorHolder.element = it
                }
            }
            else -> {
                // This branch catches every type outside 0 to 5, negatives included, and treats
                // the item as a ResidenceForm. A wrong type therefore surfaces as a cast failure
                // here, not as a skipped mapping.
                if (it.errors != null) {
                    for ((key, value) in it.errors!!) {
                        when (key) {
                            // ADDRESS_ZIP and ADDRESS_STREET_ADDRESS are the same keys the income
                            // branch uses, so type alone decides whether they land on an
                            // EmploymentForm or a ResidenceForm.
                            ApplicationErrors.ADDRESS_ZIP.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .zipError = value.joinToString("\n")
                            ApplicationErrors.ADDRESS_STREET_ADDRESS.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .addressError = value.joinToString("\n")
                            // Like the generic street key above, the residence address key fills
                            // addressError. If both are present, the later one in iteration order
                            // wins.
                            ApplicationErrors.RESIDENCE_ADDRESS.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .addressError = value.joinToString("\n")
                            // The move-in and move-out date errors are kept in separate
                            // properties, so a message for one date never overwrites the other.
                            ApplicationErrors.RESIDENCE_MOVE_IN_DATE.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .moveInDateError = value.joinToString("\n")
                            ApplicationErrors.RESIDENCE_MOVE_OUT_DATE.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .moveOutDateError = value.joinToString("\n")
                            ApplicationErrors.RESIDENCE_MONTH_PAYMENT.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .monthPaymentError = value.joinToString("\n")
                            ApplicationErrors.RESIDENCE_MANAGER_NAME.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .managerNameError = value.joinToString("\n")
                            ApplicationErrors.RESIDENCE_EMAIL.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .emailError = value.joinToString("\n")
                            ApplicationErrors.RESIDENCE_PHONE.value -> (items[(pair.first as Number).toInt()] as ResidenceForm)
                                    .phoneError = value.joinToString("\n")
                            else -> errorHolder.element = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        }
                    }
                } else {
                    // As in every branch, a response without field errors passes through to
                    // errorHolder untouched.
                    errorHolder.element = it
                }
            }
        }
    }
}
