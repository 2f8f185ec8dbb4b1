/*
 * Each pets operation is forwarded unchanged to one service call: create, update and delete go to
 * applicationApi, file upload goes to fileApi, and the service's result is returned as is.
 */
package pets

import app.api3.ApplicationApi
import app.api3.FileApi
import com.mobile.whitelabel.models.jsonapi.Pet
import okhttp3.MultipartBody

/** PetsRepository on the application and file services. */
class PetsRepositoryImpl(
    private val applicationApi: ApplicationApi,
    private val fileApi: FileApi,
) : PetsRepository {
    override suspend fun createPet1(pet: Pet) = applicationApi.createPet(pet)
    override suspend fun updatePet(petId: String, pet: Pet) = applicationApi.updatePet(petId, pet)
    /**
     * The return types are inferred from the service calls, so they must stay compatible with the
     * interface's declared types.
     */
    override suspend fun deletePet(petId: Int) = applicationApi.deletePet(petId)
    override suspend fun uploadFile(file: MultipartBody.Part, fileType: Int) = fileApi.uploadFile(file, fileType)
}
