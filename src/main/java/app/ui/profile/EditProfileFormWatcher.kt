/*
 * Acts as a one-argument listener, chosen by kind, that refreshes the save button after form
 * input. Kind 0 takes a picked TimeZoneItem: it shows the item's display text and keeps its name
 * in the field's tag, where the save action reads it back. Every other kind only casts its
 * argument to ValidationResult. All kinds then enable the button from canSave over the first-name,
 * last-name and phone validators.
 */
package app.ui.profile

import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.mobile.whitelabel.utils.time.zone.TimeZoneItem
import validation.FieldValidator
import validation.ValidationResult

// Re-evaluates whether the profile can be saved after a field or time zone change.
class EditProfileFormWatcher(
    val fragment: EditProfileFragment,
    val firstNameFlow: FieldValidator,
    val lastNameFlow: FieldValidator,
    val phoneFlow: FieldValidator,
    val kind: Int
) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val timeZoneItem = p1 as TimeZoneItem
                fragment.requireBinding().timeZone.setText(timeZoneItem.toDisplayFormat())
                // The tag carries the zone name that gets saved, kept apart from the text the user
                // sees.
                fragment.requireBinding().timeZone.tag = timeZoneItem.name
                fragment.requireBinding().updateProfileButton.isEnabled =
                    fragment.canSave(firstNameFlow, lastNameFlow, phoneFlow)
            }
            1 -> {
                p1 as ValidationResult
                fragment.requireBinding().updateProfileButton.isEnabled =
                    fragment.canSave(firstNameFlow, lastNameFlow, phoneFlow)
            }
            2 -> {
                p1 as ValidationResult
                fragment.requireBinding().updateProfileButton.isEnabled =
                    fragment.canSave(firstNameFlow, lastNameFlow, phoneFlow)
            }
            else -> {
                p1 as ValidationResult
                fragment.requireBinding().updateProfileButton.isEnabled =
                    fragment.canSave(firstNameFlow, lastNameFlow, phoneFlow)
            }
        }
    }
}
