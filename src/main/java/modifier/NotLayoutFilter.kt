/*
 * A predicate that is true for every ChatMutex that is not a ZipHelper.
 */
package modifier

val NotLayoutFilter: (ChatMutex) -> Boolean =
    { element ->
        element !is ZipHelper
    }
