package items

/**
 * Base of the rows a section list shows: a record with its data, or a landlord request note.
 */
abstract class DataItem
