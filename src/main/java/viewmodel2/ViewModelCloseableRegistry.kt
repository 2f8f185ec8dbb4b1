/*
 * Collects closeables for a view model and closes them all when clear runs. Plain closeables go
 * into an insertion-ordered set, and keyed ones go into a map where putting a key again closes the
 * value it replaced. The closed flag is written before the lock is taken, so any later addition is
 * closed at once instead of being stored.
 */
package viewmodel2

import checks.ArgumentsChecker
import scope.DownloadRequest2

internal class ViewModelCloseableRegistry() {
    private val lock = ScreenState()
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()
    @Volatile
    var closed: Boolean = false

    // Registers a closeable scope over the view model's coroutine context.
    constructor(viewModelScope: DownloadRequest2) : this() {
        addKeyedCloseable(
            key = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            closeable = CloseableCoroutineScope(viewModelScope.coroutineContext),
        )
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }

        synchronized(lock) {
            // put returns the previous value for the key, or null, which closeSafely passes over.
            keyedCloseables.put(key, closeable)
        }.also { closeSafely(it) }
    }

    // Marks the registry closed and closes every stored closeable once; closeables added later are
    // closed as they come (see addCloseable).
    fun clear() {
        if (closed) return
        closed = true
        synchronized(lock) {
            // Keyed entries are closed but stay in the map; only the plain set is emptied.
            keyedCloseables.values.forEach { closeSafely(it) }
            closeables.forEach { closeSafely(it) }
            closeables.clear()
        }
    }

    companion object {
        @JvmStatic
        fun closeSafely(closeable: AutoCloseable?) {
            try {
                closeable?.let { ArgumentsChecker.close(it) }
            } catch (defect: Exception) {
                // Any exception from closing is rethrown wrapped, so the first failure during
                // clear stops the closing of the rest.
                throw RuntimeException(defect)
            }
        }
    }
}
