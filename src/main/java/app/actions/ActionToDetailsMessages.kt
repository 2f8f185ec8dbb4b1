/*
 * Describes one navigation to the details-messages destination. actionId names the destination,
 * and arguments packs the five constructor values into a new Bundle on every read. The hash and
 * text overrides replace the data-class versions. Equality still comes from the data class over
 * the same five fields, so equal instances still hash alike.
 */
package app.actions

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToDetailsMessages(
  val phoneNumber: String,
  val partnerListingId: String,
  val landlordName: String,
  val isSendMessage: Boolean,
  val isToSyndicated: Boolean,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_to_details_messages

  /**
   * The keys must match the argument names the destination reads. The strings go in as they are
   * and the flags as booleans.
   */
  override val arguments: Bundle
    get() = Bundle().apply {
      putBoolean("isSendMessage", this@ActionToDetailsMessages.isSendMessage)
      putBoolean("isToSyndicated", this@ActionToDetailsMessages.isToSyndicated)
      putString("phoneNumber", this@ActionToDetailsMessages.phoneNumber)
      putString("partnerListingId", this@ActionToDetailsMessages.partnerListingId)
      putString("landlordName", this@ActionToDetailsMessages.landlordName)
    }

  // Hash and text use the flags first, unlike the constructor order.
  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field, so two fields a and b give a*31 + b.
    var result = isSendMessage.hashCode()
    result = result * 31 + isToSyndicated.hashCode()
    result = result * 31 + phoneNumber.hashCode()
    result = result * 31 + partnerListingId.hashCode()
    result = result * 31 + landlordName.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionToDetailsMessages(isSendMessage=$isSendMessage, isToSyndicated=$isToSyndicated, " +
          "phoneNumber=$phoneNumber, partnerListingId=$partnerListingId, landlordName=$landlordName)"
}
