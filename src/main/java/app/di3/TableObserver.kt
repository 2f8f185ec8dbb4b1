/*
 * A Room invalidation observer for the given tables that ignores every change notification.
 */
package app.di3

import androidx.room.InvalidationTracker.Observer as InvalidationObserver

class TableObserver(tables: Array<String>) : InvalidationObserver(tables) {
    override fun onInvalidated(tables: Set<String>) {
        // Invalidations are ignored
    }
}
