/*
 * Converts one argument into a result picked by the selector fixed at construction. Some kinds run
 * one SQL statement on a connection passed in and map its rows to entities or a count. Some bind
 * an adapter item holder, and the rest cast or read a value. Nothing is shared between calls, and
 * each database kind prepares its own statement and closes it in a finally block before returning.
 * The secondary constructor ignores its argument and fixes the selector, so that instance fails on
 * every call.
 */
package app.functions

import checkout.items.MultiItemBinder
import app.data.RecentView
import delegates.DelegateHolder
import app.shared.CommonUtils
import app.ui.units.DensityWithConverter
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.enums.AvailableOnTypes
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// One function object per [selector]; each branch is a small, independent conversion.
// Moved out of SwitchFunction.kt unchanged (the class renamed): the kinds no caller builds (8, 11
// to 13, 15, 16, 18, 20, 23 to 26) and the constructor that builds kind 26. SwitchFunction keeps the
// kinds its callers build (14, 19, 28 and the else branch).
internal class SwitchFunctionUnbuilt(val selector: Int) : Function1<Any?, Any?> {

    // Always selects branch 26, which throws for any argument.
    constructor(densityWithConverter: DensityWithConverter) : this(26)
    /**
     * Each branch casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException. A moved-out kind (see below) or any selector outside 0 to 28 falls to the
     * else branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            // Binds the holder to a MultiItemBinder built from the same holder with the fixed
            // argument 12, and the result is always Unit; kind 16 does the same with 13.
            8 -> {
                val holder = p1 as DelegateHolder
                holder.bind(MultiItemBinder(holder, 12))
                Unit
            }

            11 -> {
                // Deletes every row of the favorite table in a single step. Closing in finally
                // releases the statement even when step throws, and the Boolean from step is
                // dropped in favour of Unit.
                val c = (p1 as SQLiteConnection).prepare("DELETE FROM favorite")
                try {
                    c.step()
                } finally {
                    c.close()
                }
                Unit
            }

            12 -> {
                val c = (p1 as SQLiteConnection).prepare("SELECT * FROM favorite")
                try {
                    // Column positions are looked up by name once, before the row loop, and
                    // getColumnIndexOrThrow throws if the result lacks the column, so a missing
                    // column fails before any row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(
                        c,
                        "listing_id"
                    )
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(
                        c,
                        "id"
                    )
                    val arrayList = ArrayList<Favorite>()
                    // Each step advances one row, and both columns are read as Long and narrowed
                    // to Int, so values beyond Int range wrap. An empty table returns an empty
                    // list, and Favorite takes listing_id first, then id.
                    while (c.step()) {
                        arrayList.add(
                            Favorite(
                                c.getLong(columnIndexOrThrow).toInt(),
                                c.getLong(columnIndexOrThrow2).toInt()
                            )
                        )
                    }
                    arrayList
                } finally {
                    c.close()
                }
            }

            13 -> {
                // ORDER BY date ASC with LIMIT 1 yields only the row with the smallest date.
                val c = (p1 as SQLiteConnection).prepare("SELECT * FROM explore_recent ORDER BY date ASC LIMIT 1")
                try {
                    val columnIndexOrThrow3 =
                        getColumnIndexOrThrow(c, "listing_id")
                    val columnIndexOrThrow4 =
                        getColumnIndexOrThrow(c, "date")
                    val columnIndexOrThrow5 =
                        getColumnIndexOrThrow(c, "ribbon_text")
                    val columnIndexOrThrow6 =
                        getColumnIndexOrThrow(c, "ribbon_color")
                    val columnIndexOrThrow7 =
                        getColumnIndexOrThrow(c, "min_bedrooms")
                    val columnIndexOrThrow8 =
                        getColumnIndexOrThrow(c, "max_bedrooms")
                    val columnIndexOrThrow9 =
                        getColumnIndexOrThrow(c, "min_square_feet")
                    val columnIndexOrThrow10 =
                        getColumnIndexOrThrow(c, "max_square_feet")
                    val columnIndexOrThrow11 =
                        getColumnIndexOrThrow(c, "min_bathrooms")
                    val columnIndexOrThrow12 =
                        getColumnIndexOrThrow(c, "max_bathrooms")
                    val columnIndexOrThrow13 =
                        getColumnIndexOrThrow(c, "image_url")
                    val columnIndexOrThrow14 =
                        getColumnIndexOrThrow(c, "max_price")
                    val columnIndexOrThrow15 =
                        getColumnIndexOrThrow(c, "min_price")
                    val columnIndexOrThrow16 =
                        getColumnIndexOrThrow(c, "address_one")
                    val columnIndexOrThrow17 =
                        getColumnIndexOrThrow(c, "city")
                    val columnIndexOrThrow18 =
                        getColumnIndexOrThrow(c, "state")
                    val columnIndexOrThrow19 =
                        getColumnIndexOrThrow(c, "zip")
                    val columnIndexOrThrow20 =
                        getColumnIndexOrThrow(c, "country")
                    // Only the first step is taken. Nullable text columns are checked with isNull
                    // so they map to null instead of being read as text. Bedroom and square-foot
                    // values narrow Long to Int, bathrooms narrow Double to Float, and prices stay
                    // Double, passed max before min in the order their columns were resolved.
                    if (c.step()) {
                        RecentlyViewed(
                            c.getLong(columnIndexOrThrow3).toInt(),
                            c.getLong(columnIndexOrThrow4),
                            if (c.isNull(columnIndexOrThrow5)) null else c.getText(columnIndexOrThrow5),
                            if (c.isNull(columnIndexOrThrow6)) null else c.getText(columnIndexOrThrow6),
                            c.getLong(columnIndexOrThrow7).toInt(),
                            c.getLong(columnIndexOrThrow8).toInt(),
                            c.getLong(columnIndexOrThrow9).toInt(),
                            c.getLong(columnIndexOrThrow10).toInt(),
                            c.getDouble(columnIndexOrThrow11).toFloat(),
                            c.getDouble(columnIndexOrThrow12).toFloat(),
                            if (c.isNull(columnIndexOrThrow13)) null else c.getText(columnIndexOrThrow13),
                            c.getDouble(columnIndexOrThrow14),
                            c.getDouble(columnIndexOrThrow15),
                            if (c.isNull(columnIndexOrThrow16)) null else c.getText(columnIndexOrThrow16),
                            if (c.isNull(columnIndexOrThrow17)) null else c.getText(columnIndexOrThrow17),
                            if (c.isNull(columnIndexOrThrow18)) null else c.getText(columnIndexOrThrow18),
                            if (c.isNull(columnIndexOrThrow19)) null else c.getText(columnIndexOrThrow19),
                            if (c.isNull(columnIndexOrThrow20)) null else c.getText(columnIndexOrThrow20)
                        )
                    } else {
                        // An empty table leaves no row to build from, so the branch throws rather
                        // than returning null, and the finally block still closes the statement.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.mobile.whitelabel.database.entity.RecentlyViewed'.")
                    }
                } finally {
                    c.close()
                }
            }

            15 -> {
                val c = (p1 as SQLiteConnection).prepare("SELECT COUNT(listing_id) FROM explore_recent")
                try {
                    // COUNT produces one row whose first column is narrowed to Int; if step finds
                    // no row the result is 0.
                    if (c.step()) c.getLong(0).toInt() else 0
                } finally {
                    c.close()
                }
            }

            16 -> {
                val holder = p1 as DelegateHolder
                holder.bind(MultiItemBinder(holder, 13))
                Unit
            }

            // Returns the constant's value property unchanged.
            18 -> (p1 as AvailableOnTypes).value
            20 -> {
                val statement = p1 as SQLiteStatement
                // Only the first column of each row is collected, narrowed to Int, until the
                // statement is exhausted. No rows gives an empty list.
                buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            23 -> {
                val c = (p1 as SQLiteConnection)
                    .prepare("DELETE FROM message_remote_keys")
                try {
                    // Empties message_remote_keys, and kind 24 empties messages; each uses its own
                    // prepared statement, closed in finally.
                    c.step()
                } finally {
                    c.close()
                }
                Unit
            }

            24 -> {
                val c = (p1 as SQLiteConnection).prepare("DELETE FROM messages")
                try {
                    c.step()
                } finally {
                    c.close()
                }
                Unit
            }

            25 -> {
                // The argument is only checked to be a Boolean, so a non-Boolean throws
                // ClassCastException and the value itself is ignored.
                p1 as Boolean
                Unit
            }

            26 -> {
                // Reached only by selector 26, and whatever castErrorOf returns for the argument
                // is thrown.
                throw CommonUtils.castErrorOf(p1)
            }

            else -> throw IllegalArgumentException()
    }
}
