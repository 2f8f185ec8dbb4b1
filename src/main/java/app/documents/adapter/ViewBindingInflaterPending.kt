/*
 * A two-argument function whose kind picks one of three jobs. Kind 11 copies the saved strings of
 * a table of value sources into a map, kind 12 checks the first argument's type and returns the
 * second unchanged, and kind 22 wires a button inside a bottom-sheet dialog. Kind 11 reads the
 * table's metadata words, keys and values directly, and it changes the map it was given rather
 * than building a new one.
 */
package app.documents.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.ItemCheckoutBinding
import com.mobile.whitelabel.databinding.ItemHomeActionRequestBinding
import com.mobile.whitelabel.databinding.ItemHomeGeneralRequestBinding
import com.mobile.whitelabel.databinding.ItemHomeMaintenanceRequestBinding
import com.mobile.whitelabel.databinding.ItemListingExploreBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedingBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsRemoteMediaViewBinding
import com.mobile.whitelabel.databinding.ItemNotificationSettingBinding
import com.mobile.whitelabel.databinding.ItemPaymentAddCheckoutBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutWarningBinding
import com.mobile.whitelabel.databinding.ItemPaymentHeaderBinding
import com.mobile.whitelabel.databinding.ItemResidenceRentBinding
import com.mobile.whitelabel.databinding.ItemUnknownBinding
import com.mobile.whitelabel.databinding.ItemViewAllBinding
import com.tenantcloud.tenant.R
import app.dialog.actions.DismissClickListener
import app.payments.binding.ItemKeyFactory
import app.payments.binding.ValueSource
import app.payments.binding.CacheSnapshot
import views.ViewLookup
import kotlin.coroutines.CoroutineContext

class ViewBindingInflaterPending(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(different: Any?, common: Any?): Any? {
        return when (kind) {
            11 -> {
                different as CacheSnapshot
                common as ItemKeyFactory
                // savedValues is both updated and returned, so a caller holding it sees the
                // changes even when null is returned for an empty map.
                val map = common.savedValues
                val cache = common.sources
                val m = cache.metadata
                // The word at the last index is never read. With 3 words, groups 0 and 1 are
                // scanned; with fewer than 2 words, nothing is scanned.
                val end = m.size - 2
                // Walks the full slots of each 8-byte metadata group of the hash table
                if (end >= 0) {
                    var i = 0
                    while (true) {
                        val str = m[i]
                        // Sets the top bit of each byte whose top bit is set and lowest bit is
                        // clear. When all eight top bits end up set (the constant on the next line
                        // is that same mask in decimal), the group has no slot to read and is
                        // skipped.
                        val matchEmpty = (str.inv() shl 7) and str and -0x7f7f7f7f7f7f7f80L
                        if (matchEmpty != -9187201950435737472L) {
                            // Every group but the last scans 8 slots, and the last scans 7. For i
                            // below end, i - end is negative, its inverse is non-negative, and
                            // ushr 31 gives 0. For i equal to end, inv(0) is -1 and ushr 31 gives
                            // 1.
                            val bitCount = 8 - (i - end).inv().ushr(31)
                            var n = 0
                            var w = str
                            while (n < bitCount) {
                                if ((w and 255L) < 128L) {
                                    // Slot n of group i is entry 8i + n, so group 2, slot 3 reads
                                    // keys[19] and values[19].
                                    val ix = (i shl 3) + n
                                    val key = cache.keys[ix]
                                    val acc = cache.values[ix] as ValueSource
                                    val itemString = acc.save()
                                    // An empty saved string removes the key, so a source that now
                                    // saves nothing drops its earlier entry.
                                    if (itemString.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map.put(key, itemString)
                                    }
                                }
                                w = w shr 8
                                n++
                            }
                            if (bitCount != 8) return if (map.isEmpty()) null else map
                        }
                        if (i == end) return if (map.isEmpty()) null else map
                        i++
                    }
                }
                return if (map.isEmpty()) null else map
            }

            // The cast throws ClassCastException for any other type; the second argument is
            // returned as it is.
            12 -> {
                different as CacheSnapshot
                common
            }

            // Finds button_got_it in the given view and routes its clicks to a
            // DismissClickListener built from the dialog and 1. The branch's value is the Unit
            // from setOnClickListener.
            22 -> {
                different as EdgeToEdgeBottomSheetDialog
                val button = ViewLookup.findChecked(
                    different,
                    "\$this\$show",
                    common as View,
                    "it",
                    R.id.button_got_it
                )
                (button as MaterialButton).setOnClickListener(DismissClickListener(different, 1))
            }

        }
    }
}
