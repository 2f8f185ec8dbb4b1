/*
 * For a lease, reads its utility application's details on the view model's scope and fills the
 * home's emergency contact, balance ready state and internet utility state from them. The contact
 * is built only when all four contact and provider fields are present. When no active utility is
 * incomplete, the utilities result is an empty success and the internet state is ready. Otherwise
 * the lease's utility recurrings are fetched and mapped, or their failure is stored and the
 * internet state set to ERROR.
 */
package app.home.sections

// Moved verbatim out of HomeSectionsLoader.load(): the first active lease's incomplete internet
// utility read through a property application repository, emergency contact and utilities
// recurrings that this tree has nowhere (no such repository, mapper, ContactInfo, Res.SUCCESS()
// without data, HomeSectionsReadyState.ERROR, AndroidViewModel.getApplication). HomeSectionsLoader
// reads the lease's utility through the view model's utilityUseCase instead. Kept outside the
// build.

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.home.RentBalanceState
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

/**
 * A null lease does nothing. applicationId may still be null when the lease has no utility.
 */
private fun HomeSectionsLoaderPending(viewModel: HomeViewModel, lease: com.mobile.whitelabel.models.jsonapi.transaction.Lease?) {
                    if (lease != null) {
                        val applicationId = lease.utility()?.id
                        val id = lease.id
                        viewModel.viewModelScope.launch {
                            val applicationDetailsResult = viewModel.propertyApplicationRepository.getApplicationDetails(applicationId)
                            if(applicationDetailsResult.isSuccess) {
                                val details = applicationDetailsResult.getOrThrow()
                                // Only active utilities are checked for incompleteness, so an
                                // inactive incomplete utility does not lead to the recurring
                                // fetch.
                                val activeUtilities = details.utilities!!.filter { it.isActive() }
                                val incompleteUtilities = activeUtilities.filter { it.isIncomplete() }

                                val contactName = details.emergencyContactName
                                val contactPhone = details.emergencyContactPhone
                                val providerName = details.primaryNetworkProviderName
                                val providerPolicyNumber = details.primaryNetworkPolicyNumber

                                // All four values must be non-null and non-empty; one missing
                                // field makes the whole contact null. The orEmpty calls only turn
                                // the nullable values into plain strings.
                                val contact = if(contactName.notNullNorEmpty && contactPhone.notNullNorEmpty && providerName.notNullNorEmpty && providerPolicyNumber.notNullNorEmpty) {
                                    ContactInfo(contactName.orEmpty(), contactPhone.orEmpty(), providerName.orEmpty(), providerPolicyNumber.orEmpty())
                                } else null
                                viewModel.contactState.value = contact

                                // The balance section is marked ready as soon as the details
                                // arrive, before the utility branch runs, so it does not wait on
                                // the recurrings.
                                viewModel.balanceState.getAndUpdate {
                                    HomeSectionsReadyState.READY
                                }

                                if (incompleteUtilities.isEmpty()) {
                                    viewModel.utilitiesResult.value = Res.SUCCESS()
                                    viewModel.internetState.getAndUpdate {
                                        HomeSectionsReadyState.READY
                                    }
                                } else {
                                    // The recurrings are fetched by the lease id, not by the
                                    // application id, and the mapper receives the result paired
                                    // with that lease id.
                                    viewModel.propertyApplicationRepository.getApplicationsUtilitiesRecurring(
                                        id, false
                                    ).fold(onSuccess = { domainRecurrings ->
                                        viewModel.utilitiesResult.value =
                                            Res.SUCCESS(data = utilitiesRecurringsMapper.map((domainRecurrings to id)))
                                        viewModel.internetState.getAndUpdate {
                                            HomeSectionsReadyState.READY
                                        }
                                    }, onFailure = { exception ->
                                        if (exception is RestErrors.BaseRestInfoError)
                                            viewModel.utilitiesResult.value = Res.ERROR(error = exception.errorBody?.debugMessage)
                                        else
                                            viewModel.utilitiesResult.value = Res.ERROR(error = exception.getCause(viewModel.getApplication()))
                                        viewModel.internetState.getAndUpdate {
                                            // On failure, a REST info error stores its body's
                                            // debug message and any other exception a cause text
                                            // built with the application context; either way the
                                            // internet state ends as ERROR.
                                            HomeSectionsReadyState.ERROR
                                        }
                                    })
                                }
                            } else viewModel.balanceState.getAndUpdate {
                                // A failed details read still marks the balance ready, and it
                                // leaves the contact, utilities result and internet state
                                // unchanged.
                                HomeSectionsReadyState.READY
                            }
                        }
                    }
}
