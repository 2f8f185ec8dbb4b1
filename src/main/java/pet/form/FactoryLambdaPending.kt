/*
 * Runs one of four deferred actions on the three captured values, chosen by kind. Kind 1 builds an
 * ItemContentProvider from two states and a count, and kind 2 joins the items before the list's
 * position with those that follow from a source. Kind 3 computes a rectangle to bring into view
 * relative to the placed node, and kind 4 opens a database connection and either initializes or
 * prepares it.
 */
package pet.form

import androidx.recyclerview.widget.r0_2
import app.bringintoview.BringIntoViewRequesterNode
import app.forms.Idle
import app.forms.PetForm
import app.forms.AvatarActions as Photo
import app.paging2.ChatMessagePagingSource
import app.snapshot.ListState
import app.snapshot.MutableState
import app.snapshot.ScrollAnchor
import checks.Preconditions
import com.mobile.whitelabel.enums.ChatChannels
import config.DbConfiguration
import config.JournalMode
import database.DatabaseInitializer
import delegates.DelegateHolder
import drivers.DriverHolder
import functions.FlowCollectorScope
import geometry.RectBounds
import layout.LayoutCoords
import lazylayout.ItemContentProvider
import listing.IndexedItem
import listing.ListOps
import listing.ListPage
import messages.MessagesRepository
import sources.ItemSource
import sql.SqlExecutor
import sqlite.SQLiteDriver
import units.PackedSizes

// Deferred action; kind selects how the captured values are used.
class FactoryLambdaPending(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind other than 1 to 4 throws IllegalArgumentException.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val content = first as MutableState
            val keys = second as MutableState
            // The count function is called on each invoke and must return a Number.
            val count = third as () -> Any?
            ItemContentProvider(
                content.value as FlowCollectorScope,
                keys.value as (Any?) -> Any?,
                (count() as Number).toInt(),
            )
        }

        2 -> {
            val anchor = first as ScrollAnchor?
            val state = second as ListState
            val source = third as ItemSource
            if (anchor != null) {
                // Moves by the difference so the list lands on the anchor: at position 10 with the
                // anchor at 14, moveBy(4).
                state.moveBy(state.positionOf(anchor) - state.position)
            }
            val position = state.position
            var key: Int? = null
            // Collects the items up to the current position; the last one's key is where the
            // source continues.
            val before: List<Any?> = ListOps.collect(state, null, position, null)
            val last = before.lastOrNull() as IndexedItem?
            if (last != null) {
                key = last.key
            }
            // With no items before, key is null and the source is asked from its start.
            var after: List<Any?> = source.itemsAfter(key)
            if (key != null && after.isNotEmpty()) {
                val head = after.first() as IndexedItem
                val rest = after.drop(1)
                val start = head.start
                // The first item from the source is replaced by an IndexedItem built from its
                // start, null and the last key from before.
                after = listOf(IndexedItem(start, null, key)) + rest
            }
            ListPage(before + after)
        }

        3 -> {
            val node = first as BringIntoViewRequesterNode
            // A null rectangle makes the whole result null.
            val rect = BringIntoViewRequesterNode.rectFor(node, second as LayoutCoords, third as RectBounds)
            if (rect != null) {
                val placed = node.placedNode
                // A measured size equal to 0 means the parent has not been placed yet.
                if (PackedSizes.isEqual(placed.measuredSize, 0L)) {
                    Preconditions.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // flipping both packed sign bits negates the offset
                rect.offsetBy(placed.localPositionOf(rect, placed.measuredSize, 0L) xor -0x7fffffff80000000L)
            } else {
                null
            }
        }

        4 -> {
            val initializer = first as DatabaseInitializer
            val holder = second as DriverHolder
            val name = third as String
            // The flag is still set only when this runs again from inside an initialization, so it
            // throws.
            if (initializer.isInitializing) {
                throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
            }
            // The connection is opened before either branch, and both branches return it.
            val connection = (holder.driver as SQLiteDriver).open(name)
            if (!initializer.isInitialized) {
                try {
                    // The finally block clears the flag even if initialize throws, so a later call
                    // can try again instead of reporting recursion.
                    initializer.isInitializing = true
                    DatabaseInitializer.initialize(initializer, connection)
                } finally {
                    initializer.isInitializing = false
                }
            } else {
                // Once initialized, each new connection gets synchronous NORMAL under write-ahead
                // logging and FULL otherwise.
                if ((initializer.configuration as DbConfiguration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                    SqlExecutor.exec(connection, "PRAGMA synchronous = NORMAL")
                } else {
                    SqlExecutor.exec(connection, "PRAGMA synchronous = FULL")
                }
                DatabaseInitializer.prepare(connection)
                (initializer.callback as r0_2).t(connection)
            }
            connection
        }

        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
