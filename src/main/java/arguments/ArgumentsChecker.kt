package arguments

import android.os.Bundle

/**
 * The check the generated navigation-argument classes run before reading a key: the bundle gets
 * the argument class's loader, so parcelled values unparcel, and the key's presence is returned.
 */
object ArgumentsChecker {

    @JvmStatic
    fun hasArgument(bundle: Bundle, paramName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
