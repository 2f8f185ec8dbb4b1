/*
 * Interface with one write method for each Kotlin primitive and for String, plus a generic x that
 * takes a serializer. o is the only method with a body.
 */
package sh0

import androidx.lifecycle.s1_2
import signup.SignUpEmailViewModelAction

public interface d_2 {

    public fun c(): s1_2

    public fun t(value: Boolean)
    public fun g(value: Byte)
    public fun s(value: Short)
    public fun D(value: Int)
    public fun m(value: Long)
    public fun v(value: Float)
    public fun f(value: Double)
    public fun A(value: Char)
    public fun G(value: String)
    public fun e(descriptor: SignUpEmailViewModelAction, index: Int)
    public fun u(descriptor: SignUpEmailViewModelAction): d_2

    public fun r()

    public fun <T_> x(serializer: ph0.b_2, value: T_)

    /**
     * If the serializer's descriptor is nullable, the value goes to x even when it is null.
     * Otherwise, a null value calls r and a non-null value goes to x.
     */
    public fun <T_ : Any> o(serializer: ph0.b_2, value: T_?) {
        if (serializer.descriptor.isNullable()) {
            x(serializer, value)
        } else {
            if (value == null) r()
            else {
                x(serializer, value)
            }
        }
    }

    public fun a(descriptor: SignUpEmailViewModelAction): LoadRequest

    public fun z(descriptor: SignUpEmailViewModelAction, collectionSize: Int): LoadRequest
}
