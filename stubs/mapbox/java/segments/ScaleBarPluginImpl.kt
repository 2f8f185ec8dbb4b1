// Stand-in for the Mapbox Maps SDK's scale bar plugin (ScaleBarPluginImpl, ScaleBarImpl), under the
// names the app imports: settings and an enable flag; nothing is drawn.
package segments

import com.mapbox.common.Cancelable

class ScaleBarPluginImpl {
    data class Settings(val enabled: Boolean = true)

    var settings = Settings()
    var cancelable: Cancelable? = null
    val scaleBar: Any = ScaleBarView()
}

class ScaleBarView {
    var enable = true
        private set

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }
}
