/*
 * Routes one map event to SearchMapController state and to the map fragments it tracks, with the
 * event kind fixed at construction so that several instances can share one controller. Click and
 * long click turn the touched screen pixel into a map coordinate and pass it to registered
 * fragments. The move callbacks form a begin, move, end sequence over controller.pointerStates:
 * move begin stores the gesture focus point in each state, and later moves compare against that
 * point. Move begin has to run before move and move end, or the stored x and y still hold values
 * from an earlier gesture.
 */
package app.search.map

import androidx.lifecycle.lifecycleScope
import app.home.favorites.MapFragmentAction
import app.home.sections.DispatchingSuspendLambda
import camera.CameraAnimations
import com.mapbox.maps.InteractionContext
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import kotlinx.coroutines.launch
import ui.RecyclerUtils

/**
 * Map callbacks of [SearchMapController]; [kind] selects which one this instance handles:
 * 0 style loaded, 1 click, 2 long click, 3 move begin, 4 move, otherwise move end.
 */
class SearchMapGestureLambda(
    val controller: SearchMapController,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // This kind only saves the style manager on the controller.
                controller.styleManager = arg as MapboxStyleManager
                return Unit
            }
            1 -> {
                val context = arg as InteractionContext
                val screenCoordinate = context.screenCoordinate
                val listeners = controller.tapFragments
                if (!listeners.isEmpty()) {
                    // The pixel is converted once, before any listener is looked at, and that same
                    // point is passed on.
                    val point = controller.mapCameraManagerDelegate.coordinateForPixel(screenCoordinate)
                    val iterator = listeners.iterator()
                    // Unlike the long click, only the first fragment in tapFragments gets the
                    // click. It receives the point and a query over the cluster and price marker
                    // layers, which runs once its map is ready.
                    if (iterator.hasNext()) {
                        val fragment = iterator.next() as MapFragment
                        val options = RenderedQueryOptions(listOf("cluster-layer", "price-marker-layer-"), null)
                        fragment.runWhenMapReady(d_2(point, options, fragment, 17))
                    }
                }
                // Returns true whether or not any fragment was registered or acted on the click.
                return true
            }
            2 -> {
                val context = arg as InteractionContext
                val screenCoordinate = context.screenCoordinate
                val listeners = controller.longTapFragments
                if (!listeners.isEmpty()) {
                    val point = controller.mapCameraManagerDelegate.coordinateForPixel(screenCoordinate)
                    val iterator = listeners.iterator()
                    // Each registered listener gets the long click until one handles it.
                    while (iterator.hasNext()) {
                        if ((iterator.next() as OnMapLongClickListener).onMapLongClick(point)) break
                    }
                }
                // Returns true even when no listener handled the long click.
                return true
            }
            3 -> {
                arg as InteractionContext
                // The camera is updated before the focus point is recorded for each pointer state.
                controller.updateCamera()
                val detector = controller.moveGestureListener.detector
                for (state in controller.pointerStates) {
                    // Remember where the move started
                    val focus = detector.focusPoint
                    state.x = focus.x
                    state.y = focus.y
                    val fragment = state.fragment
                    val savedSearchLayout = fragment.requireBinding().savedSearch.savedSearchLayout
                    RecyclerUtils.onMapMoveBegin(savedSearchLayout, fragment.handler, MapFragmentAction(fragment, 26))
                }
                return true
            }
            4 -> {
                val context = arg as InteractionContext
                val screenCoordinate = context.screenCoordinate
                val detector = controller.moveGestureListener.detector
                for (state in controller.pointerStates) {
                    val focus = detector.focusPoint
                    // With a start of (100, 100) and a focus at (125, 105), dx is -25, so the
                    // recycler view is notified. At (110, 95) both offsets stay within 20 and the
                    // state is skipped.
                    val dx = state.x - focus.x
                    val dy = state.y - focus.y
                    // Only react once the finger moved more than 20 px from the start point
                    if (!(dx > 20.0f) && !(dx < -20.0f) && !(dy > 20.0f) && !(dy < -20.0f)) {
                        continue
                    }
                    val recyclerView = state.fragment.requireBinding().recyclerView
                    RecyclerUtils.onMapMove(recyclerView)
                }
                // The camera drag runs on every move event, whatever the threshold test above
                // decided. It drags from the detector focus point to this event's screen
                // coordinate.
                val focus = detector.focusPoint
                val x = focus.x.toDouble()
                val y = focus.y.toDouble()
                // The core gesture start is announced before the drag camera is applied.
                controller.coreGesturesHandler.notifyCoreGestureStarted()
                val options = controller.mapCameraManagerDelegate.cameraForDrag(ScreenCoordinate(x, y), screenCoordinate)
                CameraAnimations.applyCamera(controller.cameraAnimationsPlugin, options)
                return Unit
            }
            else -> {
                arg as InteractionContext
                val detector = controller.moveGestureListener.detector
                for (state in controller.pointerStates) {
                    val fragment = state.fragment
                    val focus = detector.focusPoint
                    val dx = state.x - focus.x
                    val dy = state.y - focus.y
                    // This is the same 20 px test as in the move case, but here it decides whether
                    // to launch work in the fragment's view lifecycle scope. That work is bound to
                    // the scope's lifetime.
                    if (dx > 20.0f || dx < -20.0f || dy > 20.0f || dy < -20.0f) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch(block = DispatchingSuspendLambda(fragment, null, 26))
                    }
                    // onMapMoveEnd runs for every pointer state, whether or not the threshold was
                    // crossed.
                    val savedSearchLayout = fragment.requireBinding().savedSearch.savedSearchLayout
                    RecyclerUtils.onMapMoveEnd(
                        savedSearchLayout,
                        fragment.requireBinding().recyclerView,
                        fragment.handler,
                        MapFragmentAction(fragment, 27)
                    )
                }
                return Unit
            }
        }
    }
}
