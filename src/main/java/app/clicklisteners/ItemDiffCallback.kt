/*
 * Supplies DiffUtil with per-model rules for deciding whether two list entries are the same item
 * and whether their displayed data is unchanged. One class serves many lists: the integer kind
 * fixed at construction picks a branch in each method. That branch casts both items to a single
 * model type and compares them. areItemsTheSame checks an identity key such as an id, while
 * areContentsTheSame mostly checks whole-object equality, and DiffUtil consults it only for pairs
 * the first method accepted. Each kind must match the element type of the list being diffed, and
 * any kind without its own branch is handled as a Pair whose second element is a UtilityItem.
 */
package app.clicklisteners

import androidx.recyclerview.widget.DiffUtil

import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.application.Application
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.jsonapi.Vehicle
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.messages.chat.Participant
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.pb.SydeTixChat
import com.mobile.whitelabel.models.pb.SydeTixComment
import com.mobile.whitelabel.models.rent.TransactionUIModel
import com.mobile.whitelabel.models.utility.UtilityItem

import java.util.Objects

import app.forms.NullableIntSource

// kind selects which model type this callback compares.
class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T> {
    /**
     * Branch selector read on every comparison and never changed after construction, so one
     * instance always diffs one model type. The values 0 to 28 other than 7 have their own
     * branches in both methods. Seven and any value outside that set, including negatives, fall
     * through to the Pair handling at the end of each method.
     */
    val kind: Int

