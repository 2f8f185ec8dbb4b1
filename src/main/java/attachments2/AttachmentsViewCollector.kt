/*
 * Runs the attachments screen's file list collection. Index 0 collects getFileList into an
 * EventCollector on the fragment. Any other index restarts that collection each time the view
 * lifecycle reaches STARTED and cancels it below STARTED.
 */
package attachments2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.sections.EventCollector
import com.mobile.whitelabel.presentation.main.application.sections.attachments.view.AttachmentsViewFragment

class AttachmentsViewCollector(private val fragment: AttachmentsViewFragment, private val caseIndex: Int) {
  suspend operator fun invoke() {
    when (caseIndex) {
      0 -> (fragment.requireViewModel() as AttachmentsViewModel).getFileList.collect(EventCollector(fragment, 19))
      else -> fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { AttachmentsViewCollector(fragment, 0).invoke() }
    }
  }
}
