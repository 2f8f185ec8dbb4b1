/*
 * Shows a dialog for the error held in res when invoked; res must be a Res.ERROR, otherwise the
 * cast throws.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

class ErrorDialogLambda(private val fragment: ChatFragment, private val res: Res<*>, private val type: Int) : Function1<ErrorResponse, Unit> {

    override fun invoke(errorResponse: ErrorResponse) {
        fragment.showDialog((res as Res.ERROR<*>).error)
    }
}
