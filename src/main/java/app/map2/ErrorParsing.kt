package app.map2

import api.errors.ErrorMapper
import com.mobile.whitelabel.models.error.ErrorResponse

/** The server's error carried by a failed call. */
internal fun ErrorMapper.parse(error: Throwable): ErrorResponse = toErrorResponse(error)
