/*
 * Runs a forward geocoding search through the geocoding service the holder exposes, passing the
 * request's data, country, types and proximity through unchanged.
 */
package app.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mapbox.GeoCodingRequest
import com.mobile.whitelabel.models.mapbox.GeoCodingResponse
import geocoding.GeocodingServiceHolder

/** Places matching a search text; the input pairs the map token with the request. */
class ForwardGeocodingUseCase(
    private val geocodingRepository: GeocodingServiceHolder,
) : BaseUseCase<Pair<String?, GeoCodingRequest>, GeoCodingResponse>() {
    override suspend fun executeOnBackground(data: Pair<String?, GeoCodingRequest>): GeoCodingResponse {
        val (accessToken, request) = data
        // A null token is sent as an empty string, so the call is still made without one.
        return geocodingRepository.mapBoxGeocodingApiService.geocodeQuery(
            request.data,
            request.country,
            request.types,
            request.proximity,
            accessToken ?: "",
        )
    }
}
