/*
 * Routes the internet setup fragment's callbacks by caseIndex. Cases 0, 1 and 8 show an error
 * dialog, and 2 opens a support message. Case 3 applies a chosen provider, and 4 to 6 react to the
 * purchase, utility and phone results. Case 7 starts buying a plan, and any other index handles
 * back presses. Each case casts p1 to the type it expects, so pairing an index with the wrong
 * argument throws ClassCastException.
 */
package app.utility.viewmodel

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.datastore.preferences.protobuf.DeviceInfo
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.events.sendMessageIntent
import android.telephony.PhoneNumberUtils
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentSetupZenvoLinInternetBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.utility.RequestUtilityInternet
import com.mobile.whitelabel.models.utility.ResponseUtilityInternet
import com.mobile.whitelabel.models.utility.Utility
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.mobile.whitelabel.presentation.main.more.utilities.setup.internet.SetupZenvoLinInternetFragment
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch

/**
 * Callbacks of [SetupZenvoLinInternetFragment]; [caseIndex] selects which one runs.
 */
class SetupZenvoLinInternetHandler(
val fragment: SetupZenvoLinInternetFragment,
val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(caseIndex) {
            0 -> {
        // Cases 0, 1 and 8 behave the same way: they show the error in the fragment's dialog.
        val  e = p1 as ErrorResponse
        fragment.showDialog(e) 			}
            1 -> {
        val  e = p1 as ErrorResponse
        fragment.showDialog(e) 			}
            2 -> {
        // p1 is the recipient address passed to sendMessageIntent.
        val  email = p1 as String
        // The subject is R.string.issue filled with DeviceInfo.androidRelease() and DeviceInfo.deviceName(), and the fragment's
        // current dialog is passed along with it.
        sendMessageIntent(
            fragment.requireActivity(),
            email,
            "mailto:support@helpdesk.example?subject=" +
                    fragment.getString(
                        R.string.issue,
                        DeviceInfo.androidRelease(),
                        DeviceInfo.deviceName()
                    ),
            fragment.dialog
        ) 			}
            3 -> {
        val  provider = p1 as UtilityItemProvider
                fragment.requireViewModel().apply {
                    this.provider =
                        provider ?: getProviders(utilityItemId).first()
                }
                // The view model's provider is set above before binding, so bindProvider shows the
                // new choice. Open dialogs are dismissed afterwards.
                fragment.run {
                    bindProvider(requireViewModel().provider)
                    dialog.dismissDialogs()
                } 			}
            4 -> {
        val  res = p1 as Res<ResponseUtilityInternet> 
                // Nothing happens, not even stopping progress, unless contentIfNotHandled is true.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS -> {
                            // "view_activity" carries the enum's ordinal, so reordering Documents
                            // changes the value sent.
                            fragment.resultLauncher.launch(
                                Intent(
                                    fragment.requireActivity(),
                                    WebActivity::class.java
                                ).putExtra("url", res.data.returnUrl)
                                    .putExtra("view_activity", Documents.INTERNET_PURCHASE.ordinal),
                                null
                            )
                        }

                        is Res.ERROR -> {
                            fragment.handleErrors(res.error) { errorResponse ->
                                fragment.showDialog(errorResponse)
                            }
                        }

                        else -> Unit
                    }
                } 			}
            5 -> {
        val  res = p1 as Res<Utility?> 
                if (res.contentIfNotHandled) {
                    fragment.apply {
                        stopProgress()
                        when (res) {
                            is Res.SUCCESS -> {
                                // The banner analytics event fires only when the screen was opened
                                // from home.
                                if (args.navigateFromHome) {
                                    requireViewModel().analytics.track(
                                        AnalyticsEventNames.TENANT_SETUP_UTILITY_INTERNET_BANNER
                                    )
                                }
                                requireViewModel().homeObservable.enabled.postValue(true)
                                // isFromPush is not forwarded, so ActionToView uses its false
                                // default. Defaulted args pass "-1" through as the utility item
                                // id.
                                fragment.findNavController()
                                    .navigate(
                                        ActionToView(
                                            args.utilityItemId,
                                            args.leaseId,
                                            args.navigateFromHome
                                        )
                                    )
                            }

                            is Res.ERROR -> {
                                handleErrors(res.error) { errorResponse ->
                                    showDialog(errorResponse)
                                }
                            }

                            else -> Unit
                        }
                    }
                } 			}
            6 -> {
        val  res = p1 as Res<Void?> 
                if (res.contentIfNotHandled) {
                    when (res) {
                        is Res.SUCCESS -> {
                            // On success only the phone field is hidden. Progress is stopped only
                            // on the error branch.
                            fragment.requireBinding().phoneHolder.visibility = View.GONE
                        }

                        is Res.ERROR -> {
                            fragment.apply {
                                stopProgress()
                                handleErrors(res.error) { errorResponse ->
                                    fragment.showDialog(errorResponse)
                                }
                            }
                        }

                        else -> {}
                    }
                } 			}
            7 -> {
        val  planItem = p1 as UtilityItemProviderPlan 
                fragment.apply {
                    startProgress()
                    val viewModel = requireViewModel()
                    // normalizeNumber removes formatting, so "(555) 123-4567" becomes
                    // "5551234567".
                    val phone = PhoneNumberUtils.normalizeNumber(requireBinding().phone.text.toString())
                    val utilityId = args.utilityId
                    val utilityProviderId = planItem.utilityProviderId
                    val planId = planItem.id
                    // The user is read once from the current value, and a null user gives a null
                    // receiver to the phone check.
                    val user: User? = viewModel.dataStore.observeUser().value
                    if (!user?.phone.isNotNullAndEmptyAndBlank()) {
                        // the profile has no phone yet, so the entered one goes along with the purchase
                        viewModel.viewModelScope.launch {
                            viewModel.savePhoneAndBuyInternet(phone, utilityId, utilityProviderId, planId)
                        }
                    } else {
                        // The !! assertions throw NullPointerException if the plan has no provider
                        // id or id. The save-phone branch above passes these values unchecked.
                        val providerId = utilityProviderId!!
                        val selectedPlanId = planId!!
                        viewModel.viewModelScope.launch {
                            // The request is paired with the utility id, and either outcome is
                            // written to internetLiveData.
                            viewModel.buyInternetUseCase.execute(
                                Pair(utilityId, RequestUtilityInternet(providerId, selectedPlanId))
                            ).onSuccess { internet ->
                                viewModel.internetLiveData.value = Res.SUCCESS(internet)
                            }.onFailure { error ->
                                viewModel.internetLiveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(error))
                            }
                        }
                    }
                } 			}
            8 -> {
        val  e = p1 as ErrorResponse
        fragment.showDialog(e) 			}
            else -> {
        (p1 as OnBackPressedCallback).apply {
                    // popBackStack returns false when this screen is the last destination in the
                    // back stack, so the whole activity is finished instead.
                    if (!fragment.findNavController().popBackStack()) {
                        fragment.requireActivity().finish()
                    }
                } 			}
        }
    }
}
