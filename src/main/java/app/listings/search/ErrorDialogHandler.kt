/*
 * Handles an error callback by showing a fragment dialog built from the error held in the stored
 * result.
 */
package app.listings.search

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment

class ErrorDialogHandler(
	private val fragment: ListOfListingsFragment,
	private val result: Res<*>,
	private val selector: Int
) : (ErrorResponse) -> Unit {

	override fun invoke(response: ErrorResponse) {
		when (selector) {
			// The stored result must be a Res.ERROR, because any other Res makes this cast throw.
			0 -> this.fragment.showDialog((this.result as Res.ERROR<*>).error)
			else -> this.fragment.showDialog((this.result as Res.ERROR<*>).error)
		}
	}
}
