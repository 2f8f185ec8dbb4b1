package formerrors

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import kotlin.jvm.internal.Ref

/**
 * The error callback a form screen hands to handleErrors for one failed save in a batch (kind 5:
 * reference contacts, kind 6: residences). It leaves the error in the shared ref, so the screen
 * reports it once the whole batch has been applied; the failed form keeps its previous value.
 */
class FormErrorAction(
    val fragment: BaseFragment<*, *>,
    val forms: MutableList<*>,
    val result: Pair<Int, Res<*>>,
    val errorRef: Ref.ObjectRef<ErrorResponse?>,
    val kind: Int
) : (ErrorResponse) -> Unit {

    override fun invoke(error: ErrorResponse) {
        errorRef.element = error
    }
}
