/*
 * Enum of rental types, each holding the string resource for its label.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class RentalTypeTypes(@StringRes val value: Int) {
    /**
     * Several labels, such as house, apartment and condo, are the same resources that
     * PropertyUnitType uses.
     */
    House(R.string.house),
    Apartment(R.string.apartment),
    Condo(R.string.condo),
    Multiplex(R.string.multiplex),
    Townhome(R.string.townhome),
    SingleRoom(R.string.single_room),
    UniversityApartment(R.string.university_apartment),
    ResidenceHall(R.string.residence_hall),
    OTHER(R.string.other)
}
