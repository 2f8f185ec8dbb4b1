/*
 * Updates an applicant's profile record and its application one after the other. It first resolves
 * the avatar from params.avatarActions, uploading a picked image when needed, and writes it into
 * params.brideVelData before sending anything. It then calls updateBrideVel and updateApplication
 * in that order, and bundles both responses with the avatar file into an ApplicationResult. params
 * is mutated, so the caller's brideVelData holds the new avatar afterwards.
 */
package app.bridevel

import app.applications2.ApplicationServiceHolder
import app.dispatch2.CommonUtils
import app.forms.ImageUrlItem
import app.forms.ImageUriItem
import app.results.ApplicationResult
import app.services.ApplicantRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.application.UpdateApplicationInfoData
import com.mobile.whitelabel.models.jsonapi.FileTC
import moe.banana.jsonapi2.HasOne
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpdateBrideVelUseCase(
    private val applicantRepository: ApplicantRepository,
    private val applicationsRepository: ApplicationServiceHolder
) : BaseUseCase<UpdateApplicationInfoData, ApplicationResult>() {

    override suspend fun executeOnBackground(params: UpdateApplicationInfoData): ApplicationResult =
        updateBrideVel(params)

    suspend fun updateBrideVel(params: UpdateApplicationInfoData): ApplicationResult {
        var uploadedFile: FileTC? = null
        // Each branch ends by setting params.brideVelData.avatar, so updateBrideVel below always
        // receives an avatar relation, even when it wraps null.
        when (val avatarAction = params.avatarActions) {
            is ImageUriItem -> {
                val uriToFile = CommonUtils.uriToFile(avatarAction.imageUri)
                val brideVelFile = CommonUtils.uriToFile(avatarAction.imageUri)
                val brideVelRequestBody =
                    brideVelFile.asRequestBody("image/*".toMediaType())

                val multipart = MultipartBody.Part.createFormData(
                    "file",
                    uriToFile.name,
                    brideVelRequestBody
                )
                uploadedFile = applicantRepository.filesApiService.uploadFile(
                    multipart,
                    UploadFileTypes.FILE_RENTER_PROFILE_AVA.value
                )
                val avatar = HasOne<FileTC>(uploadedFile)
                params.brideVelData.avatar = avatar
            }

            is ImageUrlItem -> {
                // An already-uploaded file is reused as is, with no upload request.
                uploadedFile = avatarAction.file
                val avatar = HasOne<FileTC>(uploadedFile)
                params.brideVelData.avatar = avatar
            }

            else -> {
                // Here uploadedFile is still null, so the avatar becomes a HasOne around null and
                // newAvatarInfo in the result is null too.
                val avatar = HasOne<FileTC>(uploadedFile)
                params.brideVelData.avatar = avatar
            }
        }

        val rpResult = applicantRepository.applicationService.updateBrideVel(
            params.brideVelId,
            params.brideVelData
        )

        // Starts only after updateBrideVel returns.
        val details =
            applicationsRepository.applicationService.updateApplication(
                params.applicationId,
                params.applicationDetails
            )
        val result =
            ApplicationResult(
                applicationDetails = details,
                brideVel = rpResult,
                newAvatarInfo = uploadedFile
            )
        return result
    }
}
