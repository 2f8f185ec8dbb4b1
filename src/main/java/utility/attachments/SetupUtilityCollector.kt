/*
 * Collects the view model's file list flow into an EventCollector for the fragment. Kind 0
 * collects once in the calling coroutine. Any other kind ties collection to the view lifecycle
 * being at least STARTED.
 */
package utility.attachments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.sections.EventCollector
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment

internal class SetupUtilityCollector(
    private val fragment: SetupZenvoLinFirstFragment,
    private val kind: Int
) {
    suspend fun start() {
        // Kind 1 restarts the file list collection each time the view lifecycle is started
        when (kind) {
        0 -> collectFiles()
            else -> fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectFiles() }
        }
    }

    private suspend fun collectFiles() {
        fragment.requireViewModel().getFileList.collect(EventCollector(fragment, 23))
    }
}
