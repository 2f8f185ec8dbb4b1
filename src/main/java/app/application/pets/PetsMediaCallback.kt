/*
 * Handles a pet photo request for the item at position. Take photo asks for permission with a
 * follow-up callback at index 1, which opens the camera only when permission is granted. Any other
 * provider goes straight to the gallery. The last index launches the picker intent.
 */
package app.application.pets

import android.content.Intent
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/**
 * [PetsEditFragment]'s method References
 */
internal class PetsMediaCallback(
    private val fragment: PetsEditFragment,
    private val position: Int,
    private val codeIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (codeIndex) {
            0 -> {
                val provider = value as MediaProviders
                if (provider == MediaProviders.TAKE_PHOTO)
                    fragment.fragmentRef.requestPermission(
                        fragment.dialog,
                        PetsMediaCallback(
                            fragment,
                            position,
                            1
                        )
                    )
                else fragment.pickImage(ImageProvider.GALLERY, position)
            }

            1 -> {
                val isGranted = value as Boolean
                if (isGranted) fragment.pickImage(
                    ImageProvider.CAMERA,
                    position
                )
            }
            else -> {
                val intent = value as Intent
                // Recording the position first lets the activity result be applied to the right
                // pet.
                fragment.imageIndex = position
                fragment.activityLauncher.launch(intent, null)
            }
        }
    }
}
