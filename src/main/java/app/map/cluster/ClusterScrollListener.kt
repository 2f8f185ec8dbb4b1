package app.map.cluster

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a2_2
import androidx.recyclerview.widget.h1_2
import androidx.recyclerview.widget.k1_2
import app.map2.MapFragmentCallback
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

class ClusterScrollListener(private val snapHelper: a2_2,private val behavior: ScrollBehavior,private val listener: MapFragmentCallback?): k1_2() {
    /**
     * Starts at -1, the value of NO_POSITION, so an initial missing snap is not reported.
     */
    private var lastSnapPos = -1
    override fun a(recyclerView: RecyclerView, newState: Int) {
        // With the idle behavior, only a settled scroll triggers a snap check.
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            snapToCurrent(recyclerView)
        }
    }

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL) {
            snapToCurrent(recyclerView)
        }
    }

    fun snapToCurrent(recyclerView: RecyclerView) {
        // Falls back to NO_POSITION when there is no layout manager or either lookup yields null.
        val snapPos = recyclerView.layoutManager?.let { layoutManager ->
            snapHelper.d(layoutManager)
        }?.let { snapView ->
            h1_2.S(snapView)
        } ?: RecyclerView.NO_POSITION
        val hasSnapped = lastSnapPos != snapPos

        if (listener != null && hasSnapped) {
            (listener as MapFragment).apply {
                if (selectedIndex != snapPos) {
                    // snapPos indexes the adapter item values in iteration order; each must be a
                    // MarkerItemHorizontal.
                    val market = adapterDelegate.items.values.toList()[snapPos] as MarkerItemHorizontal
                    selectedMarker = market
                    // Map work waits until the map is ready and reads selectedMarker at that time.
                    runWhenMapReady {
                        flyTo(market)

                        clearSelectedClusterAndMarker()
                        setSelectedClusterIndex(snapPos)
                        setSelectedCluster(selectedMarker!!)

                    }
                    // Reset immediately, not inside the deferred block, so the check above passes
                    // for any later valid position.
                    selectedIndex = -1

                }
            }
            // Recorded even when selectedIndex matched, so the same position is not handled twice
            // in a row.
            lastSnapPos= snapPos
        }
    }
}
