package app.changeemail

import androidx.lifecycle.Observer
import app.changepassword.ChangePasswordObserver
import createpassword.RefreshCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to one wrapped function; [kind] tells
 * which function type is held in [function]. The kinds no caller builds (every type but
 * ChangePasswordObserver and RefreshCallback) are in FunctionObserverPending.
 */
class FunctionObserver private constructor(
    val kind: Int,
    val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Each public constructor fixes the kind for its parameter type, and the constructor taking
     * both is private, so kind can never disagree with the function's type. The casts below rely
     * on this and cannot fail.
     */
    constructor(function: ChangePasswordObserver) : this(12, function)
    constructor(function: RefreshCallback) : this(13, function)

    /**
     * The value goes to the function as is, including null. Nothing is filtered, so a repeated or
     * null emission still calls the function.
     */
    override fun onChanged(value: Any?) {
        // Each branch must cast to the same type its constructor accepted. When adding a type, add
        // a constructor, a branch here, and a branch in functionDelegate, all with the same new
        // number.
        when (this.kind) {
            12 -> (this.function as ChangePasswordObserver).invoke(value)
            else -> (this.function as RefreshCallback).invoke(value)
        }
    }

    /**
     * Equality ignores kind and depends only on the wrapped function. Because of this, a fresh
     * wrapper can match an earlier one wherever observers are found by equals, for example in
     * removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * This is hashed on the same value equals compares, so equal wrappers always share a hash
     * code.
     */
    override fun hashCode(): Int = this.functionDelegate.hashCode()


    /**
     * This returns the held function itself, never a copy. Equality and hashing therefore follow
     * the function object's own equals.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            12 -> this.function as ChangePasswordObserver
            else -> this.function as RefreshCallback
        }
}
