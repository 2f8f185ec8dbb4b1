/*
 * Fills the lease details screen from one callback object whose mode picks what arriving values
 * mean. In mode 0 a Res<Lease> is handled once: a success fills the toolbar, lease card, sections
 * list, contact block, progress bar, status badge, address and participants, then shows the root
 * view, while an error goes to the fragment's handleErrors together with a new observer in mode 2.
 * Mode 1 takes a Boolean that triggers a refetch, and the other modes take an ErrorResponse. All
 * view access goes through the fragment's binding and view model, so they must be available when a
 * value arrives.
 */
package app.lease2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.datetime.DatePattern
import app.navigation.navigateSafely
import app.participants.moreParticipantsAdapterDelegate
import app.participants.participantAdapterDelegate
import avatarlist.AvatarItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.status.setLeaseStatus
import app.tasks.AvatarLoader
import app.utility.adapter2.UtilityIncompleteAdapter
import app.participants.ParticipantSpacingDecoration
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.LeaseDetailsSection
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.tenantcloud.tenant.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.ceil

/**
 * Callbacks of the lease details screen, selected by [mode]:
 * 0 shows the loaded lease, 1 reloads the lease when asked to, anything else shows an error dialog.
 */
class LeaseDetailsObserver(val fragment: LeaseDetailsFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 must be fed Res values; anything else fails at this cast, and the Lease
                // element type is not checked.
                @Suppress("UNCHECKED_CAST")
                val resource = value as Res<Lease>
                // Nothing is drawn unless getContentIfNotHandled returns true; progress and a pull's
                // spinner are stopped before either outcome is handled.
                if (resource.contentIfNotHandled) {
                    fragment.stopProgress()
                    // The pull-to-refresh spinner is cleared for both outcomes, since a pull may
                    // have started this load.
                    fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
                    if (resource is Res.SUCCESS<Lease>) {
                        val lease = resource.data
                        fragment.requireBinding().toolbar.title.text =
                            fragment.getString(R.string.lease_item_name, lease.name)
                        // The listener is set again on every successful load, replacing the
                        // previous one.
                        fragment.requireBinding().toolbar.buttonBack.setOnClickListener {
                            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                        // rentFrom arrives in the dash date pattern and is shown in the full date
                        // pattern; the date utility does the conversion.
                        fragment.requireBinding().leaseDetailsCard.dateFrom.text =
                            fragment.requireViewModel().dateUtil.reformatDate(
                                lease.rentFrom,
                                DatePattern.DASH_DATE_FORMAT,
                                DatePattern.FULL_DATE_PATTERN
                            )
                        // A null end date marks an open-ended lease and is shown as month-to-month
                        // text instead of a date.
                        fragment.requireBinding().leaseDetailsCard.dateTo.text = if (lease.rentTo == null) {
                            fragment.getString(R.string.month_to_month)
                        } else {
                            fragment.requireViewModel().dateUtil.reformatDate(
                                lease.rentTo,
                                DatePattern.DASH_DATE_FORMAT,
                                DatePattern.FULL_DATE_PATTERN
                            )
                        }
                        val recurringObject = lease.recurring()
                        // With a split of 400 for the user's client and a recurring amount of
                        // 1200, the price uses 400; with no matching split it uses 1200, and 0.0
                        // when there is no recurring object; the period's string resource follows
                        // the slash.
                        val recurringPeriod = RecurringPeriods.find(recurringObject?.period)
                        // The user's own split of the rent wins over the full recurring amount
                        fragment.requireBinding().leaseDetailsCard.price.text =
                            "${(recurringObject?.split()?.find { it?.clientId == lease.userClientId }?.amount
                                ?: recurringObject?.amount ?: 0.0).format("$")}/${fragment.getString(recurringPeriod.resValue)}"
                        // A new adapter is built per load; section clicks reach the fragment
                        // together with the lease from this load.
                        val utilityAdapter = UtilityIncompleteAdapter(
                            fragment.requireViewModel().dataStore,
                            fragment.requireViewModel().dateUtil
                        ) { section -> fragment.onSectionClick(section, lease) }
                        val viewModel = fragment.requireViewModel()
                        // Sections come from LeaseDetailsSection.buildSections, which gets the
                        // view model's Moshi and data store.
                        utilityAdapter.addItems(
                            LeaseDetailsSection.buildSections(lease, viewModel.moshi, viewModel.dataStore)
                        )
                        fragment.requireBinding().listItems.adapter = utilityAdapter

                        with(fragment.requireBinding().contactPersonBlock) {
                            // With no landlord, only the phone action is hidden; name, role and
                            // avatar keep whatever they showed before.
                            val landLord = lease.landlord()
                            if (landLord != null) {
                                view.visibility = View.GONE
                                contactName.text = landLord.name
                                role.text = fragment.getString(R.string.landlord)
                                // The image URL is set before loadInto so the loader has it when
                                // it starts.
                                AvatarLoader(fragment.requireActivity(), R.color.base_brook, landLord.name).apply {
                                    imageUrl = landLord.getAvatar()
                                }.loadInto(imageAvatar)

                                // The phone action needs a non-blank phone and isLandLord not
                                // true; a null isLandLord counts as not true.
                                phoneAction.visibility =
                                    if (landLord.phone.isNotNullAndEmptyAndBlank() && landLord.isLandLord != true) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                phoneAction.setOnClickListener {
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // rather than placing the call.
                                    fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${landLord.phone}")))
                                }
                            } else {
                                phoneAction.visibility = View.GONE
                            }
                            // The thread id is looked up through the roommate found in the data
                            // store, then its contact and thread; a null at any step hides the
                            // message action.
                            val chatId = lease.roommateById(fragment.requireViewModel().dataStore)?.contact()?.thread()?.id
                            if (chatId != null) {
                                messageAction.visibility = View.VISIBLE
                                messageAction.setOnClickListener {
                                    fragment.findNavController().navigate(
                                        ActionToChat(ChatDataSetup(threadId = chatId.toInt(), title = lease.name.orEmpty(), data = null))
                                    )
                                }
                            } else {
                                messageAction.visibility = View.GONE
                            }
                        }

                        fragment.requireBinding().leaseDetailsCard.root.visibility = View.VISIBLE
                        val rentFrom = lease.rentFrom
                        val rentTo = lease.rentTo
                        val isActive = lease.isActive()
                        val now = LocalDate.now()
                        // Progress moves in steps of 20 and is capped at 95; 70 when a lease date is missing
                        fragment.requireBinding().leaseDetailsCard.progress.progress = when {
                            // An inactive lease shows 0 whatever its dates.
                            !isActive -> 0
                            rentFrom == null || rentTo == null -> 70
                            else -> {
                                // Both dates must be ISO local dates (yyyy-MM-dd); any other form
                                // throws DateTimeParseException here.
                                val startDate = LocalDate.parse(rentFrom, DateTimeFormatter.ISO_LOCAL_DATE)
                                val endDate = LocalDate.parse(rentTo, DateTimeFormatter.ISO_LOCAL_DATE)
                                val totalDaysBetween = ChronoUnit.DAYS.between(startDate, endDate).toInt()
                                // An end date on or before the start date counts as nearly done
                                // rather than dividing by zero.
                                if (totalDaysBetween <= 0) 95
                                else {
                                    // Days before the start are raised to 0, so a lease that has
                                    // not started shows 0.
                                    val daysToCalculateProgress = ChronoUnit.DAYS.between(startDate, now)
                                        .toInt()
                                        .coerceAtLeast(0)
                                    val progressValue = totalDaysBetween / 5.0
                                    (ceil(daysToCalculateProgress / progressValue).toInt() * 20).coerceIn(0, 95)
                                }
                            }
                        }
                        // The status badge's text view is given to setLeaseStatus, which draws the
                        // lease status into it.
                        setLeaseStatus(
                            fragment.requireActivity(),
                            lease.leaseStatus,
                            fragment.requireBinding().leaseDetailsCard.statusBadge.text
                        )
                        // The address is null when the lease has no property.
                        fragment.requireBinding().leaseDetailsCard.address.text = lease.property()?.fullAddress

                        // Roommates come first as their contacts, followed by dependents turned
                        // into Client objects; a null dependents list adds nothing.
                        val allParticipants = lease.roommates().map { it.contact() } +
                            lease.dependents?.map {
                                Client(
                                    name = it.getName(),
                                    email = it.email,
                                    phone = it.phoneNumber,
                                    birthday = it.birthday,
                                    relation = it.relation
                                )
                            }.orEmpty()

                        // Up to two participants are shown; beyond that, a last item counts the others
                        val participants = if (allParticipants.size <= 2) {
                            // Positions start at 1 and the last argument is 0 for ordinary items;
                            // every participant must be non-null here, or the !! throws.
                            allParticipants.mapIndexed { index, client -> AvatarItem(client!!, index + 1, 0) }
                        } else {
                            // With five participants this yields the first two at positions 1 and
                            // 2, plus AvatarItem(Client(), 5, 3).
                            allParticipants.take(2).mapIndexed { index, client ->
                                AvatarItem(client!!, index + 1, 0)
                            } + AvatarItem(Client(), allParticipants.size, allParticipants.size - 2)
                        }

                        // Participant clicks go to the fragment along with the shown list, and the
                        // counting item runs LeaseDetailsAction in mode 2, which opens roommates
                        // and dependents.
                        val participantsAdapter = ListDelegationAdapter<List<Any>>(
                            participantAdapterDelegate(onItemClick = { fragment.onParticipantClick(it, participants) }),
                            moreParticipantsAdapterDelegate(onItemClick = LeaseDetailsAction(fragment, 2))
                        )
                        val recyclerView = fragment.requireBinding().leaseDetailsCard.recyclerView
                        // Only the first load adds the spacing, so reloads do not stack
                        // decorations.
                        if (recyclerView.itemDecorationCount == 0) {
                            recyclerView.addItemDecoration(ParticipantSpacingDecoration())
                        }
                        participantsAdapter.items = participants
                        fragment.requireBinding().leaseDetailsCard.recyclerView.adapter = participantsAdapter

                        // The flag is cleared before navigating, so later reloads do not open
                        // documents again.
                        if (fragment.needToOpenDocuments) {
                            fragment.needToOpenDocuments = false
                            navigateSafely(R.id.action_to_lease_documents_activity, fragment.findNavController())
                        }
                        // The root becomes visible only after every part above has been filled.
                        fragment.requireBinding().root.visibility = View.VISIBLE
                        fragment.stopProgress()
                    } else if (resource is Res.ERROR) {
                        // The mode-2 observer's branch shows the error in a dialog whose callback
                        // finishes the activity.
                        fragment.handleErrors(resource.error, LeaseDetailsObserver(fragment, 2))
                    }
                }
            }
            // A false value does nothing; only true triggers a fetch.
            1 -> if (value as Boolean) {
                fragment.requireViewModel().fetchLease(fragment.leaseId)
                // The trigger's enabled value is switched off right after the fetch starts.
                fragment.requireViewModel().leaseObservable.enabled.value = false
            }
            else -> {
                // Every mode other than 0 and 1 expects an ErrorResponse, and any other value
                // fails at this cast.
                val response = value as ErrorResponse
                fragment.showDialog(response) { fragment.requireActivity().finish() }
            }
        }
    }
}
