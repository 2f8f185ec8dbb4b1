package app.sydetix.view

import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What the board screen collects once the ad has loaded; [kind] selects it. Kind 1: the comment
 * load states, the attachment list and the comment pages, each in its own coroutine (SydeTixLoader
 * ids 0, 1 and 2), for as long as the collecting scope lives. [extra] is not used.
 */
class SignUpEmailViewModelAction(
    private val fragment: ViewSydeTixFragment,
    @Suppress("UNUSED_PARAMETER") extra: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            1 -> coroutineScope {
                launch { SydeTixLoader(fragment, 0).load() }
                launch { SydeTixLoader(fragment, 1).load() }
                launch { SydeTixLoader(fragment, 2).load() }
            }
        }
    }
}
