/*
 * Matches an adapter item by its type alone: true for any ResourceIdData, whatever the list and
 * position.
 */
package adapter.delegate

import functions.TriFunction
import app.forms.Data as ResourceIdData

private class ItemTypeMatcher : TriFunction<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean {
        return item is ResourceIdData
    }
}
