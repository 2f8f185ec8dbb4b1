/*
 * Handles values the edit-dependant screen observes, chosen by caseIndex. Index 0 navigates up.
 * Indexes 1 and 2 consume a Res event once, stop progress, then navigate up on SUCCESS or pass the
 * error on ERROR. Index 3 shows an error dialog, and any other index refreshes the birthday text.
 */
package dependants

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.edit.EditDependantFragment
import navigation.NavigationHelper

class EditDependantResultHandler(private val fragment: EditDependantFragment, private val caseIndex: Int) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (caseIndex) {
      0 -> NavigationHelper.navController(fragment).navigateUp()
      1 -> {
        val resEvent = value as Res<*>
        // contentIfNotHandled lets each event act only once. Any later delivery of the same event
        // does nothing.
        if (resEvent.contentIfNotHandled) {
          fragment.stopProgress()
          if (resEvent is Res.SUCCESS<*>) {
            NavigationHelper.navController(fragment).navigateUp()
          } else if (resEvent is Res.ERROR<*>) {
            fragment.handleErrors(resEvent.error) { show -> fragment.showDialog(show) }
          }
        }
      }
      2 -> {
        val resEvent = value as Res<*>
        // A Res that is neither SUCCESS nor ERROR only stops progress.
        if (resEvent.contentIfNotHandled) {
          fragment.stopProgress()
          if (resEvent is Res.SUCCESS<*>) {
            NavigationHelper.navController(fragment).navigateUp()
          } else if (resEvent is Res.ERROR<*>) {
            // The error is shown through a new handler at index 3, which casts the value to
            // ErrorResponse.
            fragment.handleErrors(resEvent.error) { it -> EditDependantResultHandler(fragment, 3).invoke(it) }
          }
        }
      }
      3 -> (value as ErrorResponse).let { fragment.showDialog(it) }
      else -> fragment.updateBirthdayText()
    }
  }
}
