/*
 * Wraps the Mapbox geocoding API client in a single holder object.
 */
package geocoding

import app.api3.MapboxGeocodingApi

class GeocodingServiceHolder(
    val mapBoxGeocodingApiService: MapboxGeocodingApi
)
