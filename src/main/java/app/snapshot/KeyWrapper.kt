/*
 * Wraps a DetailsViewModel as a GroupKey whose equality and hash follow the wrapped key.
 */
package app.snapshot

import groups.GroupKey

class KeyWrapper(val key: DetailsViewModel) : GroupKey {

    override fun hashCode(): Int = key.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        return other is KeyWrapper && key == other.key
    }
}
