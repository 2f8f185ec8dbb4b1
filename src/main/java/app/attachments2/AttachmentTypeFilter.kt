package app.attachments2

import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * The item predicate of an attachment list delegate ((item, items, position) -> Boolean), picked by
 * [kind]: 3 takes the landlord's request entry. The list and position are not read.
 */
class AttachmentTypeFilter(
    private val kind: Int,
    @Suppress("unused") private val arity: Int
) : (Any?, Any?, Any?) -> Boolean {
    override fun invoke(item: Any?, items: Any?, position: Any?): Boolean = when (kind) {
        3 -> item is AttachmentData.LandlordRequest
        else -> throw IllegalArgumentException("No attachment filter for kind $kind")
    }
}
