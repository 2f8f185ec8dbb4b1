/*
 * Holds the state and dependencies of a file upload screen. UploadFileCoroutine reads the use
 * cases and error mapper from it and writes each outcome to uploadResult. It also gives the
 * signed-in user from the shared data store.
 */
package fileupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.user.GetUserDetailsUseCase
import app.user.GetUserProfileUseCase
import app.user.UpdateUserDataUseCase
import app.user.UploadUserAvatarUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.user.image.FileResource
import datastore.AppDataStore
import datastore.DataStore

class FileUploadViewModel(
    val dataStore: DataStore,
    val updateUserDataUseCase: UpdateUserDataUseCase,
    val uploadFileUseCase: UploadUserAvatarUseCase,
    val removeFileUseCase: GetUserDetailsUseCase,
    val userUseCase: GetUserProfileUseCase,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {

    /**
     * Receives Res.SUCCESS with the built FileResource when an upload succeeds, or Res.ERROR with
     * the mapped error when it fails.
     */
    val uploadResult = MutableLiveData<Res<FileResource>>()
    val isUploading = MutableLiveData(false)

    fun getCurrentUser() : User {
      // Both casts are preconditions: the data store must be an AppDataStore and its current user
      // value must be a non-null User, or this call throws.
      return (dataStore as AppDataStore).userDataFlow.value as User
    }
}
