/*
 * Acts as a mutable property reference whose get and set do not use reflection but switch on kind.
 * Kinds 0 to 7 read and write one of the eight error strings on a ResidenceForm receiver. Any
 * other kind reads and writes the value of a MutableState receiver.
 */
package app.form

import app.forms.ResidenceForm
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ResidenceFieldAccessor : MutablePropertyReference0Impl {
    /**
     * 0 to 7 select a ResidenceForm error field, and every other value means the receiver is a
     * MutableState.
     */
    private val kind: Int

    /**
     * The flags come first here but are passed last to the superclass constructor.
     */
    constructor(
        flags: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        kind: Int
    ) : super(receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // Reference to the value of a state holder
    constructor(state: Any?) : super(state, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
        // 8 matches no error case, so get and set reach the MutableState branch.
        this.kind = 8
    }

    /**
     * The receiver is cast on every call, so a receiver of the wrong type throws
     * ClassCastException.
     */
    override fun get(): Any? = when (kind) {
        0 -> (receiver as ResidenceForm).moveInDateError
        1 -> (receiver as ResidenceForm).moveOutDateError
        2 -> (receiver as ResidenceForm).zipError
        3 -> (receiver as ResidenceForm).monthPaymentError
        4 -> (receiver as ResidenceForm).managerNameError
        5 -> (receiver as ResidenceForm).emailError
        6 -> (receiver as ResidenceForm).phoneError
        7 -> (receiver as ResidenceForm).pleaseExplainError
        else -> (receiver as MutableState<*>).value
    }

    /**
     * For kinds 0 to 7 the value must be null or a String, or the cast throws; the MutableState
     * branch takes any value without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        when (kind) {
            0 -> (receiver as ResidenceForm).moveInDateError = value as String?
            1 -> (receiver as ResidenceForm).moveOutDateError = value as String?
            2 -> (receiver as ResidenceForm).zipError = value as String?
            3 -> (receiver as ResidenceForm).monthPaymentError = value as String?
            4 -> (receiver as ResidenceForm).managerNameError = value as String?
            5 -> (receiver as ResidenceForm).emailError = value as String?
            6 -> (receiver as ResidenceForm).phoneError = value as String?
            7 -> (receiver as ResidenceForm).pleaseExplainError = value as String?
            else -> (receiver as MutableState<Any?>).value = value
        }
    }
}
