/*
 * Supplies two callbacks for the vehicles fragment. One builds a VehicleAdapter from the states in
 * the bundled states.json asset, and the other leaves the current navigation graph.
 */
package vehicles

import com.mobile.whitelabel.models.State
import app.vehicles.VehicleAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.view.VehiclesViewFragment
import navigation.NavigationHelper
import java.io.IOException

class StateLoaderLambda(private val fragment: VehiclesViewFragment) : () -> VehicleAdapter {

    override fun invoke(): VehicleAdapter {
        // The list stays empty if reading the asset throws an IOException, so the adapter is still
        // built, with no states.
        var states: List<State> = ArrayList()
        try {
            val loadedStates = fragment.requireContext().assets.open("states.json").bufferedReader().use {
                it.readText()
            }
            // The anonymous TypeToken subclass keeps the List<State> element type available to
            // Gson at runtime.
            val stateType: TypeToken<List<State>> = object : TypeToken<List<State>>() {}
            states = Gson().fromJson<List<State>?>(loadedStates, stateType.type) as List<State>
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return VehicleAdapter(states)
    }

}

class CreateFirstClickLambda(private val fragment: VehiclesViewFragment) : () -> Unit {

    override fun invoke() {
        val navController = NavigationHelper.navController(fragment)
        // Passing the graph's own id with inclusive set to true pops every entry up to and
        // including the graph itself.
        navController.popBackStack(NavigationHelper.navController(fragment).graph.id, true)
    }

}
