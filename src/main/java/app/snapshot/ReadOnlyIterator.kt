/*
 * Holds a SnapshotList, a size and an owner, and records the list's version once, when
 * constructed.
 */
package app.snapshot

class ReadOnlyIterator(
    val source: SnapshotList,
    val size: Int,
    extra: Any?,
    val owner: ComposerUtils
    ) : Iterator<Any> {
    var index: Int = 0
    val version: Int = source.version
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun next(): Any {
        throw NullPointerException()
    }
}
