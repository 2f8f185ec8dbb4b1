/*
 * Navigation directions to the summary destination, which pack a transaction id and four strings
 * into the arguments Bundle.
 */
package transactiondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionToSummary(
    val transactionId: Int,
    val type: String,
    val details: String,
    val titleReason: String,
    val descriptionReason: String,
) : NavDirections {
    override val actionId: Int = R.id.action_to_summary

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // These keys are snake_case, unlike the property names, so a reader must ask for
            // "transaction_id", "title_reason" and "description_reason".
            result.putInt("transaction_id", this.transactionId)
            result.putString("type", this.type)
            result.putString("details", this.details)
            result.putString("title_reason", this.titleReason)
            result.putString("description_reason", this.descriptionReason)
            return result
        }
}
