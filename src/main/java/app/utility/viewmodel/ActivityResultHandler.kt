/*
 * Handles activity results for two fragments, chosen by caseIndex. Index 0 is the internet setup
 * fragment: after the purchase page returns RESULT_OK, it reloads the utility, refreshes the
 * shared view model state and sends an analytics event. Any other index is the screening info
 * fragment: it restarts its activity. Every branch casts the result to ActivityResult, and any
 * other result code does nothing.
 */
package app.utility.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.internet.SetupZenvoLinInternetFragment
import kotlinx.coroutines.launch

/**
 * Activity result callbacks; [caseIndex] selects the fragment that [fragment] is.
 */
class ActivityResultHandler(
val fragment: BaseFragment<*, *>,
val caseIndex: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(caseIndex) {
            0 -> {
        // The cast throws ClassCastException if the callback was registered for a contract whose
        // output is not ActivityResult.
        val  resultParcel = result as ActivityResult
                        (fragment as SetupZenvoLinInternetFragment).apply {
                // Results other than RESULT_OK, such as the user backing out of the page, leave
                // all state unchanged.
                if (resultParcel.resultCode == Activity.RESULT_OK) {
                    // the purchase page finished, so the utility is loaded again
                    startProgress()
                    val viewModel = requireViewModel()
                    val utilityId = args.utilityId
                    // Runs in the view model's scope, so the reload is cancelled with the view
                    // model rather than with the fragment's view.
                    viewModel.viewModelScope.launch {
                        // On success the analytics "type" joins the company, the plan title and
                        // "price/unit", dropping the null ones. For example, company "A", plan "B"
                        // and no price give "A,B". On failure, an error result is posted instead.
                        viewModel.getUtilityUseCase.execute(utilityId).fold(
                            onSuccess = { utility ->
                                viewModel.homeObservable.enabled.postValue(true)
                                viewModel.zenvoLinObservable.putUtilities(utilityId, utility.itemList ?: emptyList())
                                viewModel.utilityLiveData.value = Res.SUCCESS(utility)
                                val item = viewModel.zenvoLinObservable.findUtilityItem(viewModel.utilityItemId)
                                val plan = item?.getPlan(viewModel.moshi)
                                val price = plan?.let { selected ->
                                    selected.price?.formattedPrice()?.let { "$it/${selected.priceUnit}" }
                                }
                                val type = listOfNotNull(viewModel.provider.company, plan?.title, price)
                                    .joinToString(",")
                                viewModel.analytics.track(
                                    AnalyticsEventNames.TENANT_SETUP_UTILITY_INTERNET,
                                    mapOf("type" to type)
                                )
                            },
                            onFailure = { error ->
                                viewModel.utilityLiveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(error))
                            }
                        )
                    }
                }
            } 			}
            else -> {
        val  resultParcel = result as ActivityResult
                        (fragment as ScreeningProvideInfoFragment).apply {
                if (resultParcel.resultCode == Activity.RESULT_OK) {
                    // The activity finishes first and is then started again with its own intent.
                    // putExtra changes that intent and returns it, so the relaunch carries
                    // isCombinedFlow=false.
                    requireActivity().finish()
                    startActivity(requireActivity().intent.putExtra("isCombinedFlow", false))
                }
            } 			}
        }
    }
}
