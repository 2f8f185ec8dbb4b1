/*
 * Three untyped slots change meaning with kind: for kind 18, toString prints a chain of holders,
 * and for kind 24 the holder gates an action behind sign-in. The fragment constructor must run
 * while the fragment is being set up. It stores the fragment in value and a result launcher in
 * owner, which runWithLogin later reads. removeLast treats value as a deque and locks on payload.
 */
package app.core2

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import com.mobile.whitelabel.base.ActivityResultDispatcher
import com.mobile.whitelabel.presentation.auth.AuthActivity
import java.util.ArrayDeque
import java.util.Arrays

// One holder type serving many roles; kind selects which fields are used and how. (Its library
// roles are in TypedHolderLibraryCopies.kt, outside the build; kind 24 is the app's login gate:
// runWithLogin runs the action, or first the sign-in screen when the user is a guest.)
open class TypedHolder {

    @JvmField
    val kind: Int
    @JvmField
    var value: Any? = null
    @JvmField
    var payload: Any? = null
    @JvmField
    var owner: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    private fun noOp() {}

    fun removeLast(): Any? {
        // Locking on payload means payload must be non-null, or this throws before the deque is
        // touched.
        synchronized(payload!!) {
            // An empty deque throws NoSuchElementException here rather than returning null.
            return (value as ArrayDeque<*>).removeLast()
        }
    }

    override fun toString(): String {
        when (kind) {
            18 -> {
                // Renders the name followed by the chained entries
                val builder = StringBuilder(32)
                builder.append(value as String?)
                builder.append('{')
                // Printing starts at payload's owner, so the payload holder only heads the chain
                // and is never printed.
                var entry = (payload as TypedHolder).owner as TypedHolder?
                var separator = ""
                while (entry != null) {
                    val entryValue = entry.payload
                    builder.append(separator)
                    val name = entry.value as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    if (entryValue != null && entryValue.javaClass.isArray) {
                        // Wrapping in a one-element array makes nested arrays print fully; for an
                        // int array of 1 and 2, text is "[[1, 2]]" and the slice appends "[1, 2]".
                        val text = Arrays.deepToString(arrayOf(entryValue))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(entryValue)
                    }
                    entry = entry.owner as TypedHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun runWithLogin(action: () -> Any?, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            action.invoke()
            return
        }
        // The action is kept in payload instead of run, since the user is not yet signed in.
        payload = action
        val intent = Intent((value as Fragment).requireContext(), AuthActivity::class.java)
        intent.putExtra("navigateToHomeAfterLogin", false)
        (owner as ActivityResultLauncher<Intent>).launch(intent, null)
    }

    constructor(fragment: Fragment) {
        kind = 24
        value = fragment
        owner = fragment.registerForActivityResult(StartActivityForResult(), ActivityResultDispatcher(this, 29))
    }
}
