/*
 * Fetches a listing's public link by uuid, then stores the pair of that link and the returned uuid
 * in publicUrlResult, or stores a mapped error.
 */
package app.actions

import details.DetailsViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTCMeta

internal suspend fun DetailsViewModel.fetchPublicUrl(uuid: String) {
  val result = publicUrlResult
  publicUrlUseCase.execute(uuid)
      .onSuccess { tc ->
        val metaAdapter =
            moshi.adapter(ListingDetailsTCMeta::class.java)
        // Meta is decoded with a Moshi adapter, and only its publicUrl is kept.
        val meta = tc.meta?.get(metaAdapter) as ListingDetailsTCMeta
        result.value = Res.SUCCESS(Pair(meta.publicUrl, tc.uuid))
      }
      .onFailure { e -> result.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(e)) }
}
