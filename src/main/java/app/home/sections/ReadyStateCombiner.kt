package app.home.sections

import com.mobile.whitelabel.enums.HomeSectionsReadyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The home sections' ready states folded into one (kind 0, the only one built): while any
 * section is NOT_READY the whole is NOT_READY; once none is, NO_INTERNET_CONNECTION if any
 * section lost the connection, else READY. Emits again whenever one of [flows] changes.
 */
class ReadyStateCombiner(
    @JvmField val kind: Int,
    @JvmField val flows: Array<Flow<HomeSectionsReadyState>>,
    @JvmField val viewModel: HomeViewModel,
) : Flow<HomeSectionsReadyState> {

    override suspend fun collect(collector: FlowCollector<HomeSectionsReadyState>) {
        when (kind) {
            0 -> combine(*flows) { states ->
                when {
                    states.any { it == HomeSectionsReadyState.NOT_READY } -> HomeSectionsReadyState.NOT_READY
                    states.any { it == HomeSectionsReadyState.NO_INTERNET_CONNECTION } ->
                        HomeSectionsReadyState.NO_INTERNET_CONNECTION
                    else -> HomeSectionsReadyState.READY
                }
            }.collect(collector)
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
