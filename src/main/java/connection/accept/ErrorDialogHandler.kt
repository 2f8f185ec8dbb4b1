/*
 * Shows the error held by res in a fragment dialog when invoked, whichever type it was built with.
 */
package connection.accept

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.home.auth.connection.accept.AcceptConnectionRequestFragment

class ErrorDialogHandler(
    val fragment: AcceptConnectionRequestFragment,
    val res: Res<*>,
    val type: Int,
) : Function1<ErrorResponse, Unit> {
    override fun invoke(errorResponse: ErrorResponse) {
        when (type) {
            // res must be a Res.ERROR; any other Res makes this cast throw ClassCastException.
            0 -> fragment.showDialog((res as Res.ERROR<*>).error)
            else -> fragment.showDialog((res as Res.ERROR<*>).error)
        }
    }
}
