// Stand-in for the Mapbox Maps SDK's logo plugin, under the name the app imports: holds its settings;
// there is no logo to draw.
package logo

import logosettings.LogoSettings

class LogoPluginImpl {
    var settings = LogoSettings()
    val logoView = LogoView()

    /** Applies the settings to the (invisible) logo view. */
    fun update() {
        logoView.setLogoEnabled(settings.enabled)
    }

    class LogoView {
        var logoEnabled = true
            private set

        fun setLogoEnabled(enabled: Boolean) {
            logoEnabled = enabled
        }
    }
}
