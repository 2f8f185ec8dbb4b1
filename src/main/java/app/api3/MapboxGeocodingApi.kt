/*
 * Declares two geocoding calls on the mapbox.places path: one searches free text near a proximity
 * point, the other looks up a coordinate string. Both path values are URL-encoded before .json is
 * appended.
 */
package app.api3

import com.mobile.whitelabel.models.mapbox.GeoCodingResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MapboxGeocodingApi {

    @GET("geocoding/v5/mapbox.places/{query}.json")
    suspend fun geocodeQuery(
        @Path("query") query: String,
        @Query("country") country: String,
        @Query("types") types: String,
        @Query("proximity") proximity: String,
        @Query("access_token") accessToken: String
    ): GeoCodingResponse

    @GET("geocoding/v5/mapbox.places/{lat_lon}.json")
    suspend fun geocodeLatLon(
        @Path("lat_lon") latLon: String,
        @Query("country") country: String,
        @Query("types") types: String,
        @Query("access_token") accessToken: String
    ): GeoCodingResponse
}
