package documents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.sections.EventCollector
import com.mobile.whitelabel.presentation.main.application.sections.documets.view.FillOutDocumentsFragment

// 0 collects the file list; any other number runs that collection while the view is at least started
class FillOutDocumentsObserver(private val number: Int, private val self: FillOutDocumentsFragment) {
    suspend operator fun invoke() {
        when(number) {
            0 -> {
                with(self.requireViewModel()) {
                    getFileList.collect(EventCollector(self, 4))
                }
            }
            else -> self.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Re-enters with 0 each time the view reaches STARTED. repeatOnLifecycle cancels
                // that collection when the view drops below STARTED.
                FillOutDocumentsObserver(0, self).invoke()
            }
        }
    }
}
