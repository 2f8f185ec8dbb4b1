package listitems

/**
 * The kind of list item that RecentlyViewedFilter lets through to its delegate; the item classes
 * of that list implement it.
 */
interface DisplayItem
