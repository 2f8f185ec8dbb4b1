/*
 * Reads a utility together with its items, providers and files, then edits it at three levels: a
 * utility's internet section, a single utility item, and an item's providers. Creating a provider
 * posts under its parent item's id, while updating one addresses the provider by its own id. Every
 * call is marked @Authorization.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.utility.RequestUtilityInternet
import com.mobile.whitelabel.models.utility.ResponseUtilityInternet
import com.mobile.whitelabel.models.utility.Utility
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UtilityApi {

    /**
     * All five fields[...] strings and include are required, so each call names the attributes to
     * return for the utility, item meta, items, providers and files.
     */
    @Authorization
    @GET("utilities/{id}")
    suspend fun getUtility(
        @Path("id") id: String,
        @Query("fields[utility]") utilityFields: String,
        @Query("fields[utility_item_meta]") utilityItemMetaFields: String,
        @Query("fields[utility_item]") itemFields: String,
        @Query("fields[utility_item_provider]") providerFields: String,
        @Query("fields[file]") fileFields: String,
        @Query("include") include: String
    ): Utility

    @Authorization
    @PATCH("utilities/{utility_id}/internet")
    suspend fun updateInternetUtility(
        @Path("utility_id") id: String,
        @Body requestUtilityInternet: RequestUtilityInternet
    ): ResponseUtilityInternet

    @Authorization
    @PATCH("utility_items/{id}")
    suspend fun updateUtilityItem(
        @Path("id") itemId: String,
        @Body payload: UtilityItem
    ): UtilityItem

    /**
     * itemId fills {utility_item_id}, attaching the new provider to that item.
     */
    @Authorization
    @POST("utility_items/{utility_item_id}/providers")
    suspend fun createUtilityItemProvider(
        @Path("utility_item_id") itemId: String,
        @Body payload: UtilityItemProvider
    ): UtilityItemProvider

    @Authorization
    @PATCH("utility_items/providers/{id}")
    suspend fun updateUtilityItemProvider(
        @Path("id") providerId: String,
        @Body payload: UtilityItemProvider
    ): UtilityItemProvider

}
