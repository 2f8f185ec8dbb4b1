/*
 * A DataItem wrapping an optional request string.
 */
package app.forms

import items.DataItem

internal data class LLRequest(val request: String?) : DataItem()
