/*
 * Adapts a one-argument function into a LiveData Observer that passes each change to the function.
 * Equality and hash follow the wrapped function, so two wrappers of one function compare equal
 * whatever their kind.
 */
package app.ui.profile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Any?, val kind: Int) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(p: Any?) {
        function.invoke(p)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
