/*
 * Returns a fixed result chosen by the id set at construction. Most ids give true, Unit or an
 * empty list. Id 12 copies a model favourite's listing and tenant favourite ids into a database
 * entity. Id 24 throws NullPointerException, and any unlisted id throws
 * UnsupportedOperationException.
 */
package app.charset

import com.mobile.whitelabel.models.favorite.Favorite

/**
 * One-argument callbacks sharing one class; [id] selects the behaviour.
 */
class MappingFunction : Function1<Any?, Any?> {
    @JvmField
    val id: Int

    constructor(id: Int) {
        this.id = id
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            3 -> true
            4 -> Unit
            6 -> {
                // The cast still runs, so a null or non-Int argument throws even though the result
                // ignores it.
                arg as Int
                emptyList<Any?>()
            }
            8 -> Unit
            9 -> Unit
            10 -> Unit
            12 -> {
                // A null or non-Favorite argument throws here before any field is read.
                val favorite = arg as Favorite
                val listingId = favorite.listingId
                val tenantFavoriteId = favorite.tenantFavoriteId
                com.mobile.whitelabel.database.entity.Favorite(listingId, tenantFavoriteId)
            }
            17 -> Unit
            19 -> Unit
            21 -> {
                arg as Int
                Unit
            }
            22 -> Unit
            23 -> Unit
            24 -> throw NullPointerException()
            // The ids moved out (see MappingFunctionLibraryCopies.kt) have no app caller.
            else -> throw UnsupportedOperationException("MappingFunction id $id")
        }
    }
}
