/*
 * Turns a signature bitmap into a base64 PNG data URI and sends it, with the signer's name, to
 * sign the application whose id is given. It returns the updated application details.
 */
package signature3

import android.graphics.Bitmap
import android.util.Base64
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.user.tenant.signature.SignatureRequest
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.service2.ApplicationServiceHolder
import java.io.ByteArrayOutputStream

/**
 * Input: the id, the signer's name and the signature bitmap.
 */
class SignatureUploadUseCase(
    val applicationSignRepository: ApplicationServiceHolder
) : BaseUseCase<Triple<String, String?, Bitmap>, ApplicationDetails>() {

    override suspend fun executeOnBackground(input: Triple<String, String?, Bitmap>): ApplicationDetails {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored, and the whole image is written
        // to the in-memory buffer.
        input.third.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray = baos.toByteArray()
        val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
        val signatureData =
            SignatureRequest("data:image/png;base64,$encoded", input.second.orEmpty())
        // Signing uses the application API held by the injected service holder.
        return applicationSignRepository.applicationApiService.signApplication(input.first, signatureData)

    }
}
