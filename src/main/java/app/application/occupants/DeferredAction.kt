package app.application.occupants

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import kotlinx.coroutines.launch
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException

/** Actions on [target] that take two int values, selected by [id]. */
class DeferredAction(
    private val target: Any,
    private val firstValue: Int,
    private val secondValue: Int,
    private val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // firstValue is the applicant id removed locally. secondValue is the id sent to cancel
            // the invitation.
            0 -> (target as AdditionalOccupantsListFragment).run {
                startProgress()

                val viewModel = requireViewModel()

                // viewModelScope runs on the main dispatcher, so LiveData.value may be set
                // directly.
                viewModel.viewModelScope.launch {
                    viewModel.cancelCoApplicantInvitationUseCase.execute(secondValue)
                        .onSuccess {
                            // The applicant is removed from both local collections, once by its
                            // string id and once by its Int id.
                            viewModel.applicationDataViewModel.removeApplicant(firstValue.toString())
                            viewModel.applicationDataViewModel.removeApplicants(listOf(firstValue.toString()))
                            viewModel.resultLiveData.value = Res.SUCCESS<Any?>(it)
                        }
                        .onFailure {
                            viewModel.resultLiveData.value = Res.ERROR<Any>(
                                viewModel.apiErrorMapper.toErrorResponse(it)
                            )
                        }
                }
                Unit
            }

            1 -> {
                val fr = target as HomeSearchFragment
                val adapter = fr.recentViewAdapter
                // The row at firstValue is redrawn before the favorite toggle is requested.
                adapter.refreshItem(firstValue)

                fr.requireViewModel().favoriteHelper.toggleFavorite(firstValue, secondValue)
                Unit
            }

            else -> {
                val connection = target as Http2Connection
                // An IOException is not rethrown. It is passed to the connection, with
                // PROTOCOL_ERROR as both codes.
                try {
                    connection.G0.t(firstValue, secondValue, true)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.b(code, code, e)
                }
                Unit
            }
        }
    }
}
