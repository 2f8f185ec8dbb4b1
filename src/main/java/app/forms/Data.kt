/*
 * A DataItem pairing an integer id with an optional jsonapi2 Resource.
 */
package app.forms

import items.DataItem
import moe.banana.jsonapi2.Resource

internal data class Data(val id: Int, val data: Resource?) : DataItem()
