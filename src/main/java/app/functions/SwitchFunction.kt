package app.functions

import app.builders.IntArrayBuilder
import app.carousel.MaxValueScrollState
import checkout.items.MultiItemBinder
import app.data.ApplicationData
import app.delegates.DelegateHolder
import app.dispatch3.ListBinding
import app.drawing.IndexFlagPair
import app.drawing.IndexHolder
import app.drawing.IntKeyHolder
import app.events.CommonUtils as EventsCommonUtils
import app.html.HtmlNode
import app.html.HtmlTextNode
import app.json.ElementDescriptorSupplier
import app.json.JsonStringEscaper
import app.json.JsonSource
import app.json.JsonValueElement
import app.pets.DescriptorElementBuilder
import app.result.ResultEvent
import app.serial.SerialDescriptorBuilder
import app.shared.CommonUtils
import app.text.CharacterCheck
import app.ui.units.DensityWithConverter
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.enums.AvailableOnTypes
import com.stripe.android.common.analytics.a
import com.stripe.android.common.analytics.b
import com.stripe.android.financialconnections.lite.di.Di
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.PaymentSheet
import hb.a_2
import hb.c_2
import kotlin.collections.e1_2
import semantics.action.ActionRegistry
import semantics.action.PropertyReceiver

// One function object per [selector]; each branch is a small, independent conversion.
internal class SwitchFunction(val selector: Int) : Function1<Any?, Any?> {

