/*
 * Holds many unrelated orderings behind one Comparator, one per instance. compare casts both
 * arguments to the type its mode expects, so mixing types or modes throws ClassCastException.
 * Several modes sort in descending order by swapping a and b. The list mode 16 creates further
 * instances with modes 19 and 20 to find each list's maximum before comparing. Private overloads
 * are picked by argument type, and the compare2 and compare3 names separate different orderings on
 * the same type.
 */
package app.util2

import app.adapter2.Row
import app.adapter2.Section
import app.adapter2.SectionGroup
import app.adapter2.SectionItem
import app.adapter2.SectionOrder
import app.badge.Badge
import app.crash.CrashReporter
import app.entry.Entry
import app.event.Event
import app.guard.Events
import app.named.NamedItem
import app.ordering.ActiveComparator
import app.ordering.OrderedComparator
import app.rank.Ranked
import app.report.Report
import app.support.Indexed
import app.support.Keyed
import app.ticket.SupportTicket
import app.tile.Tile
import app.zip.CentralDirectoryEntryHelper
import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * Comparator whose ordering is picked by [m].
 */
class MultiComparator(
    val m: Int,
) : Comparator<Any> {
    /**
     * Any m outside 0..27 falls to the Tile ordering. For example, m = 2 puts longer strings
     * first: a "abc" and b "a" give 1 - 3 = -2.
     */
    override fun compare(a: Any?, b: Any?): Int = when (m) {
        0 -> { compare2(a as DialogHolder, b as DialogHolder) }
        1 -> { compare(a as DialogHolder, b as DialogHolder) }
        2 -> { (b as String).length - (a as String).length }
        3 -> { compare(a as File, b as File) }
        4 -> { (a as Entry).name.compareTo((b as Entry).name) }
        5 -> { compare(a as ByteArray, b as ByteArray) }
        6 -> { compare(a as h4.l0_2, b as h4.l0_2) }
        7 -> { compare2(a as Event, b as Event) }
        8 -> { (a as NamedItem).name.compareTo((b as NamedItem).name) }
        9 -> { compare3(a as Event, b as Event) }
        10 -> { compare3(a as Report, b as Report) }
        // File names are compared in descending order by swapping the operands.
        11 -> { (b as File).name.compareTo((a as File).name) }
        12 -> { comparePrefix(a as File, b as File) }
        13 -> { compare(a as x7.p_2, b as x7.p_2) }
        14 -> { compare(a as Int, b as Int) }
        // Modes 15 and 18 look only at each list's first element, so an empty list throws
        // IndexOutOfBoundsException.
        15 -> { ((a as List<*>)[0] as SectionItem).sortOrder.compareTo(((b as List<*>)[0] as SectionItem).sortOrder) }
        16 -> { compare(a as List<Section>, b as List<Section>) }
        // Collections.max here uses the elements' natural ordering, and an empty list throws
        // NoSuchElementException.
        17 -> { ((Collections.max(a as List<SectionGroup>) as SectionGroup).compareWith(Collections.max(b as List<SectionGroup>) as SectionGroup)) }
        18 -> { ((a as List<*>)[0] as Row).compareWith((b as List<*>)[0] as Row) }
        19 -> { Section.compareOrder(a as Section, b as Section) }
        20 -> { compare3(a as Section, b as Section) }
        21 -> { compare(a as SupportTicket, b as SupportTicket) }
        22 -> { compare2(a as SupportTicket, b as SupportTicket) }
        23 -> { compare2(a as Badge, b as Badge) }
        24 -> { compare(a as Keyed, b as Keyed) }
        25 -> { compare2(a as Indexed, b as Indexed) }
        26 -> { compare(a as Ranked, b as Ranked) }
        27 -> { MultiComparator.compare(a as Pair<Int, Int>, b as Pair<Int, Int>) }
        else -> { compare(a as Tile, b as Tile) }
    }

    /**
     * The order is DEFAULT only when a is both pinned and hidden, and reversed otherwise; it is
     * chosen from a's flags alone. Rank and then position are chained under that order, and the
     * chain's result is returned.
     */
    private fun compare3(a: Section, b: Section): Int {
        val order = if (a.pinned && (a.hidden)) {
            SectionOrder.DEFAULT
        } else {
            SectionOrder.DEFAULT.reverse()
        }
        val r = OrderedComparator.base.compare(a.rank, b.rank, order)
        return r.compare(a.position, b.position, order).result()
    }

    /**
     * Orders by j in descending order, using subtraction.
     */
    private fun compare(a: x7.p_2, b: x7.p_2) =
        b.j - a.j

    private fun compare2(a: Event, b: Event): Int {
        // Guarded comparison; a failure is reported and counts as equal
        if (!Events.isCrashing(CrashReporter::class.java)) {
            return try {
                val x = a.timestamp
                // The newest timestamp comes first because b's is compared to a's. For example, a
                // = 5 and b = 9 give 1, so a sorts after b. A null on a gives -1 even when b is
                // also null, and a non-null a with a null b gives 1.
                x?.let { b.timestamp?.compareTo(it) ?: 1 } ?: -1
            } catch (e: Throwable) {
                Events.handleThrowable(CrashReporter::class.java, e)
                0
            }
        }
        return 0
    }

    /**
     * Applies the same newest-first and null rules as the guarded Event ordering, but without its
     * crash check.
     */
    private fun compare3(a: Report, b: Report): Int {
        val x = a.timestamp
        return x?.let { b.timestamp?.compareTo(it) ?: 1 } ?: -1
    }

    /**
     * Only the first PREFIX_LENGTH characters of each name are compared, so names that share that
     * prefix tie. A shorter name makes substring throw StringIndexOutOfBoundsException.
     */
    private fun comparePrefix(a: File, b: File): Int {
        val x = a.name.substring(0, CentralDirectoryEntryHelper.PREFIX_LENGTH)
        return x.compareTo(b.name.substring(0, CentralDirectoryEntryHelper.PREFIX_LENGTH))
    }

    private fun compare3(a: Event, b: Event): Int {
        val x = a.timestamp
        return x?.let { b.timestamp?.compareTo(it) ?: 1 } ?: -1
    }

    /**
     * The most recently modified file comes first. lastModified returns 0 for a missing file, so
     * such files sort last.
     */
    private fun compare(a: File, b: File) =
        b.lastModified().compareTo(a.lastModified())

    private fun compare(a: Tile, b: Tile) =
        a.info.index.compareTo(b.info.index)

    /**
     * Orders by rank, then title, then subtitle, all descending; each later key is consulted only
     * on a tie.
     */
    private fun compare(a: DialogHolder, b: DialogHolder) =
        b.rank.compareTo(a.rank).ifZero {
            val c = b.title.compareTo(a.title)
            c.ifZero { b.subtitle.compareTo(a.subtitle) }
        }

    /**
     * Puts higher priority first, then breaks ties by ascending title and then subtitle.
     */
    private fun compare2(a: DialogHolder, b: DialogHolder) =
        b.priority.compareTo(a.priority).ifZero {
            val c = a.title.compareTo(b.title)
            c.ifZero { a.subtitle.compareTo(b.subtitle) }
        }

    private fun compare(a: h4.l0_2, b: h4.l0_2): Int {
        val x = a.Q0.p.O0
        val y = b.Q0.p.O0
        // The nested key decides first, and only equal keys fall through to v().
        return if (x == y) {
            a.v().compareTo(b.v())
        } else {
            x.compareTo(y)
        }
    }

    private fun compare(a: Keyed, b: Keyed) =
        b.key.compareTo(a.key)

    private fun compare(a: ByteArray, b: ByteArray): Int {
        // Shorter arrays sort first whatever their content. Equal lengths compare byte by byte as
        // signed values: 127 against -128 gives 255, so the negative byte sorts first.
        if (a.size != b.size) return a.size - b.size
        a.indices.forEach { i ->
            val x = a[i] - b[i]
            if (x != 0) return x
        }
        return 0
    }

    private fun compare2(a: Indexed, b: Indexed) =
        a.index.compareTo(b.index)

    // -1 sorts before every other value
    private fun compare(a: Int, b: Int) = if (a == -1) {
        if (b == -1) {
            0
        } else {
            -1
        }
    } else if (b == -1) {
        1
    } else {
        // Values other than -1 compare by subtraction, so 3 against 7 gives -4.
        a - b
    }

    /**
     * The chain starts from compareOrder of each list's mode-19 maximum, then adds size, then the
     * mode-20 maxima compared under mode 20. An empty list makes Collections.max throw.
     */
    private fun compare(a: List<Section>, b: List<Section>): Int =
        ActiveComparator.from(
            Section.compareOrder(
                Collections.max(a, MultiComparator(19)),
                Collections.max(b, MultiComparator(19)),
            )
        ).compare(a.size, b.size)
            .compare(
                Collections.max(a, MultiComparator(20)),
                Collections.max(b, MultiComparator(20)),
                MultiComparator(20),
            )
            .result()

    private fun compare2(a: SupportTicket, b: SupportTicket) =
        a.score.compareTo(b.score)

    private fun compare(a: SupportTicket, b: SupportTicket) =
        a.rank - b.rank

    private fun compare(a: Ranked, b: Ranked) =
        a.score.compareTo(b.score)

    /**
     * Puts the higher count first.
     */
    private fun compare2(a: Badge, b: Badge) =
        b.count.compareTo(a.count)

    /**
     * Chains tie-breakers: the block runs only when the receiver is 0.
     */
    private inline fun Int.ifZero(block: () -> Int) =
        if (this == 0) block() else this

    companion object {
        /**
         * Orders pairs by second minus first, with the smaller span first. For example, (2,5) has
         * a span of 3 and (1,2) a span of 1, giving 3 - 1 = 2, so (1,2) comes first.
         */
        private fun compare(a: Pair<Int, Int>, b: Pair<Int, Int>) =
            a.toDiff() - b.toDiff()

        private fun Pair<Int, Int>.toDiff() =
            second - first
    }
}