    /**
     * Takes only the kind and keeps no other state, so an instance can be reused for later
     * submissions of the same list type.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Each branch casts with an unchecked as, so an item of another type throws ClassCastException
     * instead of returning false. Keys are compared with == or Objects.equals, and both treat two
     * null keys as equal, so items whose keys are both null are matched as one item.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        when (kind) {
            // Kinds 0 and 5 share this identity rule and differ only in how their contents are
            // compared.
            0 -> {
                val oldMaintenanceRequest = oldItem as MaintenanceRequest
                val newMaintenanceRequest = newItem as MaintenanceRequest
                return oldMaintenanceRequest.id == newMaintenanceRequest.id
            }
            // Kinds 1, 12, 13, 23 and 27 identify a NullableIntSource by the value getValue
            // returns. Two distinct sources both returning 3 are one item, and if both return null
            // they also match.
            1 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return Objects.equals(oldNullableIntSource.getValue(), newNullableIntSource.getValue())
            }
            2 -> {
                val oldViewOverdueInvoice = oldItem as ViewOverdueInvoice
                val newViewOverdueInvoice = newItem as ViewOverdueInvoice
                return Objects.equals(oldViewOverdueInvoice.id, newViewOverdueInvoice.id)
            }
            3 -> {
                val oldLeaseRecurring = oldItem as LeaseRecurring
                val newLeaseRecurring = newItem as LeaseRecurring
                // Kinds 3 and 15 pass each id through Integer.valueOf and compare the results with
                // equals, so the match depends on the numeric value rather than on object
                // identity.
                return Integer.valueOf(oldLeaseRecurring.id).equals(Integer.valueOf(newLeaseRecurring.id))
            }
            4 -> {
                val oldResidence = oldItem as Residence
                val newResidence = newItem as Residence
                return oldResidence.id == newResidence.id
            }
            5 -> {
                val oldMaintenanceRequest = oldItem as MaintenanceRequest
                val newMaintenanceRequest = newItem as MaintenanceRequest
                return oldMaintenanceRequest.id == newMaintenanceRequest.id
            }
            6 -> {
                val oldCheckoutData = oldItem as CheckoutData
                val newCheckoutData = newItem as CheckoutData
                return oldCheckoutData.id == newCheckoutData.id
            }
            8 -> {
                val oldAttachmentData = oldItem as AttachmentData
                val newAttachmentData = newItem as AttachmentData
                return Objects.equals(oldAttachmentData.id, newAttachmentData.id)
            }
            9 -> {
                val oldNotificationItem = oldItem as NotificationItem
                val newNotificationItem = newItem as NotificationItem
                // Notifications are keyed by apiKey rather than by an id field.
                return Objects.equals(oldNotificationItem.apiKey, newNotificationItem.apiKey)
            }
            10 -> {
                val oldPaymentCheckoutData = oldItem as PaymentCheckoutData
                val newPaymentCheckoutData = newItem as PaymentCheckoutData
                return Objects.equals(oldPaymentCheckoutData.id, newPaymentCheckoutData.id)
            }
            11 -> {
                val oldHomeRequests = oldItem as HomeRequests
                val newHomeRequests = newItem as HomeRequests
                return Objects.equals(oldHomeRequests.id, newHomeRequests.id)
            }
            14 -> {
                val oldSydeTixChat = oldItem as SydeTixChat
                val newSydeTixChat = newItem as SydeTixChat
                return Objects.equals(oldSydeTixChat.id, newSydeTixChat.id)
            }
            12 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return Objects.equals(oldNullableIntSource.getValue(), newNullableIntSource.getValue())
            }
            13 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return Objects.equals(oldNullableIntSource.getValue(), newNullableIntSource.getValue())
            }
            15 -> {
                val oldLeaseRecurring = oldItem as LeaseRecurring
                val newLeaseRecurring = newItem as LeaseRecurring
                return Integer.valueOf(oldLeaseRecurring.id).equals(Integer.valueOf(newLeaseRecurring.id))
            }
            16 -> {
                val oldSectionItem = oldItem as SectionItem
                val newSectionItem = newItem as SectionItem
                // Sections are identified by titleRes, so two sections with the same title
                // resource are treated as one item.
                return oldSectionItem.titleRes == newSectionItem.titleRes
            }
            17 -> {
                val oldIncome = oldItem as Income
                val newIncome = newItem as Income
                return oldIncome.id == newIncome.id
            }
            18 -> {
                val oldCheckoutResponse = oldItem as CheckoutResponse
                val newCheckoutResponse = newItem as CheckoutResponse
                // For this kind identity is full equality, so any change in a CheckoutResponse
                // makes DiffUtil treat it as a removal plus an insertion rather than an in-place
                // change.
                return Objects.equals(oldCheckoutResponse, newCheckoutResponse)
            }
            19 -> {
                val oldVehicle = oldItem as Vehicle
                val newVehicle = newItem as Vehicle
                return oldVehicle.id == newVehicle.id
            }
            20 -> {
                val oldSydeTixComment = oldItem as SydeTixComment
                val newSydeTixComment = newItem as SydeTixComment
                return oldSydeTixComment.id == newSydeTixComment.id
            }
            21 -> {
                val oldApplication = oldItem as Application
                val newApplication = newItem as Application
                // Identity includes status. An application that keeps applicationId 42 but moves
                // to another status is reported as a different item, not as a changed one.
                return oldApplication.applicationId == newApplication.applicationId && oldApplication.status == newApplication.status
            }
            22 -> {
                val oldPayment = oldItem as Payment
                val newPayment = newItem as Payment
                return Objects.equals(oldPayment.id, newPayment.id)
            }
            23 -> {
                val newNullableIntSource = newItem as NullableIntSource
                val oldNullableIntSource = oldItem as NullableIntSource
                return Objects.equals(newNullableIntSource.getValue(), oldNullableIntSource.getValue())
            }
            26 -> {
                val newPaymentUIModel = newItem as PaymentUIModel
                val oldPaymentUIModel = oldItem as PaymentUIModel
                // Like kind 18, PaymentUIModel uses whole-object equality as its identity.
                return Objects.equals(newPaymentUIModel, oldPaymentUIModel)
            }
            24 -> {
                val oldTransactionUIModel = oldItem as TransactionUIModel
                val newTransactionUIModel = newItem as TransactionUIModel
                // Returns false whatever the values, so no two transactions are ever matched as
                // the same item. DiffUtil therefore treats every entry of the new list as an
                // insertion and every old entry as a removal.
                return false
            }
            27 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return Objects.equals(oldNullableIntSource.getValue(), newNullableIntSource.getValue())
            }
            28 -> {
                val oldListingItem = oldItem as ListingItem
                val newListingItem = newItem as ListingItem
                return oldListingItem.listingId == newListingItem.listingId
            }
            25 -> {
                // Participants are matched by the id of their owner. The safe calls turn a missing
                // owner into a null id, so two participants without owners, or whose owners lack
                // ids, compare equal. One null id and one non-null id do not.
                val newOwner = (newItem as Participant).owner
                val oldOwner = (oldItem as Participant).owner
                val oldId: String? = oldOwner?.id
                val newId: String? = newOwner?.id
                return newId == oldId
            }
        }
        // Remaining kind: pairs whose second element is a UtilityItem.
        val oldPair = oldItem as Pair<*, *>
        // If the list holds something other than a Pair, or its second element is not a
        // UtilityItem, this throws ClassCastException. The first element of the pair plays no part
        // in identity.
        val newPair = newItem as Pair<*, *>
        return (oldPair.second as UtilityItem).id == (newPair.second as UtilityItem).id
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so each branch decides
     * whether the row needs rebinding. Returning false reports a change at the same position.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        when (kind) {
            0 -> {
                val oldMaintenanceRequest = oldItem as MaintenanceRequest
                val newMaintenanceRequest = newItem as MaintenanceRequest
                // Uses the model's own equals, so what counts as a change depends entirely on how
                // MaintenanceRequest defines equality.
                return oldMaintenanceRequest == newMaintenanceRequest
            }
            1 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return oldNullableIntSource == newNullableIntSource
            }
            2 -> {
                val oldViewOverdueInvoice = oldItem as ViewOverdueInvoice
                val newViewOverdueInvoice = newItem as ViewOverdueInvoice
                return oldViewOverdueInvoice == newViewOverdueInvoice
            }
            3 -> {
                val oldLeaseRecurring = oldItem as LeaseRecurring
                val newLeaseRecurring = newItem as LeaseRecurring
                return Objects.equals(oldLeaseRecurring, newLeaseRecurring)
            }
            4 -> {
                val oldResidence = oldItem as Residence
                val newResidence = newItem as Residence
                return oldResidence == newResidence
            }
            5 -> {
                val oldMaintenanceRequest = oldItem as MaintenanceRequest
                val newMaintenanceRequest = newItem as MaintenanceRequest
                // Unlike kind 0, only status is compared. A request with id 7 whose other fields
                // changed but whose status stayed the same is reported unchanged, and its row is
                // not rebound.
                return oldMaintenanceRequest.status == newMaintenanceRequest.status
            }
            6 -> {
                val oldCheckoutData = oldItem as CheckoutData
                val newCheckoutData = newItem as CheckoutData
                return Objects.equals(oldCheckoutData, newCheckoutData)
            }
            8 -> {
                val oldAttachmentData = oldItem as AttachmentData
                val newAttachmentData = newItem as AttachmentData
                return Objects.equals(oldAttachmentData, newAttachmentData)
            }
            9 -> {
                val oldNotificationItem = oldItem as NotificationItem
                val newNotificationItem = newItem as NotificationItem
                return oldNotificationItem == newNotificationItem
            }
            22 -> {
                val oldPayment = oldItem as Payment
                val newPayment = newItem as Payment
                return Objects.equals(oldPayment, newPayment)
            }
            10 -> {
                val oldPaymentCheckoutData = oldItem as PaymentCheckoutData
                val newPaymentCheckoutData = newItem as PaymentCheckoutData
                return Objects.equals(oldPaymentCheckoutData, newPaymentCheckoutData)
            }
            11 -> {
                val oldHomeRequests = oldItem as HomeRequests
                val newHomeRequests = newItem as HomeRequests
                return oldHomeRequests == newHomeRequests
            }
            14 -> {
                val oldSydeTixChat = oldItem as SydeTixChat
                val newSydeTixChat = newItem as SydeTixChat
                return oldSydeTixChat == newSydeTixChat
            }
            12 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return oldNullableIntSource == newNullableIntSource
            }
            13 -> {
                val oldNullableIntSource = oldItem as NullableIntSource
                val newNullableIntSource = newItem as NullableIntSource
                return oldNullableIntSource == newNullableIntSource
            }
            15 -> {
                val oldLeaseRecurring = oldItem as LeaseRecurring
                val newLeaseRecurring = newItem as LeaseRecurring
                return Objects.equals(oldLeaseRecurring, newLeaseRecurring)
            }
            16 -> {
                val oldSectionItem = oldItem as SectionItem
                val newSectionItem = newItem as SectionItem
                return oldSectionItem == newSectionItem
            }
            17 -> {
                val oldIncome = oldItem as Income
                val newIncome = newItem as Income
                return oldIncome == newIncome
            }
            18 -> {
                val oldCheckoutResponse = oldItem as CheckoutResponse
                val newCheckoutResponse = newItem as CheckoutResponse
                return Objects.equals(oldCheckoutResponse, newCheckoutResponse)
            }
            19 -> {
                val oldVehicle = oldItem as Vehicle
                val newVehicle = newItem as Vehicle
                return oldVehicle == newVehicle
            }
            20 -> {
                val oldSydeTixComment = oldItem as SydeTixComment
                val newSydeTixComment = newItem as SydeTixComment
                return oldSydeTixComment == newSydeTixComment
            }
            21 -> {
                val oldApplication = oldItem as Application
                val newApplication = newItem as Application
                return oldApplication == newApplication
            }
            24 -> {
                val oldTransactionUIModel = oldItem as TransactionUIModel
                val newTransactionUIModel = newItem as TransactionUIModel
                // Only fullDate is compared, so two transactions with the same fullDate count as
                // unchanged even when other fields differ.
                return oldTransactionUIModel.fullDate == newTransactionUIModel.fullDate
            }
            23 -> {
                val newNullableIntSource = newItem as NullableIntSource
                val oldNullableIntSource = oldItem as NullableIntSource
                return newNullableIntSource == oldNullableIntSource
            }
            27 -> {
                val newNullableIntSource = newItem as NullableIntSource
                val oldNullableIntSource = oldItem as NullableIntSource
                return newNullableIntSource == oldNullableIntSource
            }
            26 -> {
                val newPaymentUIModel = newItem as PaymentUIModel
                val oldPaymentUIModel = oldItem as PaymentUIModel
                return Objects.equals(newPaymentUIModel, oldPaymentUIModel)
            }
            25 -> {
                val oldParticipant = oldItem as Participant
                val newParticipant = newItem as Participant
                // Identity used only the owner's id, but here the whole owner objects are compared
                // with their equals. An owner with the same id but other changed data therefore
                // reports a change, provided its equals covers those fields.
                return oldParticipant.owner == newParticipant.owner
            }
            28 -> {
                val oldListingItem = oldItem as ListingItem
                val newListingItem = newItem as ListingItem
                return oldListingItem == newListingItem
            }
        }
        // Remaining kind: pairs whose second element is a UtilityItem.
        val oldPair = oldItem as Pair<*, *>
        val newPair = newItem as Pair<*, *>
        // activeProvider is read from each pair's UtilityItem so it can be checked alongside the
        // pair comparison below.
        val oldActiveProvider = (oldPair.second as UtilityItem).activeProvider
        val newActiveProvider = (newPair.second as UtilityItem).activeProvider
        // Reports unchanged only if the pairs are equal, which for Kotlin's Pair means both first
        // and both second elements are equal by their own equals, and the activeProvider values
        // also match. For example, pairs whose activeProvider values differ are reported as
        // changed even when their first elements are equal.
        return oldPair == newPair && oldActiveProvider == newActiveProvider
    }
}
