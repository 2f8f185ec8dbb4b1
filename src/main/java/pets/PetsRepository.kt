package pets

import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Pet
import okhttp3.MultipartBody

/** The pets of the renter profile, as the pets section's use cases read and write them. */
interface PetsRepository {
    suspend fun createPet1(pet: Pet): Pet
    suspend fun updatePet(petId: String, pet: Pet): Pet
    suspend fun deletePet(petId: Int): EmptyResponse
    suspend fun uploadFile(file: MultipartBody.Part, fileType: Int): FileTC
}
