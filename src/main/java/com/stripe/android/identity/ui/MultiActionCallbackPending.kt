/*
 * Runs one kind of call picked by actionId, casting target and value to the types that kind needs;
 * flag is the boolean each kind applies. Kind 0 passes the checkbox state on, kinds 2 and 3 set a
 * back handler's enabled state and wrap it with a lifecycle owner in an ActionRunner, kind 4 sets
 * up a map source's clustering, and kind 5 closes the autopay screen.
 */
package com.stripe.android.identity.ui

import app.activity.ActionRunner
import app.activity.CallbackBackHandler
import app.activity.OnBackPressedHandler
import callbacks.BackPressCallback
import com.mapbox.geojson.FeatureCollection
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import rm.PropertyValueConverter
import app.lifecycle.LifecycleOwnerWrapper
import mapsource.MapSource
import navhost.FragmentNavigation
import app.navigation.NavigationForwarder
import style.PropertyValue

/**
 * The kinds of MultiActionCallback that no caller builds (0: the identity sheet's selfie checkbox,
 * 2 and 3: back handling, 4: a map's clustered source, 5: the autopay screen's close), moved
 * unchanged; they name members that exist nowhere.
 */
class MultiActionCallbackPending(val target: Any, val flag: Boolean, val actionId: Int) : (Any?) -> Any? {
    /**
     * A value of the wrong type for its kind fails its cast with ClassCastException.
     */
    override operator fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val target = target as (Boolean) -> Unit
                val reference = value as Boolean
                return onSelfieCheckboxChange(target, flag, reference)
            }
            2 -> {
                val target = target as CallbackBackHandler
                val reference = value as LifecycleOwnerWrapper
                // The back callback and the navigation forwarder both take flag.
                val enabled = target.backCallback as BackPressCallback
                enabled.enabled = flag
                (target.forwarder as NavigationForwarder).enabled = flag
                return ActionRunner(reference, target,  0)
            }
            3 -> {
                val target = target as OnBackPressedHandler
                val reference = value as LifecycleOwnerWrapper
                target.setBackEnabled(flag)
                return ActionRunner(reference, target, 1)
            }
            4 -> {
                val reference = target as FeatureCollection
                val reference2 = value as MapSource
                reference2.geoJson = reference
                reference2.url = ""
                val hashMap = reference2.layerCache
                // Clusters form up to zoom 17 with a radius of 50; flag turns clustering on or
                // off.
                hashMap.put("clusterMaxZoom", PropertyValue("clusterMaxZoom", PropertyValueConverter.toValue(17L)))
                hashMap.put("clusterRadius", PropertyValue("clusterRadius", PropertyValueConverter.toValue(50L)))
                hashMap.put("cluster", PropertyValue("cluster", PropertyValueConverter.toValue(flag)))
            }
            5 -> {
                val reference = target as AutopaySetupFragment
                // True finishes the whole activity; false goes back one destination in the nav
                // graph.
                if(flag) {
                    reference.requireActivity().finish()
                } else {
                    FragmentNavigation.findNavController(reference).navigateBack()
                }
            }
        }
        // Kinds 4 and 5 and any unlisted actionId reach this line and give Unit.
        return Unit
    }
}
