/*
 * Holds the editable state of one vehicle: a vehicle type id that defaults to the automobile type
 * value, plus LiveData text fields, each paired with an error string and a FieldValidator over
 * that LiveData. getValidators returns six validators, one for each text field, and vehicleTypeId
 * has an error field but no validator. toVehicle converts the current values into a Vehicle,
 * resolving the chosen state name to its abbreviation through a states list supplied by the
 * caller.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.enums.VehicleTypes
import com.mobile.whitelabel.models.State
import com.mobile.whitelabel.models.jsonapi.Vehicle
import validation.FieldValidator

class VehicleForm(
    val vehicleId: Int? = null,

    var vehicleTypeId: Int? = VehicleTypes.AUTOMOBILE.typeValue,
    var vehicleTypeError: String? = null,

    val make: MutableLiveData<String> = MutableLiveData(),
    var makeError: String? = null,

    val model: MutableLiveData<String> = MutableLiveData(),
    var modelError: String? = null,

    val year: MutableLiveData<String> = MutableLiveData(),
    var yearError: String? = null,

    val color: MutableLiveData<String> = MutableLiveData(),
    var colorError: String? = null,

    val license: MutableLiveData<String> = MutableLiveData(),
    var licenseError: String? = null,

    val licenseState: MutableLiveData<String> = MutableLiveData(),
    var licenseStateError: String? = null,

    val modelValidator: FieldValidator = FieldValidator(model),
    val yearValidator: FieldValidator = FieldValidator(year),
    val colorValidator: FieldValidator = FieldValidator(color),
    val licenseValidator: FieldValidator = FieldValidator(license),
    val makeTypeValidator: FieldValidator = FieldValidator(make),
    val licenseStateValidator: FieldValidator = FieldValidator(licenseState),

    val formCommand: FormCommand = FormCommand.ADD
) : NullableIntSource() {
    /**
     * Supplies vehicleId as the NullableIntSource value, which is null when the form has no id.
     */
    override fun getValue(): Int? {
        return vehicleId
    }

    fun getValidators(): List<FieldValidator> {
        return listOf(
            makeTypeValidator,
            modelValidator,
            yearValidator,
            colorValidator,
            licenseValidator,
            licenseStateValidator
        )
    }

    /**
     * licenseState holds a state name, and the first State in statesList with an equal name
     * supplies the abbreviation. No match, an empty list or a null licenseState sends null. A year
     * of "2019" becomes 2019, while a non-numeric year becomes null.
     */
    fun toVehicle(statesList: List<State>): Vehicle = Vehicle(
        vehicleTypeId,
        make.value,
        model.value,
        year.value?.toIntOrNull(),
        color.value,
        license.value,
        statesList.find { it.name == licenseState.value }?.abbreviation
    ).also { it.id = vehicleId?.toString() }
}
