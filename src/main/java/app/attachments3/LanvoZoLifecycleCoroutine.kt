/*
 * Feeds the view model's file list into the fragment. Kind 0 collects getFileList directly until
 * its coroutine is cancelled. Any other kind runs a kind 0 instance inside
 * repeatOnLifecycle(STARTED), so collection restarts each time the view reaches STARTED and stops
 * when it falls below.
 */
package app.attachments3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment

class LanvoZoLifecycleCoroutine(
    val fragment: LanvoZoViewFragment,
    val kind: Int,
) {
    /**
     * For kinds other than 0, this suspends until the view lifecycle is destroyed.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                fragment.requireViewModel().getFileList.collect { fragment.setFiles(it) }
            }

            else -> {
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LanvoZoLifecycleCoroutine(
                        fragment = fragment,
                        kind = 0
                    ).run()
                }
            }
        }
    }
}
