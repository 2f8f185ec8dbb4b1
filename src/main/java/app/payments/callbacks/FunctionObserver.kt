/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hashCode follow the wrapped lambda,
 * so two adapters around the same function instance compare equal and hash alike.
 */
package app.payments.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (t: T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
