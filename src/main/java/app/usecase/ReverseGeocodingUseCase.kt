package app.usecase

import com.mobile.whitelabel.models.mapbox.GeoCodingRequest
import com.mobile.whitelabel.models.mapbox.GeoCodingResponse
import com.mobile.whitelabel.base.BaseUseCase
import geocoding.GeocodingServiceHolder

/** Places at a point; the input pairs the map token with the request, whose data is "longitude,latitude". */
class ReverseGeocodingUseCase(
    private val geocodingRepository: GeocodingServiceHolder,
) : BaseUseCase<Pair<String?, GeoCodingRequest>, GeoCodingResponse>() {
    override suspend fun executeOnBackground(data: Pair<String?, GeoCodingRequest>): GeoCodingResponse {
        val (accessToken, request) = data
        return geocodingRepository.mapBoxGeocodingApiService.geocodeLatLon(
            request.data,
            request.country,
            request.types,
            accessToken ?: "",
        )
    }
}
