/*
 * Bundles several unrelated helpers on two untyped fields, data and type, whose contents depend on
 * which constructor built the instance. Each method casts those fields back to the type its
 * matching constructor stored, so it only works on an instance built that way: receiver
 * registration uses an e0 delegate in data and keeps the live receiver in type, addMapping uses
 * the kind 9 maps, toPair the two-slot array, and wrapMenuItem and z a Context in type.
 * registerReceiver always unregisters first, so calling it again replaces the registration rather
 * than adding a second one.
 */
package app.bridge

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import c1.j1_2
import java.io.File
import java.util.Collections
import java.util.Objects
import ke.s_2
import ke.t_2
import ke.y_2
import kotlin.jvm.internal.Intrinsics
import app.feature.e0
import ol.o_2
import q.r_2
import x7.w0_2

abstract class AbstractMenuReceiver : t_2 {
    var data: Any? = null
    var type: Any? = null

    constructor(data: Bundle, type: String) {
        this.type = type
        this.data = data
    }

    constructor(context: Context) {
        type = context
    }

    /**
     * Fills the list with count fresh o_2 entries; zero or a negative count leaves it empty.
     */
    constructor(count: Int) {
        data = ArrayList<o_2>()
        for (i in 0 until count) {
            (data as ArrayList<o_2>).add(o_2())
        }
    }

    constructor(source: ka.g_2) {
        type = da.t_2(this, 2)
        data = g.a_2(this, source)
    }

    /**
     * Kind 9 sets up the paired lookup maps used by addMapping; any other kind makes the two-slot
     * array that toPair reuses.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            9 -> {
                type = HashMap<Int, String>(250)
                data = HashMap<String, Int>(250)
            }

            else -> data = IntArray(2)
        }
    }

    constructor(set: Set<*>) {
        data = d90.a_2(0)
        Objects.requireNonNull(set)
        type = Collections.unmodifiableSet(set)
    }

    constructor(context: Context, dataClass: Class<*>) {
        type = context
        data = dataClass
    }

    constructor(delegate: e0) {
        data = delegate
    }

    constructor()

    fun registerReceiver() {
        unregisterReceiver()
        val filter = createIntentFilter()
        // An action-less filter leaves nothing registered, since the earlier registration was
        // already dropped.
        if (filter.countActions() == 0) {
            return
        }
        if ((type as eg.d_2?) == null) {
            type = eg.d_2(this, 4)
        }
        (data as e0).y.registerReceiver(type as eg.d_2, filter)
    }

    /**
     * Writing the same intent under a new id updates the reverse entry but leaves the old id still
     * mapped to that intent.
     */
    fun addMapping(id: Int, intent: String) {
        (type as HashMap<Int, String>).put(id, intent)
        (data as HashMap<String, Int>).put(intent, id)
    }

    fun unregisterReceiver() {
        val receiver = type as eg.d_2?
        if (receiver != null) {
            try {
                (data as e0).y.unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) {
            }
            type = null
        }
    }

    /**
     * Items of type a6.a_2 get one r_2 wrapper each, cached by item so repeated calls return the
     * same wrapper; other items pass through unchanged.
     */
    open fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is a6.a_2) {
            if ((data as j1_2<a6.a_2, MenuItem>?) == null) {
                data = j1_2<a6.a_2, MenuItem>(0)
            }
            val wrappers = data as j1_2<a6.a_2, MenuItem>
            var menuItem: MenuItem? = wrappers.get(item)
            if (menuItem == null) {
                menuItem = r_2(type as Context, item)
                wrappers.put(item, menuItem)
            }
            return menuItem
        }
        return item
    }

    /**
     * Stores both positions in the shared pair array; returns `null` when either is negative or they are equal.
     */
    fun toPair(first: Int, second: Int): IntArray? {
        // The same array is returned each time, so an earlier result gets overwritten: toPair(3,
        // 5) yields [3, 5], a later toPair(7, 2) turns it into [7, 2], and toPair(4, 4) returns
        // null without touching it.
        if (first >= 0 && second >= 0 && first != second) {
            val pair = data as IntArray
            pair[0] = first
            pair[1] = second
            return pair
        }
        return null
    }

    fun getText(): String? {
        val text = type as String?
        if (text != null) {
            return text
        }
        // This call always throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("text")
        return null
    }

    fun isEnabledAndVisible(): Boolean = (type as da.t_2).isEnabled() && (data as g.a_2).d

    open fun onStart() {}

    open fun onOpenMenu(event: e.a_2) {}

    open fun onStop() {}

    override fun z(factory: y_2): s_2<*> {
        val dataClass = data as Class<*>
        return le.d_2(
            type as Context,
            factory.b(File::class.java, dataClass),
            factory.b(Uri::class.java, dataClass),
            dataClass,
        )
    }

    abstract fun onAttach()

    abstract fun onPause()

    abstract fun onRefresh()

    abstract fun createIntentFilter(): IntentFilter

    abstract fun getIdsForType(itemViewType: Int): IntArray

    abstract fun getCount(): Int

    abstract fun onReset()

    abstract fun onResume()

    abstract fun onClear()

    abstract fun getIdsAt(position: Int): IntArray

    abstract fun bindItem(holder: ol.c_2)

    abstract fun onDetach()

    abstract fun onUpdate()

    abstract fun onSetup(listener: w0_2)

    companion object {
        /**
         * Returns `(index - in1) / in2`, clamped to the range 0..1.
         */
        @JvmStatic
        fun computeFraction(
            index: Int,
            in1: Int,
            in2: Int,
        ): Float =
            ej.a_2.j((index - in1).toFloat() / in2, 0f, 1f)
    }
}
