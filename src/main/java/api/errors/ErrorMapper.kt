/*
 * Converts exceptions from network, storage and reCAPTCHA calls into ErrorResponse values that
 * carry a string resource and an ErrorStatus. toErrorResponse chooses a case by the runtime type
 * of the throwable. Both HttpException and ApiErrorException pass through fromHttpException, which
 * parses the HTTP error body with Gson and falls back to a generic BAD_RESPONSE result if the body
 * cannot be read.
 */
package api.errors

import com.google.android.recaptcha.RecaptchaException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.enums.RecaptchaError
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.tenantcloud.tenant.R
import app.error.ApiErrorException
import app.error.ErrorMessageException
import app.error.MessageException
import app.error.StorageException
import app.error.SyncException
import app.error.ValidationException
import app.error.MaintenanceModeException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

object ErrorMapper {

  fun fromHttpException(exception: HttpException): ErrorResponse {
    return try {
      val gson = Gson()
      val type = object : TypeToken<ErrorResponse>() {}.type
      // A missing error body or a null parse result reaches the !! below, and the resulting
      // NullPointerException is caught and turned into the generic fallback.
      val response: ErrorResponse? =
        gson.fromJson<ErrorResponse>(exception.response()?.errorBody()?.charStream(), type)

      // Both fields are overwritten, so the parsed body contributes only its other fields, such as
      // message.
      response?.apply {
        resourceMessage = R.string.something_went_wrong
        errorStatus = ErrorStatus.BAD_RESPONSE
      }!!
    } catch (e: Exception) {
      ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
    }
  }

  fun toErrorResponse(error: Throwable): ErrorResponse {
    // The first matching branch wins, so SocketTimeoutException, a subclass of IOException, must
    // stay above the IOException branch. If it moved below, timeouts would be reported as
    // NO_CONNECTION.
    return when (error) {
      is ErrorMessageException -> {
        ErrorResponse(R.string.lost_authorization, ErrorStatus.UNAUTHORIZED)
      }
      is ApiErrorException -> {
        // Keeps only the server message from the wrapped HttpException and always reports the
        // status as FORBIDDEN.
        ErrorResponse(
          fromHttpException(error.exception).message,
          R.string.something_went_wrong,
          ErrorStatus.FORBIDDEN
        )
      }
      is MessageException -> {
        ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
      }
      is SocketTimeoutException -> {
        ErrorResponse(R.string.something_went_wrong, ErrorStatus.TIMEOUT)
      }
      is IOException -> {
        ErrorResponse(R.string.no_internet_connection, ErrorStatus.NO_CONNECTION)
      }
      is StorageException -> {
        ErrorResponse(R.string.not_found, ErrorStatus.NOT_FOUND)
      }
      is MaintenanceModeException -> {
        ErrorResponse(R.string.something_went_wrong, ErrorStatus.MAINTENANCE_MODE)
      }
      is SyncException -> {
        ErrorResponse(R.string.something_went_wrong, ErrorStatus.INVALID_VERSION)
      }
      is ValidationException -> {
        ErrorResponse(R.string.too_many_attempts, ErrorStatus.TOO_MANY_ATTEMPTS)
      }
      is HttpException -> {
        fromHttpException(error)
      }
      is RecaptchaException -> {
        // The reCAPTCHA error code picks both the string resource and the status.
        RecaptchaError.fromErrorCode(error.errorCode).let {
          ErrorResponse(it.resId, it.errorStatus)
        }
      }
      else -> {
        ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
      }
    }
  }
}
