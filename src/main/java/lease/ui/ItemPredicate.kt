/*
 * Packs many item predicates into one TriFunction, chosen by the constructor's declarationClass:
 * section data rows, payment method kinds and card expiry, payment UI model types, utility items
 * paired with a lease filter, local availability, pair counts, attachment headers and string
 * emptiness. Only the first argument is read, and the casts assume the caller passes the matching
 * item type, so any other type throws ClassCastException.
 */
package lease.ui

import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.leases.SectionItem
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.models.utility.UtilityItem

import kotlin.jvm.functions.Function3 as TriFunction


import java.util.Calendar

// Several callbacks in one class; the index passed in picks which one runs.
internal class ItemPredicate(private val declarationClass: Int) : TriFunction<Any?, Any?, Any?, Any> {
    override fun invoke(
        item: Any?,
        list: Any?,
        index: Any?,
    ): Any = when (declarationClass) {
        0 -> item is SectionItem.Data && item.data.id != null
        1 -> (item as Payment).type == PaymentTypes.BANK_ACCOUNT.value
        2 -> (item as Payment).type == PaymentTypes.BANK_ACCOUNT.value
                && item.addon()?.nextAction?.type == PaymentTypes.VERIFY_WITH_MICRODEPOSITS.value
        3 -> (item as Payment).type == PaymentTypes.CARD.value
        4 -> {
            (item as Payment).let {
                // Builds a calendar at the card's expiry year and month, keeping today's day and
                // time; a missing field becomes 0, and Calendar months start at 0, so a value of 3
                // sets April.
                val date = Calendar.getInstance().apply {
                    set(Calendar.YEAR, it.details?.expirationYear ?: 0)
                    set(Calendar.MONTH, it.details?.expirationMonth ?: 0)
                }
                it.type == PaymentTypes.CARD.value && date.timeInMillis <= System.currentTimeMillis()
            }
        }
        7 -> item is PaymentUIModel.DiscountModel
        8 -> item is PaymentUIModel.PaymentModel
        9 -> {
            val p = item as Pair<FilterLeaseEnum, UtilityItem>
            p.second.status == UtilityItemStatuses.COMPLETED || p.second.status == UtilityItemStatuses.SCHEDULED_FOR_SETUP
        }
        // Case 10 keeps any status other than completed or incomplete, plus incomplete items only
        // when the lease filter is ENDED or EXPIRED.
        10 -> (item as Pair<FilterLeaseEnum, UtilityItem>).let { p ->
            (p.second.status != UtilityItemStatuses.COMPLETED && p.second.status != UtilityItemStatuses.INCOMPLETE) || ((p.second.status == UtilityItemStatuses.INCOMPLETE) && (p.first == FilterLeaseEnum.ENDED || p.first == FilterLeaseEnum.EXPIRED))
        }
        // Cases 11 and 12 split incomplete items on leases that are neither ENDED nor EXPIRED by
        // whether the item type is INTERNET.
        11 -> (item as Pair<FilterLeaseEnum, UtilityItem>).let { p ->
            (p.second.status == UtilityItemStatuses.INCOMPLETE && p.second.itemType != UtilityItemTypes.INTERNET) && (p.first != FilterLeaseEnum.ENDED && p.first != FilterLeaseEnum.EXPIRED)
        }
        12 -> (item as Pair<FilterLeaseEnum, UtilityItem>).let { p ->
            (p.second.status == UtilityItemStatuses.INCOMPLETE && p.second.itemType == UtilityItemTypes.INTERNET) && (p.first != FilterLeaseEnum.ENDED && p.first != FilterLeaseEnum.EXPIRED)
        }
        // Cases 13 to 15 test typeOfAvailable for null, false and true, so each item matches
        // exactly one of them.
        13 -> (item as AvailableOnLocal).typeOfAvailable() == null
        14 -> (item as AvailableOnLocal).typeOfAvailable() == false
        15 -> (item as AvailableOnLocal).typeOfAvailable() == true
        // Cases 16 and 17 split on the pair's numeric second value: 2 goes to 16 and 3 to 17, and
        // toInt truncates, so 2.9 counts as 2.
        16 -> ((item as Pair<*, *>).second as Number).toInt() <= 2
        17 -> ((item as Pair<*, *>).second as Number).toInt() > 2
        19 -> item is AttachmentData.HeaderInfoDefault
        // Case 20 and the else branch are opposites on a String item; unlisted values such as 5, 6
        // and 18 also reach the else branch.
        20 -> (item as String).isNotEmpty()
        else -> (item as String).isEmpty()
    }
}
