/*
 * Holds the map's camera plugin and a ViewportStatusHolder listener tied to this delegate. f looks
 * the plugin up by its id string, stores it in cameraPlugin and adds listener to its x, and
 * cleanup removes that same listener. Calling cleanup before f throws, because cameraPlugin is
 * lateinit.
 */
package app.viewport

import android.os.Handler
import android.os.Looper
import com.mapbox.maps.MapController
import java.util.concurrent.CopyOnWriteArraySet

class CameraPluginDelegate : ar.n {
  
  private val handler = Handler(Looper.getMainLooper())
  val listeners = CopyOnWriteArraySet<ViewportStatusHolder>()
  lateinit var cameraPlugin: br.a_2
  private val listener = ViewportStatusHolder(this)
  var state = ViewportMode.IDLE
  private val transitionHost = wr.b_2()
  
  override fun initialize() {}
  
  override fun cleanup() {
    (cameraPlugin as br.k_2).x.remove(listener)
  }
  
  override fun f(delegateProvider: ar.m) {
    val mapboxMap = delegateProvider.i as MapController
    
    val plugin: ar.n? = mapboxMap.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")
    // The !! makes f throw NullPointerException when the map has no camera plugin, which leaves
    // cameraPlugin unset.
    cameraPlugin = plugin!! as br.a_2
    (cameraPlugin as br.k_2).x.add(listener)
    
    // Default transition setup; the created parts are not kept.
    op.a_2.b
    wr.a_2()
    xr.a_2()
    val factoryPlugin: ar.n? = mapboxMap.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")
    factoryPlugin!! as br.a_2
    op.a_2(25)
    val transitionPlugin: ar.n? = mapboxMap.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")
    transitionPlugin!! as br.a_2
  }
}
