// Stand-in for the Mapbox Maps SDK's logo settings (com.mapbox.maps.plugin.logo.generated.LogoSettings),
// under the name the app imports.
package logosettings

data class LogoSettings(
    val enabled: Boolean = true,
    val position: Int = 8388691,
    val marginLeft: Float = 4f,
    val marginTop: Float = 4f,
    val marginRight: Float = 4f,
    val marginBottom: Float = 4f,
)
