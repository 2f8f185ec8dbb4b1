package extensions

import com.mobile.whitelabel.enums.VehicleTypes

/**
 * The vehicle type whose typeValue is this number; OTHER when none matches or it is null.
 */
fun Int?.getVehicleEntryType(): VehicleTypes = VehicleTypes.values().firstOrNull { it.typeValue == this } ?: VehicleTypes.OTHER
