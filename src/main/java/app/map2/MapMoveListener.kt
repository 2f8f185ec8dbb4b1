package app.map2

import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import slideanimation.bindSlideAnimation

/**
 * Follows the user's drags on the search map: the saved search button and the listing strip step
 * aside while the map moves; when the drag ends they slide back and the listings of the new area
 * are loaded after a short pause.
 */
class MapMoveListener(private val fragment: MapFragment) : OnMoveListener {

    override fun onMoveBegin(detector: Any) {
        val binding = fragment.requireBinding()
        binding.savedSearch.rootContainer.animate().alpha(0f).setDuration(150L).start()
        binding.recyclerView.animate().translationY(binding.recyclerView.height.toFloat()).setDuration(150L).start()
    }

    override fun onMove(detector: Any): Boolean = false

    override fun onMoveEnd(detector: Any) {
        val binding = fragment.requireBinding()
        bindSlideAnimation(binding.savedSearch.rootContainer, binding.recyclerView, fragment.handler, MapFragmentCallback(fragment, 21))
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.updateMapAfterDelay() }
    }
}
