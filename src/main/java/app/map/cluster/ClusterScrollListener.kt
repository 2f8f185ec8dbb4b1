/*
 * Turns RecyclerView scrolling into map selection. Depending on the ScrollBehavior, either every
 * scroll step or only the return to idle asks the SnapHelper for the snapped item's position. When
 * that position differs from the last one handled and a MapFragmentListener exists, the matching
 * marker is selected and, once the map is ready, flown to and marked as the selected cluster.
 * lastSnapPos is the listener's own state between calls.
 */
package app.map.cluster

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import maplisteners.MapFragmentListener
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal

class ClusterScrollListener(private val snapHelper: SnapHelper,private val behavior: ScrollBehavior,private val listener: MapFragmentListener?): RecyclerView.OnScrollListener() {
    private var lastSnapPos = -1
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            snapToCurrent(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL) {
            snapToCurrent(recyclerView)
        }
    }

    fun snapToCurrent(recyclerView: RecyclerView) {
        val snapPos = recyclerView.layoutManager?.let { layoutManager ->
            snapHelper.findSnapView(layoutManager)
        }?.let { snapView ->
            recyclerView.layoutManager?.getPosition(snapView)
        } ?: RecyclerView.NO_POSITION
        val hasSnapped = lastSnapPos != snapPos

        if (listener != null && hasSnapped) {
            listener.apply {
                // A selectedIndex equal to the snapped position means that item is already
                // selected, so the map is left alone. Otherwise the index picks from
                // adapterDelegate.items in its values' iteration order, and selectedIndex is reset
                // to -1 afterward.
                if (selectedIndex != snapPos) {
                    val market = adapterDelegate.items.values.toList()[snapPos] as MarkerItemHorizontal
                    selectedMarker = market
                    runWhenMapReady {
                        flyTo(market)

                        clearSelectedClusterAndMarker()
                        setSelectedClusterIndex(snapPos)
                        setSelectedCluster(selectedMarker!!)

                    }
                    selectedIndex = -1

                }
            }
            lastSnapPos= snapPos
        }
    }
}
