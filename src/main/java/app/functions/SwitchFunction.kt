package app.functions

import app.data.RecentView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// One function object per [selector]; each branch is a small, independent conversion.
internal class SwitchFunction(val selector: Int) : Function1<Any?, Any?> {

    // The constructor that built kind 26 is kept in SwitchFunctionUnbuilt.
    /**
     * Each branch casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException. A moved-out kind (see below) or any selector outside 0 to 28 falls to the
     * else branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            // Kinds 0 to 7, 9, 10, 17, 21, 22 and 27 were library code merged into this class
            // (compose lazy-list and pager savers and semantics, stripe analytics, kotlinx
            // serialization's JSON descriptors, stripe financial-connections, an HTML parser's
            // text nodes and character checks) and a result-event type check no caller builds;
            // they are kept in SwitchFunctionLibraryCopies, outside the build.
            // Kinds 8, 11 to 13, 15, 16, 18, 20 and 23 to 26 (checkout row binders, favourite and recent-view
            // queries, message table deletes, small conversions) are built by no caller; they are kept,
            // unchanged, in SwitchFunctionUnbuilt (with the constructor that builds kind 26), so that the home
            // search's query (kind 14) does not tie its screen to those classes.
            14 -> {
                // Columns are read by position, so every index below depends on this SELECT order.
                // Reordering or adding a column means renumbering the getters.
                val c = (p1 as SQLiteConnection).prepare("SELECT explore_recent.ribbon_color, explore_recent.ribbon_text,explore_recent.listing_id, explore_recent.min_bedrooms, explore_recent.max_bedrooms, explore_recent.min_square_feet, explore_recent.max_square_feet, explore_recent.min_bathrooms, explore_recent.max_bathrooms, explore_recent.image_url, explore_recent.max_price, explore_recent.min_price, explore_recent.address_one, explore_recent.city, explore_recent.state, explore_recent.zip, explore_recent.country, favorite.id FROM explore_recent LEFT JOIN favorite ON explore_recent.listing_id == favorite.listing_id ORDER BY date DESC")
                try {
                    val arrayList = ArrayList<RecentView>()
                    while (c.step()) {
                        // Column 0 is ribbon_color and column 1 is ribbon_text. They are passed to
                        // RecentView in the opposite order, text first.
                        val ribbonColor =
                            if (c.isNull(0)) null else c.getText(0)
                        val ribbonText =
                            if (c.isNull(1)) null else c.getText(1)
                        // Because of the LEFT JOIN, favorite.id (column 17) is null for listings
                        // that are not favorites, so it alone among the integer columns is
                        // null-checked. Rows come newest first.
                        arrayList.add(
                            RecentView(
                                ribbonText, ribbonColor,
                                c.getLong(2).toInt(),
                                c.getLong(3).toInt(),
                                c.getLong(4).toInt(),
                                c.getLong(5).toInt(),
                                c.getLong(6).toInt(),
                                c.getDouble(7)
                                    .toFloat(), c.getDouble(8).toFloat(),
                                if (c.isNull(9)) null else c.getText(9),
                                c.getDouble(10),
                                c.getDouble(11),
                                if (c.isNull(12)) null else c.getText(12),
                                if (c.isNull(13)) null else c.getText(13),
                                if (c.isNull(14)) null else c.getText(14),
                                if (c.isNull(15)) null else c.getText(15),
                                if (c.isNull(16)) null else c.getText(16),
                                if (c.isNull(17)) null else c.getLong(17).toInt()
                            )
                        )
                    }
                    arrayList
                } finally {
                    c.close()
                }
            }

            19 -> (p1 as SQLiteStatement).step()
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
