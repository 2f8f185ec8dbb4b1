/*
 * Accepts any VehicleForm item, ignoring the list and the position.
 */
package vehicle.form

import app.forms.VehicleForm

internal class VehicleFormMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is VehicleForm
}
