/*
 * Creates or updates pets in parallel, with an optional avatar for each, one job per command in
 * UpdatePetsData. A Failure item carries an existing pet to update, and a Success item carries a
 * new pet to create under a contact profile; both hold a Pair of Pet and AvatarActions.
 * uploadAvatar runs first so the pet's avatar relation is set before the repository call. The
 * resulting FileTC is then returned alongside the saved pet. Exceptions inside each item become
 * ListResponse.ERROR at that item's position.
 */
package app.pets2

import androidx.core.net.toFile
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.application.pet.UpdatePetsData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Pet
import com.mobile.whitelabel.models.jsonapi.BrideVel
import pets.PetsRepository
import app.forms.AvatarActions
import app.forms.Failure
import app.forms.Idle
import app.forms.ImageUriItem
import app.forms.Success
import moe.banana.jsonapi2.HasOne
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

class PetAvatarUpdateUseCase(
    private val petsRepository: PetsRepository,
) : BaseUseCase<UpdatePetsData, List<ListResponse<Pair<Pet, FileTC?>>>>() {

    suspend fun updatePet(
        u: Failure,
        position: Int
    ): ListResponse<Pair<Pet, FileTC?>> {
        return try {
            // The cast is unchecked. If error is not a Pair, the ClassCastException is caught
            // below and returned as an ERROR result.
            val pet = u.error as Pair<Pet, AvatarActions>
            val data = pet.first
            val fileTC = uploadAvatar(pet.second, data)
            // The upload happens before the update so the request carries the new avatar relation.
            // The returned pet then goes through setAvatar with that file.
            val result = petsRepository.updatePet(data.id, data).setAvatar(fileTC)
            ListResponse.VALUE(Pair(result, fileTC), position)
        } catch (e: HttpException) {
            ListResponse.ERROR(e.handleHttpException(), position)
        } catch (e: Exception) {
            ListResponse.ERROR(e, position)
        }
    }

    /**
     * Changes the pet's avatar relation in place and returns the file to pair with the pet: the
     * uploaded file, null when the avatar is cleared, or the current avatarFile.
     */
    suspend fun uploadAvatar(avatarActions: AvatarActions, pet: Pet): FileTC? {
        // A newly picked image is uploaded and becomes the pet's avatar
        if (avatarActions is ImageUriItem) {
            // toFile only accepts file-scheme URIs. Any other scheme throws, and the callers'
            // catch turns that into an ERROR result.
            val avatar = avatarActions.imageUri.toFile()
            val requestFile = avatar.asRequestBody("image/*".toMediaType())
            // The image is sent as the multipart part named "file", keeping its on-disk file name.
            val data = MultipartBody.Part.createFormData("file", avatar.name, requestFile)
            val fileTC =
                petsRepository.uploadFile(
                    file = data,
                    fileType = UploadFileTypes.FILE_PET_AVA.value
                )
            pet.avatar = HasOne(fileTC)
            return fileTC
        }

        // Idle clears the avatar
        if (avatarActions is Idle) {
            pet.avatar = HasOne()
            return null
        }

        // Any other action leaves the relation untouched and reuses the pet's existing file.
        return pet.avatarFile
    }

    suspend fun updatePetWithProfile(
        u: Success,
        useCasePosition: Int,
        contactProfileId: Int
    ): ListResponse<Pair<Pet, FileTC?>> {
        return try {
            val pet = u.value as Pair<Pet, AvatarActions>
            val data = pet.first

            val fileTC = uploadAvatar(pet.second, data)
            // The profile object carries only the given id, converted to a string.
            val profile = BrideVel().apply {
                id = contactProfileId.toString()
            }

            data.profile = HasOne(profile)

            // New pets go through createPet1 instead of updatePet. Errors are mapped the same way
            // as in updatePet.
            val result = petsRepository.createPet1(data).setAvatar(fileTC)
            ListResponse.VALUE(Pair(result, fileTC), useCasePosition)
        } catch (e: HttpException) {
            ListResponse.ERROR(e.handleHttpException(), useCasePosition)
        } catch (e: Exception) {
            ListResponse.ERROR(e, useCasePosition)
        }
    }

    /**
     * Any other command type throws from error(), outside the per-item try blocks.
     */
    override suspend fun executeOnBackground(data: UpdatePetsData): List<ListResponse<Pair<Pet, FileTC?>>> {
        // Failure items update an existing pet, Success items create one on the renter profile.
        return parallelJobMap(data.commandList) { index, item ->
            when (item) {
                is Failure -> updatePet(item, index)
                is Success -> updatePetWithProfile(item, index, data.brideVelId)
                else -> error("unexpected result $item")
            }
        }
    }
}
