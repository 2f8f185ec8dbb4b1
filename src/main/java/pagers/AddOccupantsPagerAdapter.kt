/*
 * Supplies the pages of one two-tab screen chosen by kind, which is fixed at construction and
 * defaults to rent. Page count, page fragments and tab titles all switch on kind. Each known kind
 * has two pages, with position 0 as the first page and any other position treated as the second.
 * An unknown kind reports zero pages, so createFragment is not reached for it; createFragment
 * throws if it is. getTitle gives strings only for rent and payments and 0 for every other kind.
 */
package pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant.AddCoApplicantFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.ScreeningAsurintBackgroundFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.ScreeningCreditReportFragment
import com.mobile.whitelabel.presentation.main.messages.channels.chats.ListOfChatsFragment
import com.mobile.whitelabel.presentation.main.messages.channels.maintenance.MaintenanceRequestsChatsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.tenantcloud.tenant.R

/**
 * The pages of one tabbed screen; kind says which screen:
 * 0 rent (invoices, leases), 1 payment methods (cards, bank accounts), 2 search (map, list),
 * 3 occupants (co-applicant, dependent), 4 screening report (credit check, background check),
 * 5 messages (tenant chats, then maintenance-request chats - the tab the chats search returns to
 * for them is 1).
 */
class AddOccupantsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val kind: Int = KIND_RENT,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * All six known kinds have exactly two pages; any other kind has none.
     */
    override fun getItemCount(): Int = when (kind) {
        KIND_RENT, KIND_PAYMENTS, KIND_SEARCH, KIND_OCCUPANTS, KIND_SCREENING, KIND_MESSAGES -> 2
        else -> 0
    }

    /**
     * Builds a new fragment on each call, as FragmentStateAdapter expects.
     */
    override fun createFragment(position: Int): Fragment = when (kind) {
        KIND_RENT -> if (position == 0) InvoicesFragment() else LeasesFragment()
        // Both tabs use the same fragment class, told apart only by the payment type given to its
        // constructor.
        KIND_PAYMENTS -> PaymentsMainFragment(if (position == 0) PaymentTypes.CARD else PaymentTypes.BANK_ACCOUNT)
        KIND_SEARCH -> if (position == 0) MapFragment() else ListOfListingsFragment()
        KIND_OCCUPANTS -> if (position == 0) AddCoApplicantFragment() else AddDependentFragment()
        KIND_SCREENING -> if (position == 0) ScreeningCreditReportFragment() else ScreeningAsurintBackgroundFragment()
        KIND_MESSAGES -> if (position == 0) ListOfChatsFragment() else MaintenanceRequestsChatsFragment()
        else -> throw IllegalArgumentException("No page $position for pager kind $kind")
    }

    /** The title (string resource) of the tab at position. */
    fun getTitle(position: Int): Int = when (kind) {
        // Any position other than 0 gets the bank account title.
        KIND_PAYMENTS -> if (position == 0) R.string.card else R.string.add_a_bank_account
        KIND_RENT -> if (position == 0) R.string.invoices else R.string.label_my_leases
        else -> 0
    }

    /**
     * Callers pass these values as kind; they match the numbering in the class description.
     */
    companion object {
        const val KIND_RENT = 0
        const val KIND_PAYMENTS = 1
        const val KIND_SEARCH = 2
        const val KIND_OCCUPANTS = 3
        const val KIND_SCREENING = 4
        /**
         * Messages, whose second page holds the maintenance-request chats.
         */
        const val KIND_MESSAGES = 5
    }
}
