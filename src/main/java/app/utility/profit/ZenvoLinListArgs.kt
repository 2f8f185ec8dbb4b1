/*
 * Navigation arguments for the utilities list screen, read from a Bundle: an optional lease id,
 * and a utility id that falls back to "-1" when its key is absent.
 */
package app.utility.profit

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZenvoLinListArgs(
    val leaseId: String?,
    val utilityId: String,
) : NavArgs {
    override fun toString(): String = "ListZenvoLinFragmentArgs(leaseId=$leaseId, utilityId=$utilityId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenvoLinListArgs =
            ZenvoLinListArgs(
                leaseId =
                    if (bundle.run { classLoader = ZenvoLinListArgs::class.java.classLoader; containsKey("leaseId") }) {
                        bundle.getString("leaseId")
                    } else {
                        null
                    },
                utilityId =
                    if (bundle.containsKey("utilityId")) {
                        // A present key holding null is rejected here, while an absent key yields
                        // "-1".
                        bundle.getString("utilityId")
                            ?: throw IllegalArgumentException(
                                "Argument \"utilityId\" is marked as non-null but was passed a null value.",
                            )
                    } else {
                        "-1"
                    },
            )
    }
}