    // Always selects branch 26, which throws for any argument.
    constructor(densityWithConverter: DensityWithConverter) : this(26)
    /**
     * Each branch casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException. Any selector outside 0 to 28 falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            0 -> ItemIdHolder(p1 as Int)
            1 -> IntKeyHolder(p1 as Int)
            2 -> {
                val list = p1 as List<Any>
                val saved: Any? = list[0]
                val saver = IndexSavers.indexSaver
                // A null or false first entry gives a null holder, which the !! below then rejects
                // with NullPointerException. The list must therefore hold a restorable value at
                // index 0 and a non-null Boolean at index 1.
                val targetNodeId: IndexHolder? =
                    if (saved == false || saved == null) null
                    else (saver.restore as Function1<Any?, Any?>).invoke(saved) as IndexHolder?
                IndexFlagPair(targetNodeId!!.index, (list[1] as Boolean?)!!)
            }

            3 -> IndexHolder(p1 as Int)
            4 -> a(p1 as PaymentSheet.CustomPaymentMethod)
            5 -> b(p1 as CardBrand)
            6 -> {
                val list = p1 as List<*>
                // Index 0 must be an Int and index 1 a Float. The whole list, not a slice of it,
                // is passed on with 2.
                MaxValueScrollState(
                    list[0] as Int,
                    list[1] as Float,
                    ListBinding(
                        2,
                        list
                    )
                )
            }

            7 -> {
                // This branch is only a type check. It returns Unit, or throws if p1 is not a
                // ResultEvent.
                p1 as ResultEvent
                Unit
            }

            8 -> {
                // Builds a MultiItemBinder on the holder itself with 12. Selector 16 does the same
                // with 13.
                val holder = p1 as DelegateHolder
                holder.bind(MultiItemBinder(holder, 12))
                Unit
            }

            9 -> {
                val builder = p1 as SerialDescriptorBuilder
                // Each name is paired with its own DescriptorElementBuilder selector, from 3
                // through 7. Move a name and its selector together when reordering.
                SerialDescriptorBuilder.addElement(
                    builder, "JsonPrimitive", ElementDescriptorSupplier
                        (DescriptorElementBuilder(3))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonNull",
                    ElementDescriptorSupplier(DescriptorElementBuilder(4))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonLiteral",
                    ElementDescriptorSupplier(DescriptorElementBuilder(5))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonObject",
                    ElementDescriptorSupplier(DescriptorElementBuilder(6))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonArray",
                    ElementDescriptorSupplier(DescriptorElementBuilder(7))
                )
                Unit
            }

            10 -> {
                // The key is escaped and quoted by JsonStringEscaper. The value is appended in its
                // string form after a colon with no spacing, so key a gives "a": followed by the
                // value.
                val (key, value) = p1 as Map.Entry<String, JsonValueElement>
                val builder = StringBuilder()
                JsonStringEscaper.appendQuoted(key, builder)
                builder.append(':').append(value).toString()
            }

            11 -> {
                // One step runs the DELETE. The finally block closes the statement even when that
                // step throws.
                val c = (p1 as a_2).A0("DELETE FROM favorite")
                try {
                    c.w0()
                } finally {
                    c.close()
                }
                Unit
            }

            12 -> {
                val c = (p1 as a_2).A0("SELECT * FROM favorite")
                try {
                    // Column positions are resolved by name once, before the loop, and a missing
                    // column throws. Both ids are read as Long and narrowed with toInt, so values
                    // outside the Int range wrap.
                    val columnIndexOrThrow = EventsCommonUtils.getColumnIndexOrThrow(
                        c,
                        "listing_id"
                    )
                    val columnIndexOrThrow2 = EventsCommonUtils.getColumnIndexOrThrow(
                        c,
                        "id"
                    )
                    val arrayList = ArrayList<Favorite>()
                    // An empty table yields an empty list, never null.
                    while (c.w0()) {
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
                // Ascending date with LIMIT 1 yields only the oldest entry.
                val c = (p1 as a_2).A0
                    ("SELECT * FROM explore_recent ORDER BY date ASC LIMIT 1")
                try {
                    val columnIndexOrThrow3 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "listing_id")
                    val columnIndexOrThrow4 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "date")
                    val columnIndexOrThrow5 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "ribbon_text")
                    val columnIndexOrThrow6 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "ribbon_color")
                    val columnIndexOrThrow7 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "min_bedrooms")
                    val columnIndexOrThrow8 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "max_bedrooms")
                    val columnIndexOrThrow9 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "min_square_feet")
                    val columnIndexOrThrow10 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "max_square_feet")
                    val columnIndexOrThrow11 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "min_bathrooms")
                    val columnIndexOrThrow12 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "max_bathrooms")
                    val columnIndexOrThrow13 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "image_url")
                    val columnIndexOrThrow14 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "max_price")
                    val columnIndexOrThrow15 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "min_price")
                    val columnIndexOrThrow16 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "address_one")
                    val columnIndexOrThrow17 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "city")
                    val columnIndexOrThrow18 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "state")
                    val columnIndexOrThrow19 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "zip")
                    val columnIndexOrThrow20 =
                        EventsCommonUtils.getColumnIndexOrThrow(c, "country")
                    // An empty table throws IllegalStateException instead of returning null. Only
                    // the text columns are null-checked; numeric columns are read directly.
                    if (c.w0()) {
                        RecentlyViewed(
                            c.getLong(columnIndexOrThrow3).toInt(),
                            c.getLong(columnIndexOrThrow4),
                            if (c.isNull(columnIndexOrThrow5)) null else c.i0
                                (columnIndexOrThrow5),
                            if (c.isNull(columnIndexOrThrow6)) null else c.i0
                                (columnIndexOrThrow6),
                            c.getLong(columnIndexOrThrow7).toInt(),
                            c.getLong(columnIndexOrThrow8).toInt(),
                            c.getLong(columnIndexOrThrow9).toInt(),
                            c.getLong(columnIndexOrThrow10).toInt(),
                            c.getDouble(columnIndexOrThrow11).toFloat(),
                            c.getDouble(columnIndexOrThrow12).toFloat(),
                            if (c.isNull(columnIndexOrThrow13)) null else c.i0
                                (columnIndexOrThrow13),
                            c.getDouble(columnIndexOrThrow14),
                            c.getDouble(columnIndexOrThrow15),
                            if (c.isNull(columnIndexOrThrow16)) null else c.i0
                                (columnIndexOrThrow16),
                            if (c.isNull(columnIndexOrThrow17)) null else c.i0
                                (columnIndexOrThrow17),
                            if (c.isNull(columnIndexOrThrow18)) null else c.i0
                                (columnIndexOrThrow18),
                            if (c.isNull(columnIndexOrThrow19)) null else c.i0
                                (columnIndexOrThrow19),
                            if (c.isNull(columnIndexOrThrow20)) null else c.i0
                                (columnIndexOrThrow20)
                        )
                    } else {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.mobile.whitelabel.database.entity.RecentlyViewed'.")
                    }
                } finally {
                    c.close()
                }
            }

            14 -> {
                // Columns are read by position, so every index below depends on this SELECT order.
                // Reordering or adding a column means renumbering the getters.
                val c = (p1 as a_2).A0
                    ("SELECT explore_recent.ribbon_color, explore_recent.ribbon_text,explore_recent.listing_id, explore_recent.min_bedrooms, explore_recent.max_bedrooms, explore_recent.min_square_feet, explore_recent.max_square_feet, explore_recent.min_bathrooms, explore_recent.max_bathrooms, explore_recent.image_url, explore_recent.max_price, explore_recent.min_price, explore_recent.address_one, explore_recent.city, explore_recent.state, explore_recent.zip, explore_recent.country, favorite.id FROM explore_recent LEFT JOIN favorite ON explore_recent.listing_id == favorite.listing_id ORDER BY date DESC")
                try {
                    val arrayList = ArrayList<ApplicationData>()
                    while (c.w0()) {
                        // Column 0 is ribbon_color and column 1 is ribbon_text. They are passed to
                        // ApplicationData in the opposite order, text first.
                        val ribbonColor =
                            if (c.isNull(0)) null else c.i0(0)
                        val ribbonText =
                            if (c.isNull(1)) null else c.i0(1)
                        // Because of the LEFT JOIN, favorite.id (column 17) is null for listings
                        // that are not favorites, so it alone among the integer columns is
                        // null-checked. Rows come newest first.
                        arrayList.add(
                            ApplicationData(
                                ribbonText, ribbonColor,
                                c.getLong(2).toInt(),
                                c.getLong(3).toInt(),
                                c.getLong(4).toInt(),
                                c.getLong(5).toInt(),
                                c.getLong(6).toInt(),
                                c.getDouble(7)
                                    .toFloat(), c.getDouble(8).toFloat(),
                                if (c.isNull(9)) null else c.i0(9),
                                c.getDouble(10),
                                c.getDouble(11),
                                if (c.isNull(12)) null else c.i0(12),
                                if (c.isNull(13)) null else c.i0(13),
                                if (c.isNull(14)) null else c.i0(14),
                                if (c.isNull(15)) null else c.i0(15),
                                if (c.isNull(16)) null else c.i0(16),
                                if (c.isNull(17)) null else c.getLong
                                    (17).toInt()
                            )
                        )
                    }
                    arrayList
                } finally {
                    c.close()
                }
            }

            15 -> {
                val c = (p1 as a_2).A0
                    ("SELECT COUNT(listing_id) FROM explore_recent")
                try {
                    // COUNT always returns one row. The 0 covers a statement that yields no row.
                    if (c.w0()) c.getLong(0).toInt() else 0
                } finally {
                    c.close()
                }
            }

            16 -> {
                val holder = p1 as DelegateHolder
                holder.bind(MultiItemBinder(holder, 13))
                Unit
            }

            17 -> {
                val receiver = p1 as PropertyReceiver
                // The value stored under the key is Unit.
                receiver.set(ActionRegistry.actionKey, Unit)
                Unit
            }

            18 -> (p1 as AvailableOnTypes).value
            19 -> (p1 as c_2).w0()
            20 -> {
                val statement = p1 as c_2
                val builder = IntArrayBuilder()
                // Only the first column of each row is collected, narrowed to Int, until the
                // statement is exhausted. No rows gives an empty builder.
                while (statement.w0()) {
                    builder.add(statement.getLong(0).toInt())
                }
                e1_2.a(builder)
            }

            21 -> Di.a(p1 as JsonSource)
            22 -> {
                val node = p1 as HtmlNode
                // Text nodes return their text, a br element returns a newline, and every other
                // node returns an empty string.
                if (node is HtmlTextNode) node.text() else if (node.hasTagName("br")) "\n" else ""
            }

            23 -> {
                // One step runs the DELETE, and the statement is closed even if it fails.
                val c = (p1 as a_2)
                    .A0("DELETE FROM message_remote_keys")
                try {
                    c.w0()
                } finally {
                    c.close()
                }
                Unit
            }

            24 -> {
                // One step runs the DELETE, and the statement is closed even if it fails.
                val c = (p1 as a_2).A0("DELETE FROM messages")
                try {
                    c.w0()
                } finally {
                    c.close()
                }
                Unit
            }

            25 -> {
                // This branch is only a type check. It returns Unit, or throws if p1 is not a
                // Boolean.
                p1 as Boolean
                Unit
            }

            26 -> {
                throw CommonUtils.castErrorOf(p1)
            }

            27 -> {
                CharacterCheck.check(p1 as Char)
            }

            28 -> {
                (p1 as Char).isLetter()
            }

            else -> {
                val ch = p1 as Char
                // True for every character except '&', '<' and the NUL character.
                ch != '&' && ch != '<' && ch.code != 0
            }

        }


}
