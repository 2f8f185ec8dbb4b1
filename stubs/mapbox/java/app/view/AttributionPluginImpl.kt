// Stand-in for the Mapbox Maps SDK's attribution plugin, under the name the app imports: holds its
// settings; there is no attribution view to draw.
package app.view

class AttributionPluginImpl {
    class Settings(val enabled: Boolean, val marginBottom: Float) {
        fun toBuilder() = Builder(enabled, marginBottom)
    }

    class Builder(var enabled: Boolean, var marginBottom: Float) {
        fun build() = Settings(enabled, marginBottom)
    }

    var settings = Settings(true, 4f)
    var applied = settings
        private set

    fun update() {
        applied = settings
    }
}
